/*
 * Turns one ChargingOptions into localized display text and yes/no checks for callers that lay out
 * a charging view. The constructor parses the start and stop timestamps once. Each text property
 * is then rebuilt on every read from the options and string resources, so later changes to the
 * options show up in the text but not in the parsed dates.
 */
package expo.modules.liveactivities

import android.content.Context
import android.util.Log

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class ChargingOptionsPresenter(private val context: Context, val options: ChargingOptions) {
    private val dateParser: SimpleDateFormat = SimpleDateFormat(PARSE_DATE_PATTERN)
    private var chargingStartedAt: Date? = null
    private var chargingStoppedAt: Date? = null

    /**
     * Must stay below dateParser, since Kotlin runs property initializers and init blocks in
     * declaration order, and a parse before that would find no parser.
     */
    init {
        setChargingStartedAt()
        setChargingStoppedAt()
    }

    /**
     * A blank string leaves the date null, and a string that fails to parse is logged and also
     * leaves it null.
     */
    private fun setChargingStartedAt() {
        try {
            if (options.chargingStartedAt.isNotBlank()) {
                chargingStartedAt = dateParser.parse(options.chargingStartedAt)
            }
        } catch (e: ParseException) {
            Log.e(ChargingOptionsPresenter::class.simpleName, e.toString())
        }
    }

    private fun setChargingStoppedAt() {
        try {
            if (options.chargingStoppedAt.isNotBlank()) {
                chargingStoppedAt = dateParser.parse(options.chargingStoppedAt)
            }
        } catch (e: ParseException) {
            Log.e(ChargingOptionsPresenter::class.simpleName, e.toString())
        }
    }

    /**
     * Any currency other than "EUR", including an empty one, is shown as "kr".
     */
    private val currencySymbol: String
        get() = if (options.currency == "EUR") "€" else "kr"

    val statusText: String
        get() = if (hasChargingStopped()) context.resources.getString(R.string.status_stopped) else context.resources.getString(R.string.status_charging)

    val chargingFinishedText: String
        get() = String.format(context.resources.getString(R.string.charging_ended), chargingStoppedAtHhMm)

    /**
     * The pattern groups thousands and keeps one decimal, so 1234.56 becomes "1,234.6" in an
     * English locale.
     */
    val kwhText: String
        get() = String.format("%,.1f", options.chargingInKwh) + context.resources.getString(R.string.kwh)

    val totalPriceText: String
        get() = String.format(
            "%s %,.1f",
            currencySymbol, options.totalPrice
        )

    /**
     * Concatenates the raw Double, so 12.0 gives "+12.0%".
     */
    val percentageText: String
        get() = "+" + options.chargingPercentage + "%"

    /**
     * Empty when the stop time was blank or failed to parse.
     */
    private val chargingStoppedAtHhMm: String
        get() {
            if (chargingStoppedAt == null) return ""
            return SimpleDateFormat(HH_MM_PATTERN).format(chargingStoppedAt!!)
        }

    /**
     * Splits whole minutes and pads each part to two digits, so 135 gives "02:15"; hours above 99
     * print all their digits.
     */
    val chargingSummaryHhMm: String
        get() {
            val minutes = options.chargingInMinutes % 60
            val hours = options.chargingInMinutes / 60

            val minutesText = if (minutes < 10) "0$minutes" else minutes.toString()
            val hoursText = if (hours < 10) "0$hours" else hours.toString()

            return "$hoursText:$minutesText"
        }

    /**
     * Tests the raw string, not the parsed date, so an unparseable stop time still counts as
     * stopped while chargingFinishedText shows an empty time.
     */
    fun hasChargingStopped(): Boolean {
        return options.chargingStoppedAt.isNotBlank()
    }

    fun hasKwh(): Boolean {
        return options.chargingInKwh > 0
    }

    fun hasChargingPercentage(): Boolean {
        return options.chargingPercentage > 0
    }

    fun hasPaymentId(): Boolean {
        return options.paymentId.isNotBlank()
    }

    companion object {
        /**
         * The X reads the zone, so a trailing 'Z' marks the time as UTC.
         */
        const val PARSE_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssX"
        const val HH_MM_PATTERN = "HH:mm"
    }
}
