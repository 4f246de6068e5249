/*
 * Blocks the calling thread for up to 15 seconds to get one coarse device location. getLocation
 * picks the best enabled provider for low-power, coarse criteria. It registers a one-shot listener
 * on a private HandlerThread looper and waits on a CountDownLatch that the listener releases. The
 * latch and lastLocation are fields shared with the listener, and each call replaces the latch.
 */
package fr.lorveto.android.common.managers

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.HandlerThread
import androidx.core.content.getSystemService
import fr.lorveto.core.entity.soscard.CardLocation
import fr.lorveto.core.util.LocationProvider
import fr.lorveto.core.util.UtilityException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class DeviceLocationProvider(private val context: Context) : LocationProvider {

  private lateinit var latch: CountDownLatch
  private var lastLocation: Location? = null

  @SuppressLint("MissingPermission")
  @Throws(UtilityException::class)
  override fun getLocation(): CardLocation {
    // This is a new latch with a count of 1, so the first listener event ends the wait.
    latch = CountDownLatch(1)
    val locationManager = context.getSystemService<LocationManager>()
    val criteria = Criteria()
    criteria.accuracy = Criteria.ACCURACY_COARSE
    criteria.isAltitudeRequired = false
    criteria.bearingAccuracy = Criteria.ACCURACY_LOW
    criteria.powerRequirement = Criteria.POWER_LOW
    // Updates arrive on this thread's looper, so the calling thread can block on the latch without
    // stopping delivery.
    val handlerThread = HandlerThread(REQUEST_LOCATION_HANDLER_NAME)
    handlerThread.start()
    val looper = handlerThread.looper
    val locationProvider = locationManager?.getBestProvider(criteria, true)
    var listener: LocationListener? = null
    // If no enabled provider matches, no listener is registered, and the method waits the full 15
    // seconds before checking lastLocation.
    if (locationProvider != null) {
      locationManager?.requestLocationUpdates(locationProvider, 0, 0f, object: LocationListener {
        override fun onLocationChanged(location: Location) {
          lastLocation = location
          locationManager?.removeUpdates(this)
          latch.countDown()
        }

        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
        // A status change also ends the wait without a new location, so the result then depends on
        // lastLocation as it stood.
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
          locationManager?.removeUpdates(this)
          latch.countDown()
        }
      }.also { listener = it }, looper)
    }
    // The await result is ignored, so a timeout continues the same way as a release does.
    latch.await(REQUEST_LOCATION_DELAY_SECOND, TimeUnit.SECONDS)
    // This unregisters the listener in case the timeout elapsed before any callback removed it.
    listener?.let { locationManager?.removeUpdates(it) }
    handlerThread.quitSafely()
    // UtilityException is thrown when lastLocation holds no location.
    val location = lastLocation ?: throw UtilityException()
    return CardLocation(location.latitude, location.longitude)
  }

  companion object {
    private const val REQUEST_LOCATION_HANDLER_NAME = "REQUEST_LOCATION_HANDLER_NAME"
    private const val REQUEST_LOCATION_DELAY_SECOND = 15L
  }
}
