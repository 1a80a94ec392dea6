// Plain stand-in for the map SDK's location types (no registry serves the SDK): only what the
// compat layer and its example touch.
package com.mapbox.common.location

data class Location(val latitude: Double, val longitude: Double)

interface LocationObserver {
    fun onLocationUpdateReceived(locations: MutableList<Location>)
}

class DeviceLocationProvider

class LocationProviderRequest
