// Plays the JavaScript side of the LiveActivities module: sets the app context, then calls the
// module's functions by name with plain values, as the Expo host would. Runs under Robolectric:
// mvn -B -ntp test -Pexample -Dtest=LiveActivitiesExample
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import expo.modules.kotlin.AppContext
import expo.modules.liveactivities.LiveActivitiesModule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric supplies the Android framework, so the application, NotificationManager and the
 * inflating of RemoteViews all work inside a JVM test.
 */
@RunWith(RobolectricTestRunner::class)
class LiveActivitiesExample {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun run() {
        val module = LiveActivitiesModule()
        module.appContext = AppContext(app)
        // definition() is called only after appContext is set, and each later call runs one module
        // function by name with plain Kotlin values.
        val js = module.definition()

        println("areNotificationsEnabled() = " + js.call("areNotificationsEnabled"))
        val options = mapOf("chargingStation" to "Oslo S", "chargingStartedAt" to "2026-12-13T10:00:00Z")
        // The returned id is passed back to updateActivity as a Double, the way a JavaScript
        // number arrives.
        val id = js.call("startActivity", options) as Int
        println("startActivity(...) = $id")
        show()
        // The Map plus operator builds a new map in which the right side's keys win, so charging
        // keeps the station and start time and adds energy and percentage.
        val charging = options + mapOf("chargingInKwh" to 12.5, "chargingPercentage" to 40.0)
        println("updateActivity($id, charging) = " + js.call("updateActivity", id.toDouble(), charging))
        show()
        // stopped builds on charging, so the final update carries every field: the start, the
        // charge and the stop details.
        val stopped = charging + mapOf(
            "chargingStoppedAt" to "2026-12-13T11:05:00Z", "chargingInMinutes" to 65.0,
            "totalPrice" to 99.5, "currency" to "NOK"
        )
        println("updateActivity($id, stopped) = " + js.call("updateActivity", id.toDouble(), stopped))
        show()
    }

    /**
     * For each active notification, prints its id, channel, ongoing and group-summary flags, and
     * the visible texts of its expanded view.
     */
    private fun show() {
        for (posted in app.getSystemService(NotificationManager::class.java).activeNotifications) {
            val notification = posted.notification
            val texts = mutableListOf<String>()
            // bigContentView is applied into a throwaway FrameLayout parent. When it is null,
            // texts stays empty.
            notification.bigContentView?.apply(app, FrameLayout(app))?.let { collect(it, texts) }
            // Kotlin's infix and binds tighter than !=, so this reads as (flags and
            // FLAG_ONGOING_EVENT) != 0.
            val ongoing = notification.flags and Notification.FLAG_ONGOING_EVENT != 0
            val summary = notification.flags and Notification.FLAG_GROUP_SUMMARY != 0
            println("  #${posted.id} channel=${notification.channelId} ongoing=$ongoing summary=$summary texts=$texts")
        }
    }

    /**
     * Walks the view tree depth-first and collects visible, non-empty TextView texts, button
     * labels included. It does not descend into a hidden group.
     */
    private fun collect(view: View, texts: MutableList<String>) {
        if (view is TextView && view.visibility == View.VISIBLE && view.text.isNotEmpty()) {
            texts.add(view.text.toString())
        }
        if (view is ViewGroup && view.visibility == View.VISIBLE) {
            for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
        }
    }
}
