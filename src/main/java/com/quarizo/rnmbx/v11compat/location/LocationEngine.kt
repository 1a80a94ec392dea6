/*
 * Pairs a device location provider with its request and keeps a mutable list of observer adapters.
 */
package com.quarizo.rnmbx.v11compat.location

import com.mapbox.common.location.DeviceLocationProvider
import com.mapbox.common.location.LocationProviderRequest

class LocationEngine(
    var locationProvider: DeviceLocationProvider,
    var request: LocationProviderRequest
) {
    var observers = mutableListOf<LocationObserverAdapter>()
}
