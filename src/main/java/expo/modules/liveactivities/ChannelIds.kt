/*
 * Maps each of two channel constants to the string id it carries.
 */
package expo.modules.liveactivities

enum class ChannelIds(val id: String) {
    DEFAULT("default_channel"),
    ALERT("alert_channel")
}
