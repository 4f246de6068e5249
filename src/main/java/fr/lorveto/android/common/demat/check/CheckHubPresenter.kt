/*
 * Builds the check hub screen from the session profile and the feature flags, and routes the hub's
 * buttons to the view. loadCheckHub reads the profile and segment from the session store and may
 * save a cleared onboarding flag. It then packs a title and four visibility booleans into a
 * CheckHubViewModel for showCheckHub. Each click handler goes through runIfNotDemo, so demo
 * sessions only get the connection error. Other sessions either open a screen or get the
 * authentication error, depending on the flags.
 */
package fr.lorveto.android.common.demat.check

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserRepository

class CheckHubPresenter(
        private val checkHubView: CheckHubView,
        private val featureFlipper: FeatureFlipper,
        private val userRepository: UserRepository,
        private val sessionRepository: SessionStore,
        private val errorPresenter: ErrorProvider,
        private val applicationName: ApplicationName,
        private val resources: Resources
) {
    fun loadCheckHub() {
        try {
            val user = sessionRepository.profile
            // Either read can throw SessionStore.SessionException, which the empty catch below
            // swallows. When that happens here, no view method is called at all.
            val currentSegment = sessionRepository.segment

            // The onboarding flag is cleared only when SCAN_CHECK is not HIDDEN. Once the user is
            // saved with the flag set to false, later loads skip the loading state and the save.
            if (user.shouldShowOnboardingCheckScan && featureFlipper.getFeatureState(FeatureFlag.SCAN_CHECK) != FeatureState.HIDDEN) {
                checkHubView.showLoading()
                userRepository.saveUser(user.copy(
                        flags = user.flags + ("shouldShowOnboardingCheckScan" to false)
                ))
            }

            val subtitle =
                    if (currentSegment == ProfileType.PART)
                        resources.getString(StringResources.checkHubTitlePart)
                    else
                        resources.getString(StringResources.checkHubTitleDefault)
            val displayScanCheck = !featureFlipper.isDisabled(FeatureFlag.SCAN_CHECK)
            val displayScanBox = !featureFlipper.isDisabled(FeatureFlag.SCAN_BOX)
            // The history row is shown when either scan feature is not disabled. For example, with
            // SCAN_CHECK disabled and SCAN_BOX not, the box and history rows show but the check
            // row does not.
            val displayScanAtmHistory = !featureFlipper.isDisabled(FeatureFlag.SCAN_CHECK) || !featureFlipper.isDisabled(FeatureFlag.SCAN_BOX)
            val displayRequestCheckBook = shouldDisplayCheckOrder()

            val viewModel = CheckHubViewModel(
                    subtitle,
                    displayScanCheck,
                    displayScanBox,
                    displayScanAtmHistory,
                    displayRequestCheckBook)
            checkHubView.showCheckHub(viewModel)
        } catch (ignored: SessionStore.SessionException) {

        }
    }

    /**
     * The segment is read from the session store again here, so it can throw after showLoading has
     * run. Ordering is hidden when CHECKBOOKS_ORDER is disabled, or for the HELLOBANK application
     * with a PRO segment.
     */
    private fun shouldDisplayCheckOrder(): Boolean {
       if (featureFlipper.isDisabled(FeatureFlag.CHECKBOOKS_ORDER))
           return false

        if (applicationName == ApplicationName.HELLOBANK && sessionRepository.segment == ProfileType.PRO)
            return false

        return true
    }

    /**
     * Leads to the scan history screen, and only when at least one of the two scan flags is
     * enabled.
     */
    fun onCheckOrderClicked() {
        runIfNotDemo {
            if (featureFlipper.isEnabled(FeatureFlag.SCAN_CHECK) || featureFlipper.isEnabled(FeatureFlag.SCAN_BOX)) {
                checkHubView.openScanHistory()
            } else {
                showErrorMessage()
            }
        }
    }

    fun onScanCheckClicked() {
        runIfNotDemo {
            if (featureFlipper.isEnabled(FeatureFlag.SCAN_CHECK)) {
                checkHubView.openScanCheck()
            } else {
                showErrorMessage()
            }
        }
    }

    /**
     * Clicks on a flag that is off reuse the authentication error from the ErrorProvider.
     */
    private fun showErrorMessage() {
        checkHubView.showError(errorPresenter.authenticationError())
    }

    fun onScanBoxClicked() {
        runIfNotDemo {
            if (featureFlipper.isEnabled(FeatureFlag.SCAN_BOX)) {
                checkHubView.openScanBox()
            } else {
                showErrorMessage()
            }
        }
    }

    /**
     * When isDemo() is true, the action is skipped and the connection error is shown instead.
     */
    private fun runIfNotDemo(action: () -> Unit) {
        if (sessionRepository.isDemo()) {
            checkHubView.showError(errorPresenter.connectionError())
        } else {
            action()
        }
    }
}
