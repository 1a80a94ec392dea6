/*
 * Posts and updates an ongoing charging notification through two channels, a quiet default one and
 * a vibrating alert one, and groups it under a summary notification. Setup in init runs only on
 * API 26 and later. It builds the tap intent, then the channels, registers them with the system
 * manager, and then creates the two builders and the summary, in that order because each step
 * reads fields set by an earlier one. start, update and stop pass a phase to the layout
 * controller, which rewrites the shared custom views on a builder, and then post the built
 * notification. enabled reports whether setup ran and whether the user allows notifications.
 */
package expo.modules.liveactivities

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import kotlin.random.Random

class NotificationsController(private val context: Context) {
    /**
     * Group key shared by both builders and the summary, so the system stacks every charging
     * notification beneath one summary.
     */
    private val GROUP_KEY_CHARGING: String = "app.elton.charging"
    /**
     * Fixed id of the group summary. Every post repeats the summary under this id, which replaces
     * the old summary rather than adding another.
     */
    private val NOTIFICATION_SUMMARY_ID: Int = 0

    private val layoutController: NotificationLayoutController

    private lateinit var notificationIntent: PendingIntent

    private lateinit var notificationChannelDefault: NotificationChannel
    private lateinit var notificationChannelAlert: NotificationChannel
    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationBuilderDefault: NotificationCompat.Builder
    private lateinit var notificationBuilderAlert: NotificationCompat.Builder
    private lateinit var summaryNotification: Notification

    /**
     * Below API 26 the lateinit fields stay unset. start, update and stop read them directly and
     * would throw UninitializedPropertyAccessException, so only enabled() is usable there.
     */
    init {
        this.layoutController = NotificationLayoutController(packageName = context.packageName)

        if (this.supported()) {
            this.createNotificationIntent(Redirects.CHARGE.uriString)
            this.createNotificationChannels()
            this.createNotificationManager()
            this.createNotificationBuilders()
        }
    }

    private fun createNotificationChannels() {
        this.notificationChannelDefault = NotificationChannel(
            ChannelIds.DEFAULT.id,
            "Live Updates",
            NotificationManager.IMPORTANCE_LOW,
        ).apply {
            description = "Allow Voltaro to present you a notification while charging"
            enableVibration(false)
        }
        this.notificationChannelAlert = NotificationChannel(
            ChannelIds.ALERT.id,
            "Live Updates alerts",
            NotificationManager.IMPORTANCE_HIGH,
        ).apply {
            description = "Allow Voltaro to update a notification when a charging session stops"
            enableVibration(true)
            // A pattern is pauses and buzzes in turn: no pause, then one buzz.
            vibrationPattern = longArrayOf(0, 500)
        }
    }

    private fun createNotificationManager() {
        this.notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        this.notificationManager.createNotificationChannel(notificationChannelDefault)
        this.notificationManager.createNotificationChannel(notificationChannelAlert)
    }

    /**
     * Uses request code 0 and the immutable flag. Tapping the notification opens the given URI
     * through an ACTION_VIEW intent.
     */
    private fun createNotificationIntent(uriString: String) {
        this.notificationIntent =
            PendingIntent.getActivity(
                this.context,
                0,
                Intent(Intent.ACTION_VIEW, Uri.parse(uriString)),
                PendingIntent.FLAG_IMMUTABLE
            )
    }

