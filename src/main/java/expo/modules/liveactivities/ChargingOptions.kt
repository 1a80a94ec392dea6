/*
 * Record that the Expo bridge fills from a JavaScript object by field name; a field the caller
 * leaves out keeps the zero or empty default set here, which the presenter's blank and zero checks
 * rely on.
 */
package expo.modules.liveactivities

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

class ChargingOptions : Record {
    @Field
    var chargingInKwh: Double = 0.0
    @Field
    var chargingInMinutes: Int = 0
    @Field
    var chargingPercentage: Double = 0.0
    @Field
    var totalPrice: Double = 0.0
    @Field
    var id: String = ""
    @Field
    var chargingStation: String = ""
    @Field
    var chargingStartedAt: String = ""
    @Field
    var language: String = ""
    @Field
    var chargingStoppedAt: String = ""
    @Field
    var currency: String = ""
    @Field
    var paymentId: String = ""
}
