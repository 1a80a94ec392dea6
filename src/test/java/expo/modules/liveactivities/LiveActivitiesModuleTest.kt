/*
 * Tests the live-activities module for charging notifications under Robolectric. It calls module
 * functions by name through the module definition, reads posted notifications from the shadow
 * NotificationManager, and inflates their big content views to check texts and visibilities. It
 * also covers ChargingOptionsPresenter, which turns ChargingOptions into display strings, and
 * NotificationLayoutController, which shows or hides layout sections by LayoutState.
 */
package expo.modules.liveactivities

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.core.app.NotificationCompat
import expo.modules.kotlin.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class LiveActivitiesModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)
    /**
     * appContext is set before definition() is built, so calls through the definition use the test
     * application.
     */
    private val definition = LiveActivitiesModule().apply { appContext = AppContext(app) }.definition()
    private val started = mapOf("chargingStation" to "Oslo S", "chargingStartedAt" to "2026-12-13T10:00:00Z")

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * apply inflates the remote layout into real views under a throwaway parent, so their children
     * can be found by id.
     */
    private fun RemoteViews.inflate(): View = apply(app, FrameLayout(app))
    private fun posted(id: Int): Notification = shadowOf(manager).getNotification(id)

    @Test
    fun areNotificationsEnabledFollowsTheSystemSwitch() {
        // The result follows the system switch: true by default, and false once the shadow turns
        // notifications off.
        assertEquals(true, definition.call("areNotificationsEnabled"))
        shadowOf(manager).setNotificationsEnabled(false)
        assertEquals(false, definition.call("areNotificationsEnabled"))
    }

    @Test
    fun startActivityPostsTheOngoingChargingNotificationWithItsSummary() {
        // The returned id is the one the charging notification is posted under.
        val id = definition.call("startActivity", started) as Int

        val notification = posted(id)
        assertEquals(ChannelIds.DEFAULT.id, notification.channelId)
        // The ongoing flag keeps the notification from being swiped away while charging runs.
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val expanded = notification.bigContentView.inflate()
        assertEquals("Oslo S", expanded.text(R.id.charging_station))
        assertEquals("Charging", expanded.text(R.id.charging_status))
        assertEquals(View.VISIBLE, expanded.findViewById<View>(R.id.start_time_chronometer).visibility)
        // A group summary is posted under id 0 beside the charging notification.
        assertTrue(posted(0).flags and Notification.FLAG_GROUP_SUMMARY != 0)
    }

    @Test
    fun updateActivityRefreshesThenFinishesTheSameNotification() {
        val id = definition.call("startActivity", started) as Int

        val charging = started + mapOf("chargingInKwh" to 12.5, "chargingPercentage" to 40.0)
        // The id goes in as a Double, and each update is expected to return true.
        assertEquals(true, definition.call("updateActivity", id.toDouble(), charging))
        val refreshed = posted(id).bigContentView.inflate()
        // 12.5 is shown as 12.5 kWh and 40.0 as +40.0%, and the charging section appears once
        // these values are given.
        assertEquals("12.5 kWh", refreshed.text(R.id.kwh_text))
        assertEquals("+40.0%", refreshed.text(R.id.percentage_text))
        assertEquals(View.VISIBLE, refreshed.findViewById<View>(R.id.section_charging).visibility)

        val stopped = charging + mapOf(
            "chargingStoppedAt" to "2026-12-13T11:05:00Z", "chargingInMinutes" to 65.0, "totalPrice" to 99.5
        )
        assertEquals(true, definition.call("updateActivity", id.toDouble(), stopped))
        val finished = posted(id)
        // Adding a stop time moves the notification to the alert channel and clears its ongoing
        // flag.
        assertEquals(ChannelIds.ALERT.id, finished.channelId)
        assertFalse(finished.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val expanded = finished.bigContentView.inflate()
        assertEquals("Charging stopped", expanded.text(R.id.charging_status))
        // 65 minutes are shown as hours and minutes, 01:05.
        assertEquals("01:05", expanded.text(R.id.start_time_text))
        assertEquals("Ended at 11:05", expanded.text(R.id.stopped_at_text))
        // With no currency given, 99.5 is shown as kr 99.5.
        assertEquals("kr 99.5", expanded.text(R.id.total_price_sum))
    }

    @Test
    fun aStopFallsBackToTheDefaultChannelWhenTheUserSwitchedAlertsOff() {
        // An alert channel with importance none stands for alerts switched off, so the stop must
        // post on the default channel instead.
        manager.createNotificationChannel(NotificationChannel(ChannelIds.ALERT.id, "Alerts", NotificationManager.IMPORTANCE_NONE))
        val id = definition.call("startActivity", started) as Int

        assertEquals(true, definition.call("updateActivity", id.toDouble(), started + mapOf("chargingStoppedAt" to "2026-12-13T11:05:00Z")))
        assertEquals(ChannelIds.DEFAULT.id, posted(id).channelId)
        assertFalse(posted(id).flags and Notification.FLAG_ONGOING_EVENT != 0)
    }

    @Test
    fun presenterTextsAndDates() {
        fun presenter(set: ChargingOptions.() -> Unit) = ChargingOptionsPresenter(app, ChargingOptions().apply(set))
        // A blank stop time counts as still charging.
        assertEquals("Charging", presenter { chargingStoppedAt = " " }.statusText)
        val unparsable = presenter { chargingStoppedAt = "yesterday" }
        // Any non-blank stop time counts as stopped, even one that can't be parsed, and the end
        // time is then left empty.
        assertEquals("Charging stopped", unparsable.statusText)
        assertEquals("Ended at ", unparsable.chargingFinishedText)
        // 6000 minutes give 100:00, so the hours don't wrap at 24 and can run past two digits.
        assertEquals("100:00", presenter { chargingInMinutes = 6000 }.chargingSummaryHhMm)
        // EUR is shown as € with grouped thousands, giving 1,234.5.
        assertEquals("€ 1,234.5", presenter { currency = "EUR"; totalPrice = 1234.5 }.totalPriceText)
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Oslo"))
            // The end time uses the default time zone, so 11:05 UTC is shown as 12:05 in Oslo
            // winter time.
            assertEquals("Ended at 12:05", presenter { chargingStoppedAt = "2026-12-13T11:05:00Z" }.chargingFinishedText)
        } finally {
            // The default zone is global to the JVM, so it is restored in finally.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun layoutControllerShowsSectionsByStateChange() {
        // One controller and one builder serve every update, so each step starts from what the
        // previous update left behind.
        val controller = NotificationLayoutController(app.packageName)
        val builder = NotificationCompat.Builder(app, ChannelIds.DEFAULT.id)
        fun update(state: LayoutState, vararg fields: Pair<String, Any>): View {
            val options = ChargingOptions().apply {
                // A missing field falls back to 0.0 kWh or an empty stop time.
                chargingInKwh = (fields.toMap()["kwh"] ?: 0.0) as Double
                chargingStoppedAt = (fields.toMap()["stop"] ?: "") as String
            }
            controller.update(state, ChargingOptionsPresenter(app, options), builder)
            return builder.build().bigContentView.inflate()
        }
        fun View.visibility(id: Int) = findViewById<View>(id).visibility

        // START keeps the charging section hidden.
        assertEquals(View.GONE, update(LayoutState.START).visibility(R.id.section_charging))
        // CHARGING with a kWh value shows the kWh text.
        assertEquals(View.VISIBLE, update(LayoutState.CHARGING, "kwh" to 3.0).visibility(R.id.kwh_text))
        // A repeated CHARGING update hides the kWh text once it goes missing, keeping its section
        val withoutKwh = update(LayoutState.CHARGING)
        assertEquals(View.GONE, withoutKwh.visibility(R.id.kwh_text))
        assertEquals(View.VISIBLE, withoutKwh.visibility(R.id.section_charging))
        // FINISHED without kWh hides the whole section and swaps the chronometer for text
        val finished = update(LayoutState.FINISHED, "stop" to "2026-12-13T11:05:00Z")
        assertEquals(View.GONE, finished.visibility(R.id.section_charging))
        assertEquals(View.GONE, finished.visibility(R.id.start_time_chronometer))
        assertEquals(View.VISIBLE, finished.visibility(R.id.section_finished))
    }
}
