package ie.welvitec.welvitec_android.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ie.welvitec.welvitec_android.data.db.location.LocationDao
import ie.welvitec.welvitec_android.data.db.location.LocationEntity
import ie.welvitec.welvitec_android.model.LocationSingleton
import java.util.Date
import java.util.concurrent.Executor

/**
 * The device position for the map: while updates are on, every fix LocationSingleton gets (the fused provider, or the
 * developer options' custom location) is stored in the Room table, whose newest row is [lastLocation].
 */
class LocationRepository(
    private val locationDao: LocationDao,
    private val locationSingleton: LocationSingleton,
    private val executor: Executor
) {
    /**
     * Updates are off until startLocationUpdates is called.
     */
    private val _receivingLocationUpdates = MutableLiveData(false)
    val receivingLocationUpdates: LiveData<Boolean> = _receivingLocationUpdates

    /**
     * Created once, so it shows the newest stored row even from before updates started.
     */
    val lastLocation: LiveData<LocationEntity> = locationDao.getLastLocation()

    private val listener = object : LocationSingleton.FlipLocationListener {
        // Every fix is stored; connect failures and resumes are ignored.
        override fun onLocationChanged(location: android.location.Location) = store(location)
        override fun onLocationConnectFailed(error: LocationSingleton.Error) = Unit
        override fun onLocationConnectResumed() = Unit
    }

    fun startLocationUpdates() {
        // LiveData.value may only be set on the main thread, so this must be called from there.
        _receivingLocationUpdates.value = true
        locationSingleton.addLocationListener(listener)
        // Stores the current position at once, without waiting for the first callback; it must not
        // be null here.
        store(locationSingleton.location)
    }

    fun stopLocationUpdates() {
        locationSingleton.deleteListener(listener)
        _receivingLocationUpdates.value = false
    }

    private fun store(location: android.location.Location) {
        // The timestamp is the time of storing, not the time of the fix.
        val entity = LocationEntity(latitude = location.latitude, longitude = location.longitude, date = Date())
        // Room rejects main-thread writes by default, so the insert runs on the executor.
        executor.execute { locationDao.addLocation(entity) }
    }
}
