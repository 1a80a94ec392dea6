package com.quarizo.rnmbx.v11compat.location

import com.mapbox.common.location.Location
import com.mapbox.common.location.LocationObserver

// Forwards the most recent location of each update to a LocationEngineCallback.
class LocationObserverAdapter(val callback: LocationEngineCallback) : LocationObserver {
    override fun onLocationUpdateReceived(locations: MutableList<Location>) {
        // Only the final location in each batch is forwarded; earlier ones are dropped.
        callback.onSuccess(LocationEngineResult(locations.last()))
    }
}
