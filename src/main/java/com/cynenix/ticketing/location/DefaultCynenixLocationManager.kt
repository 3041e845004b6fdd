/*
 * Tracks the device's position while the app is in the foreground and serves it as a
 * DeviceLocation. initialize registers with the process lifecycle and starts updates from every
 * enabled provider; the ON_STOP and ON_START callbacks stop and restart them, and invalidate
 * undoes both. Each fix delivered to onLocationChanged is weighed against the stored one by age
 * and accuracy, and the better one is kept. getLastKnownLocation returns the stored fix only when
 * fine-location permission is granted and the last update is within the FIVE_MINUTES_IN_MILLIS
 * threshold; otherwise it returns a fallback constant.
 */
package com.cynenix.ticketing.location

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.cynenix.ticketing.model.DeviceLocation

import javax.inject.Inject

internal class DefaultCynenixLocationManager @Inject constructor(
    val context: Context
) : CynenixLocationManager, LocationListener, LifecycleObserver {

    /**
     * Best fix so far, replaced only through getBestLocation, so it can be older than the most
     * recently delivered fix.
     */
    private var lastLoggedLocation: Location? = null
    /**
     * Prevents registering the listener twice and skips removal when nothing was registered.
     */
    private var receivingUpdates = false
    /**
     * Zero until the first fix arrives, so the age check treats the location as stale until then.
     */
    private var updateTimeInMillis = 0L

    override fun getLastKnownLocation(): DeviceLocation {
        val lastKnownLocation = lastLoggedLocation?.toDeviceLocation()
        return if (!hasPermissionsGranted()
            || isLastUpdatedTimePastThreshold(FIVE_MINUTES_IN_MILLIS)
            || lastKnownLocation == null) {
            UNABLE_TO_FIND_LOCATION_DEFAULT
        } else {
            lastKnownLocation
        }
    }

    override fun initialize() {
        val processOwner = ProcessLifecycleOwner.get()
        processOwner.lifecycle.addObserver(this)

        startReceivingUpdates()
    }

    override fun invalidate() {
        val processOwner = ProcessLifecycleOwner.get()
        processOwner.lifecycle.removeObserver(this)

        stopReceivingUpdates()
    }

    @SuppressLint("MissingPermission")
    private fun startReceivingUpdates() {
        val locMgr = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // Registration is skipped without permission; the next ON_START checks again, so a
        // permission granted later takes effect when the app returns to the foreground.
        if (locMgr != null && hasPermissionsGranted() && !receivingUpdates) {
            receivingUpdates = true
            val providers = locMgr.getProviders(true)
            for (provider in providers) {
                // Every provider shares this listener, the same minimum interval and a 25-metre
                // minimum distance, so fixes from all providers are compared in onLocationChanged.
                locMgr.requestLocationUpdates(
                    provider,
                    TWO_MINUTES_THIRTY_IN_MILLIS,
                    25.0f,
                    this
                )
            }
        }
    }

    private fun stopReceivingUpdates() {
        if (receivingUpdates) {
            receivingUpdates = false
            val locMgr = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            locMgr?.removeUpdates(this)
        }
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        stopReceivingUpdates()
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        startReceivingUpdates()
    }

    private fun hasPermissionsGranted() = (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED)

    private fun isLastUpdatedTimePastThreshold(threshold: Long): Boolean {
        // Example: with a threshold of 300000 ms and the clock at 1000000 ms, any update time
        // below 700000 counts as stale.
        return updateTimeInMillis < (System.currentTimeMillis() - threshold)
    }

    private fun Location.toDeviceLocation(): DeviceLocation {
        return DeviceLocation(latitude.toFloat(), longitude.toFloat())
    }

    // Picks the better of the new location and the last logged one, by age first, then accuracy.
    private fun getBestLocation(newLocationToTest: Location): Location {
        val currentBestLocation = lastLoggedLocation
            ?: return newLocationToTest

        val preferredByDuration = preferDuration(newLocationToTest, currentBestLocation)
        if (preferredByDuration != null) return preferredByDuration

        val preferredByAccuracyAndTimeliness =
            getLocationBasedOnAccuracyAndTimeliness(newLocationToTest, currentBestLocation)
        if (preferredByAccuracyAndTimeliness != null) return preferredByAccuracyAndTimeliness

        return currentBestLocation
    }

    private fun getLocationBasedOnAccuracyAndTimeliness(
        newLocationToTest: Location,
        currentBestLocation: Location
    ): Location? {
        // Accuracy is a radius, so a negative delta means the new fix is tighter; 12 m against 20
        // m gives -8, and the new fix wins.
        val accuracyDelta = newLocationToTest.accuracy - currentBestLocation.accuracy
        val isNewLocationLessAccurate = accuracyDelta > 0
        val isNewLocationMoreAccurate = accuracyDelta < 0
        val isNewLocationSignificantlyLessAccurate = accuracyDelta > SIGNIFICANT_POSITION_ACCURACY_THRESHOLD_METERS

        val isFromSameProvider = isFromSameProvider(currentBestLocation, newLocationToTest)
        val isStrictlyNewerLocation = newLocationToTest.time - currentBestLocation.time > 0

        return when {
            isNewLocationMoreAccurate -> newLocationToTest
            isStrictlyNewerLocation && !isNewLocationLessAccurate -> newLocationToTest
            // A newer fix that is somewhat less accurate is still taken when it comes from the
            // same provider and the loss stays within
            // SIGNIFICANT_POSITION_ACCURACY_THRESHOLD_METERS.
            isStrictlyNewerLocation && !isNewLocationSignificantlyLessAccurate && isFromSameProvider -> newLocationToTest
            else -> null
        }
    }

    private fun preferDuration(newLocationToTest: Location, currentBestLocation: Location): Location? {

        // Fixes more than TWO_MINUTES_THIRTY_IN_MILLIS apart are decided by age alone; null passes
        // the choice on to the accuracy check.
        val timeDelta = newLocationToTest.time - currentBestLocation.time
        val isSignificantlyNewer = timeDelta > TWO_MINUTES_THIRTY_IN_MILLIS
        val isSignificantlyOlder = timeDelta < -TWO_MINUTES_THIRTY_IN_MILLIS

        return when {
            isSignificantlyNewer -> newLocationToTest
            isSignificantlyOlder -> currentBestLocation
            else -> null
        }
    }

    private fun isFromSameProvider(currentLocation: Location, newLocation: Location): Boolean {
        return currentLocation.provider == newLocation.provider
    }

    override fun onLocationChanged(location: Location?) {
        location?.let { loc ->
            lastLoggedLocation = getBestLocation(loc)
            // Taken from the delivered fix even when getBestLocation keeps the old one, so
            // freshness follows the latest delivery.
            updateTimeInMillis = loc.time
        }
    }

    override fun onProviderDisabled(provider: String?) {

    }

    override fun onProviderEnabled(provider: String?) {

    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }
}