    private fun createNotificationBuilders() {
        // Resolved against a new theme created from the app resources.
        val color = this.context.resources.getColor(R.color.green170, this.context.resources.newTheme())
        this.notificationBuilderDefault =
            NotificationCompat.Builder(this.context, this.notificationChannelDefault.id)
                .setContentIntent(this.notificationIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVibrate(null)
                .setOngoing(true)
                .setUsesChronometer(false)
                .setColor(color)
                .setSmallIcon(R.drawable.elton_logo_simple)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setGroup(GROUP_KEY_CHARGING)

        // Differs from the default builder in its high priority, its vibration and a green light
        // that blinks 3000 ms on and 3000 ms off.
        this.notificationBuilderAlert =
            NotificationCompat.Builder(this.context, this.notificationChannelAlert.id)
                .setContentIntent(this.notificationIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true)
                .setUsesChronometer(false)
                .setVibrate(longArrayOf(0, 500))
                .setLights(Color.GREEN, 3000, 3000)
                .setColor(color)
                .setSmallIcon(R.drawable.elton_logo_simple)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setGroup(GROUP_KEY_CHARGING)

        val summaryText: CharSequence = context.resources.getString(R.string.summary_title)
        this.summaryNotification = NotificationCompat.Builder(context, notificationChannelDefault.id)
            .setContentText(summaryText)
            .setSmallIcon(R.drawable.elton_logo_simple)
            .setColor(color)
            .setStyle(NotificationCompat.InboxStyle().setSummaryText(summaryText))
            .setGroup(GROUP_KEY_CHARGING)
            .setGroupSummary(true)
            .build()
    }

    /**
     * Picks a random id below 99999999, renders the START phase on the default builder and posts
     * it. Returns that id for later update and stop calls, or null when notify reports failure.
     */
    fun start(presenter: ChargingOptionsPresenter): Int? {
        val notificationId = Random.nextInt(99999999)
        this.layoutController.update(LayoutState.START, presenter, this.notificationBuilderDefault)
        val notificationCreated =
            this.notify(notificationId, this.notificationBuilderDefault.build())
        if (!notificationCreated) {
            return null
        }
        return notificationId
    }

    /**
     * Renders the CHARGING phase on the same default builder and reposts it under the caller's id,
     * which replaces the existing notification.
     */
    fun update(notificationId: Int, presenter: ChargingOptionsPresenter): Boolean {
        this.layoutController.update(
            LayoutState.CHARGING,
            presenter,
            this.notificationBuilderDefault
        )
        return this.notify(notificationId, this.notificationBuilderDefault.build())
    }

    /**
     * Renders the FINISHED phase and posts a dismissible notification under the same id. The alert
     * builder is used when the alert channel is not blocked; otherwise the default builder is
     * used.
     */
    fun stop(notificationId: Int, presenter: ChargingOptionsPresenter): Boolean {
        this.layoutController.update(LayoutState.FINISHED, presenter, this.notificationBuilderAlert)
        if (this.isAlertChannelEnabled()) {
            return this.notify(
                notificationId,
                this.notificationBuilderAlert.setOngoing(false).build()
            )
        }
        return this.notify(
            notificationId,
            this.notificationBuilderDefault.setOngoing(false).build()
        )
    }

    fun enabled(): Boolean {
        if (this.initialized() && this.supported()) {
            if (this.notificationManager.areNotificationsEnabled()) {
                return true
            }
        }
        return false
    }

    /**
     * On API 26 and later, a missing alert channel yields null importance, which counts as
     * enabled.
     */
    private fun isAlertChannelEnabled(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Reads the registered channel, so a user's changes in the system settings are seen.
            this.notificationManager.getNotificationChannel(ChannelIds.ALERT.id)?.importance != NotificationManager.IMPORTANCE_NONE
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    /**
     * Returns false only for a null notification. Otherwise it posts the notification and then the
     * summary, so the group has its summary after every post.
     */
    private fun notify(notificationId: Int, notification: Notification?): Boolean {
        if (notification == null) {
            return false
        }
        this.notificationManager.notify(notificationId, notification)
        notificationManager.notify(this.NOTIFICATION_SUMMARY_ID, this.summaryNotification)
        return true
    }

    /**
     * True only when each listed lateinit field has been set by init. enabled() checks this before
     * it touches the manager.
     */
    private fun initialized(): Boolean {
        return this::notificationChannelDefault.isInitialized && this::notificationChannelAlert.isInitialized
                && this::notificationManager.isInitialized
                && this::notificationBuilderDefault.isInitialized && this::notificationBuilderAlert.isInitialized
                && this::notificationIntent.isInitialized
    }

    private fun supported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

}
