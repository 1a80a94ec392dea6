package com.quarizo.rnmbx.v11compat.location

/**
 * Receives the result of each location update that a LocationObserverAdapter forwards.
 */
interface LocationEngineCallback {
    /**
     * Called once for each update the adapter forwards.
     */
    fun onSuccess(result: LocationEngineResult)
}
