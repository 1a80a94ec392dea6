/*
 * Wraps the latest received location, which may be null.
 */
package com.quarizo.rnmbx.v11compat.location

import com.mapbox.common.location.Location

data class LocationEngineResult(var lastLocation: Location?)
