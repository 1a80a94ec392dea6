/*
 * Keeps one collapsed and one expanded RemoteViews for a charging notification and rewrites them
 * for three phases: start, charging and finished. update runs the handler for the given phase,
 * hands both views to the given notification builder, and then records the phase. The charging and
 * finished handlers compare against that recorded phase, so they apply visibility switches only
 * when a phase is entered. Text and image values are refreshed on every call. Both views are
 * created once, so each call changes the same instances that earlier calls changed.
 */
package expo.modules.liveactivities

import android.os.SystemClock
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

class NotificationLayoutController(packageName: String) {
    /**
     * Phase passed to the most recent update call, starting as START. The charging and finished
     * handlers compare against it to detect entry into a new phase.
     */
    private var layoutState: LayoutState = LayoutState.START
    private val collapsedLayout = RemoteViews(packageName, R.layout.collapsed_layout)
    private val expandedLayout = RemoteViews(packageName, R.layout.default_layout)

    /**
     * Fills both views with the station, the status and the charging icon, and starts the expanded
     * view's timer. It also hides the charging and finished sections, which undoes the section and
     * timer switches that a finished phase makes.
     */
    private fun handleLayoutStart(presenter: ChargingOptionsPresenter) {
        collapsedLayout.setTextViewText(
            R.id.charging_station,
            presenter.options.chargingStation
        )
        collapsedLayout.setTextViewText(R.id.charging_status, presenter.statusText)
        collapsedLayout.setImageViewResource(
            R.id.charging_indicator,
            R.drawable.charging_indicator
        )
        expandedLayout.setTextViewText(
            R.id.charging_station,
            presenter.options.chargingStation
        )
        expandedLayout.setTextViewText(R.id.charging_status, presenter.statusText)
        expandedLayout.setImageViewResource(
            R.id.charging_indicator,
            R.drawable.charging_indicator
        )

        expandedLayout.setViewVisibility(R.id.start_time_chronometer, View.VISIBLE)
        expandedLayout.setViewVisibility(R.id.start_time_text, View.GONE)
        // The base is the current elapsed-realtime clock and the timer is started, so it counts up
        // from zero at this call.
        expandedLayout.setChronometer(
            R.id.start_time_chronometer,
            SystemClock.elapsedRealtime(),
            "%tH:%tM:%tS",
            true
        )

        expandedLayout.setViewVisibility(R.id.section_charging, View.GONE)
        expandedLayout.setViewVisibility(R.id.section_finished, View.GONE)
    }

    /**
     * When the phase is entered, both fields are first made visible and are then hidden again if
     * their value is missing. Example: a first charging call without kWh shows kwh_text and then
     * hides it again, and the charging section stays hidden.
     */
    private fun handleLayoutCharging(state: LayoutState, presenter: ChargingOptionsPresenter) {
        if (layoutState != state) {
            if (presenter.hasKwh()) {
                expandedLayout.setViewVisibility(R.id.section_charging, View.VISIBLE)
            }
            expandedLayout.setViewVisibility(R.id.kwh_text, View.VISIBLE)
            expandedLayout.setViewVisibility(R.id.percentage_text, View.VISIBLE)
        }
        if (presenter.hasKwh()) {
            expandedLayout.setTextViewText(R.id.kwh_text, presenter.kwhText)
        } else {
            expandedLayout.setViewVisibility(R.id.kwh_text, View.GONE)
        }
        if (presenter.hasChargingPercentage()) {
            expandedLayout.setTextViewText(R.id.percentage_text, presenter.percentageText)
        } else {
            expandedLayout.setViewVisibility(R.id.percentage_text, View.GONE)
        }
    }

    /**
     * Swaps the collapsed icon to the stopped one. On entry, it replaces the running timer with
     * static text and shows both result sections. Status, duration summary and stop time are
     * written only when the presenter reports that charging stopped. The total price is written on
     * every call.
     */
    private fun handleLayoutFinish(state: LayoutState, presenter: ChargingOptionsPresenter) {
        collapsedLayout.setTextViewText(R.id.charging_status, presenter.statusText)
        collapsedLayout.setImageViewResource(
            R.id.charging_indicator,
            R.drawable.stopped_indicator
        )
        if (layoutState != state) {
            expandedLayout.setViewVisibility(R.id.start_time_chronometer, View.GONE)
            expandedLayout.setViewVisibility(R.id.start_time_text, View.VISIBLE)
            expandedLayout.setViewVisibility(R.id.section_charging, View.VISIBLE)
            expandedLayout.setViewVisibility(R.id.section_finished, View.VISIBLE)
        }
        if (presenter.hasChargingStopped()) {
            expandedLayout.setTextViewText(R.id.charging_status, presenter.statusText)
            expandedLayout.setImageViewResource(
                R.id.charging_indicator,
                R.drawable.stopped_indicator
            )
            expandedLayout.setTextViewText(
                R.id.start_time_text,
                presenter.chargingSummaryHhMm
            )
            expandedLayout.setTextViewText(
                R.id.stopped_at_text,
                presenter.chargingFinishedText
            )
        }
        if (presenter.hasKwh()) {
            expandedLayout.setTextViewText(R.id.kwh_text, presenter.kwhText)
        } else {
            // Hides the whole charging section when there is no kWh value, even though the entry
            // branch above has just shown it.
            expandedLayout.setViewVisibility(R.id.section_charging, View.GONE)
            expandedLayout.setViewVisibility(R.id.kwh_text, View.GONE)
        }
        if (presenter.hasChargingPercentage()) {
            expandedLayout.setTextViewText(R.id.percentage_text, presenter.percentageText)
        } else {
            expandedLayout.setViewVisibility(R.id.percentage_text, View.GONE)
        }
        expandedLayout.setTextViewText(R.id.total_price_sum, presenter.totalPriceText)
    }

    fun update(
        state: LayoutState,
        presenter: ChargingOptionsPresenter,
        builder: NotificationCompat.Builder
    ) {
        when (state) {
            LayoutState.START -> this.handleLayoutStart(presenter)
            LayoutState.CHARGING -> this.handleLayoutCharging(state, presenter)
            LayoutState.FINISHED -> this.handleLayoutFinish(state, presenter)
        }
        // Both layouts are reattached on every call, so the builder always carries the latest
        // mutated views.
        builder.setCustomContentView(collapsedLayout).setCustomBigContentView(expandedLayout)

        // Recorded after the handler runs, so the handler still compares against the previous
        // phase.
        layoutState = state
    }

}
