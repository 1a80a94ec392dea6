/*
 * Deep-link URIs that a tap on a notification can open.
 */
package expo.modules.liveactivities

enum class Redirects(val uriString: String) {
    CHARGE("elton://open/charge"),
    RECEIPT("elton://receipts/"),
}
