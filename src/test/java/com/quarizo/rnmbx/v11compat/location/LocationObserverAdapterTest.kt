/*
 * Checks that a LocationObserverAdapter on a LocationEngine turns each batch of locations into one
 * onSuccess call, and that the call carries only the last location of that batch.
 */
package com.quarizo.rnmbx.v11compat.location

import com.mapbox.common.location.DeviceLocationProvider
import com.mapbox.common.location.Location
import com.mapbox.common.location.LocationProviderRequest
import org.junit.Assert.assertEquals
import org.junit.Test

class LocationObserverAdapterTest {
    @Test
    fun eachBatchReachesTheCallbackAsItsLastLocation() {
        val received = mutableListOf<LocationEngineResult>()
        val engine = LocationEngine(DeviceLocationProvider(), LocationProviderRequest())
        engine.observers.add(LocationObserverAdapter(object : LocationEngineCallback {
            override fun onSuccess(result: LocationEngineResult) {
                received.add(result)
            }
        }))

        // The first batch holds two fixes, so only 59.91/10.75 should arrive from it; the second
        // batch passes its single fix.
        engine.observers.forEach { it.onLocationUpdateReceived(mutableListOf(Location(59.9, 10.7), Location(59.91, 10.75))) }
        engine.observers.forEach { it.onLocationUpdateReceived(mutableListOf(Location(60.39, 5.32))) }

        assertEquals(listOf(LocationEngineResult(Location(59.91, 10.75)), LocationEngineResult(Location(60.39, 5.32))), received)
    }
}
