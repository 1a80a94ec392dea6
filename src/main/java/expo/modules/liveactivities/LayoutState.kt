/*
 * Lists three layout stages in the order START, CHARGING, FINISHED.
 */
package expo.modules.liveactivities

enum class LayoutState {
    START, CHARGING, FINISHED
}
