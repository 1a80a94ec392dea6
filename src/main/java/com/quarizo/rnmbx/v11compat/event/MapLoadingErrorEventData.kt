/*
 * Holds the message text of a map loading error event.
 */
package com.quarizo.rnmbx.v11compat.event

data class MapLoadingErrorEventData(var message: String)
