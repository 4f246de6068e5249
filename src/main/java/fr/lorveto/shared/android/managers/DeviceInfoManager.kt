/*
 * Reports device facts for the shared Android layer, drawn from the app's boolean resources,
 * `Build` constants, Google Play services, global settings and the window and accessibility system
 * services. The `by lazy` properties are computed on first read and then cached for the life of
 * the instance, so they are never re-read. Orientation, the animation setting, the screen metrics
 * and touch exploration are queried afresh on every call.
 */
package fr.lorveto.shared.android.managers

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import androidx.core.content.getSystemService
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.shared.android.R
import kotlin.math.sqrt

/**
 * `googleApiAvailability` is not stored as a field; only the lazy Play services check below
 * captures it.
 */
class DeviceInfoManager(private val context: Context, googleApiAvailability: GoogleApiAvailability) {

    /** Read on each call: the orientation changes while the instance lives. */
    val isLandscape: Boolean
        get() = context.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE

    /**
     * Resolved from resource qualifiers at first read, so a later configuration change does not
     * update this cached value.
     */
    val isTablet: Boolean by lazy {
        context.resources.getBoolean(R.bool.isTablet)
    }
    val isPhone: Boolean by lazy {
        isTablet.not()
    }

    val isLargeLayout: Boolean by lazy {
        context.resources.getBoolean(R.bool.isLargeLayout)
    }

    val isSmallLayout: Boolean by lazy {
        context.resources.getBoolean(R.bool.isSmallLayout)
    }

    /**
     * OS Version like 6.0
     */
    val version: String by lazy {
        Build.VERSION.RELEASE
    }
    /**
     * SDK Version like 23
     */
    val sdkVersion: Int by lazy {
        Build.VERSION.SDK_INT
    }
    /**
     * True if google play services is available else false
     */
    val isGooglePlayServicesAvailable: Boolean by lazy {
        googleApiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }
    /**
     * Device model ot name, like pixelxl
     */
    val deviceName: String by lazy {
        Build.MODEL
    }

    /**
     * Device Marque like samsung
     */
    val deviceBrand: String by lazy {
        Build.MANUFACTURER
    }

    /**
     * True below API 29 (Android 10); `isClientFeatureEnabled` is its negation.
     */
    val legacySdkFlag: Boolean by lazy { Build.VERSION.SDK_INT < Build.VERSION_CODES.Q }

    /**
     * The client web features (client profile menu, web regular payments) need Android 10 or later.
     */
    fun isClientFeatureEnabled(): Boolean = !legacySdkFlag

    /** Whether the system's animator duration scale is off (developer options or accessibility "remove animations"). */
    fun isAnimationDisabled(): Boolean =
        android.provider.Settings.Global.getFloat(context.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f

    /**
     * If the WindowManager is unavailable, `metrics` keeps its default values and the result is 0.
     */
    fun getScreenHeight(): Int {
        val metrics = DisplayMetrics()
        context.getSystemService<WindowManager>()?.defaultDisplay?.getMetrics(metrics)
        return metrics.heightPixels
    }

    /**
     * Example: 1080 px at an xdpi of 420 gives 2.57 in of width, and (2148 + 126) px at a ydpi of
     * 420 gives 5.41 in of height, so the diagonal is sqrt(6.61 + 29.31), about 5.99 in.
     */
    fun getScreenDiagonal(): Double {
        val metrics = DisplayMetrics()
        context.getSystemService<WindowManager>()?.defaultDisplay?.getMetrics(metrics)
        var navigationBarHeight = 0
        try {
            val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val hasNavBarId = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
            // `getIdentifier` returns 0 for an unknown name, and `getBoolean(0)` then throws,
            // which the catch turns into a bar height of 0.
            val hasNav = context.resources.getBoolean(hasNavBarId)
            if (hasNav) { // navBar is shown, measure its height
                navigationBarHeight = context.resources.getDimensionPixelSize(id)
            }
        } catch (ignore: Exception) {
            // resources missing: keep a navigation bar height of 0
        }
        val widthInches = metrics.widthPixels / metrics.xdpi.toDouble()
        // Only the height gets the bar's pixels, so the bar is counted along the vertical axis
        // whatever the orientation.
        val heightInches = (metrics.heightPixels + navigationBarHeight) / metrics.ydpi.toDouble()
        return sqrt(Math.pow(widthInches, 2.0) + Math.pow(heightInches, 2.0))
    }

    fun getScreenWidth(): Int {
        val metrics = DisplayMetrics()
        context.getSystemService<WindowManager>()?.defaultDisplay?.getMetrics(metrics)
        return metrics.widthPixels
    }

    /**
     * True only when an enabled spoken-feedback service can request touch exploration; false if
     * the manager is missing or the list is null or empty.
     */
    fun isTouchExplorationEnabled(): Boolean {
        var result = false
        context.getSystemService<AccessibilityManager>()?.apply {
            val serviceInfo = getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            result = if (!serviceInfo.isNullOrEmpty()) {
                serviceInfo.any { (it.capabilities and AccessibilityServiceInfo.CAPABILITY_CAN_REQUEST_TOUCH_EXPLORATION) != 0 }
            } else false
        }
        return result
    }

    companion object
}
