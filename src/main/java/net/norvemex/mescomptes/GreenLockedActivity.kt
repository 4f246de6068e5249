/*
 * Orientation lock for activities outside the authenticated chain. DeviceInfoManager is injected
 * before super.onCreate, and then portrait is requested on phones and landscape on tablets.
 * Subclasses may change either value. Unlike AuthenticatedActivity, there is no opt-out hook, so
 * the lock runs on every onCreate.
 */
package net.norvemex.mescomptes

import android.content.pm.ActivityInfo
import android.os.Bundle
import fr.lorveto.android.common.BaseActivity
import fr.lorveto.shared.android.managers.DeviceInfoManager
import javax.inject.Inject
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 *  Base activity that locks the orientation depending on the device type
 */
abstract class GreenLockedActivity : BaseActivity() {

    @Inject
    lateinit var deviceManager: DeviceInfoManager

    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.component.injectGreenLockedActivity(this)
        super.onCreate(savedInstanceState)
        updateOrientation()
    }

    private fun updateOrientation() {
        val requiredOrientation = if (deviceManager.isTablet) {
            getTabletOrientation()
        } else {
            getPhoneOrientation()
        }

        // The orientation is assigned only when it differs from the current request.
        if (requestedOrientation != requiredOrientation) {
            requestedOrientation = requiredOrientation
        }
    }

    open fun getPhoneOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    open fun getTabletOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}
