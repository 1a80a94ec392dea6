// Plays the caller of the location compat layer: a LocationEngine whose observer adapter receives
// two batches of device locations. mvn -B -ntp test -Pexample -Dtest=LocationExample
import com.mapbox.common.location.DeviceLocationProvider
import com.mapbox.common.location.Location
import com.mapbox.common.location.LocationProviderRequest
import com.quarizo.rnmbx.v11compat.location.LocationEngine
import com.quarizo.rnmbx.v11compat.location.LocationEngineCallback
import com.quarizo.rnmbx.v11compat.location.LocationEngineResult
import com.quarizo.rnmbx.v11compat.location.LocationObserverAdapter
import org.junit.Test

class LocationExample {
    @Test
    fun run() {
        val engine = LocationEngine(DeviceLocationProvider(), LocationProviderRequest())
        // The callback is reached only through the adapter, as the compat layer's callers use it.
        engine.observers.add(LocationObserverAdapter(object : LocationEngineCallback {
            override fun onSuccess(result: LocationEngineResult) {
                println("callback received: ${result.lastLocation}")
            }
        }))
        val batches = listOf(
            mutableListOf(Location(59.9111, 10.7528), Location(59.9127, 10.7461)),
            mutableListOf(Location(60.3913, 5.3221))
        )
        for (batch in batches) {
            println("device sends: $batch")
            // Calls every observer directly, as the device provider would for each batch.
            engine.observers.forEach { it.onLocationUpdateReceived(batch) }
        }
    }
}
