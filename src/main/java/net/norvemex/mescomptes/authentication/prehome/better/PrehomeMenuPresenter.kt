/*
 * Chooses the prehome options menu and handles its discover-app item. checkDemoMode reads the demo
 * feature state, createMenu inflates either the enrolled or the not-enrolled menu and applies demo
 * visibility, and onMenuItemSelected opens the demo URL or shows an error through PrehomeView. The
 * two state flags, enrolled and demoModeEnabled, feed createMenu. Each change made through
 * checkDemoMode or onEnrolled calls invalidateOptionsMenu2 so the menu can be rebuilt. Until
 * checkDemoMode runs, demo items stay hidden.
 */
package net.norvemex.mescomptes.authentication.prehome.better

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import fr.lorveto.core.repository.RepositoryException
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.featureflipper.FeatureDisabledException
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState

import net.norvemex.mescomptes.R

/**
 * This class configures the menu specific to this screen
 */
class PrehomeMenuPresenter(
        private val featureFlipper: FeatureFlipper,
        private val deviceManager: DeviceInfoManager,
        private val errorPresenter: ErrorPresenter,
        private val urlRepository: VersioningUrlRepository,
        private val view: PrehomeView
) {

    /**
     * Setting this directly does not invalidate the menu, unlike onEnrolled.
     */
    var enrolled = false

    private var demoModeEnabled: Boolean = false

    fun checkDemoMode() {
        // Only HIDDEN hides the demo entry; DISABLED still shows it, and a tap then fails the
        // isEnabled check in onMenuItemSelected and shows an error.
        demoModeEnabled = when (featureFlipper.getFeatureState(FeatureFlag.MODE_DEMO_MC_V2)) {
            FeatureState.HIDDEN -> false
            FeatureState.ENABLED, FeatureState.DISABLED ->  true
        }

        view.invalidateOptionsMenu2()
    }

    fun createMenu(menuInflater: MenuInflater, menu: Menu): Boolean {
        // The enrolled menu always returns true. The not-enrolled menu returns demoModeEnabled, so
        // in Android's options-menu contract that menu is displayed only when demo mode is on.
        return if (enrolled) {
            menuInflater.inflate(R.menu.menu_prehome, menu)
            menu.findItem(R.id.action_discover_app).isVisible = demoModeEnabled
            true
        } else {
            menuInflater.inflate(R.menu.menu_prehome_not_enrolled, menu)
            menu.findItem(R.id.action_overflow).isVisible = demoModeEnabled
            demoModeEnabled
        }
    }

    fun onMenuItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_discover_app) {
            // A disabled flag and a failed URL lookup both show the same FeatureDisabledException
            // error; either way the item counts as handled.
            if (featureFlipper.isEnabled(FeatureFlag.MODE_DEMO_MC_V2)) {
                try {
                    // Opens the demo URL
                    val url = if (deviceManager.isTablet) {
                        urlRepository.getUrl(ServiceEndpoint.URL_MODE_DEMO_TAB_MC_V2).value
                    } else {
                        urlRepository.getUrl(ServiceEndpoint.URL_MODE_DEMO_MC_V2).value
                    }
                    view.openUrl(url)

                } catch (e: RepositoryException) {
                    view.showError3(errorPresenter.toDisplayModel(FeatureDisabledException()))
                }
            } else {
                view.showError3(errorPresenter.toDisplayModel(FeatureDisabledException()))
            }
            true
        } else {
            // Returning false leaves any other item for other handlers.
            false
        }
    }

    fun onEnrolled() {
        enrolled = true
        view.invalidateOptionsMenu2()
    }
}
