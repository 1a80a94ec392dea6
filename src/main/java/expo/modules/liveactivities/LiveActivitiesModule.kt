/*
 * Exposes a LiveActivities module to JavaScript through Expo with three synchronous functions.
 * Each call wraps the passed options in a fresh ChargingOptionsPresenter and hands it to one
 * NotificationsController, created on first use and shared by all later calls. updateActivity
 * sends the work to stop instead of update once the options carry a stop time, so the caller keeps
 * using the same notification id for both.
 */
package expo.modules.liveactivities

import android.content.Context

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class LiveActivitiesModule : Module() {
    private var controller: NotificationsController? = null

    /**
     * requireNotNull throws when no React context is attached, which fails the JavaScript call.
     */
    private fun getContext(): Context {
        return requireNotNull(appContext.reactContext)
    }

    override fun definition() = ModuleDefinition {
        Name("LiveActivities")

        Function("areNotificationsEnabled") {
            return@Function areNotificationsEnabled()
        }

        Function("startActivity") { options: ChargingOptions ->
            return@Function startActivity(options)
        }

        Function("updateActivity") { notificationId: Int, options: ChargingOptions ->
            return@Function updateActivity(notificationId, options)
        }
    }

    /**
     * Built on the first call and reused afterwards, so every function talks to the same
     * controller.
     */
    private fun getController(): NotificationsController {
        if (this.controller == null) {
            this.controller = NotificationsController(getContext())
        }
        return this.controller!!
    }

    private fun startActivity(options: ChargingOptions): Int? {
        val presenter = ChargingOptionsPresenter(getContext(), options)
        return getController().start(presenter)
    }

    private fun updateActivity(notificationId: Int, options: ChargingOptions): Boolean {
        val presenter = ChargingOptionsPresenter(getContext(), options)

        // A non-blank chargingStoppedAt routes to stop; an empty one updates the existing
        // notification in place.
        return if (!presenter.hasChargingStopped()) {
            getController().update(notificationId, presenter)
        } else {
            getController().stop(notificationId, presenter)
        }
    }

    private fun areNotificationsEnabled(): Boolean {
        return getController().enabled()
    }
}
