/*
 * Gates navigation behind a server versioning check that runs until a versioning has been applied
 * once. startActivity and replaceFragment call checkVersioning while freshVersioning is false.
 * checkVersioning fetches the versioning for the device OS version and the app name and version,
 * applies it, and aborts navigation through a private exception when airplane mode is on, an
 * update is found or the network call fails. The error methods pick a view method from feature
 * flags and the activation status, and subclasses supply computeMask for fragment navigation.
 */
package fr.lorveto.android.common.authentication.prehome.versionning

import android.content.Intent
import androidx.fragment.app.Fragment
import fr.lorveto.android.common.managers.ConnectivityStatus
import fr.lorveto.android.common.paylib.PaylibService
import fr.lorveto.android.common.splashscreen.VersioningHandler
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.versioning.Application
import fr.lorveto.core.entity.versioning.OperatingSystem
import fr.lorveto.core.entity.versioning.Versioning
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.core.interactors.versionning.VersioningInteractor
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException

abstract class PreHomeVersioningPresenterImpl(
    hasFreshVersioning: Boolean,
    private val view: VersioningView,
    private val versioningInitializer: VersioningHandler,
    private val networkManager: ConnectivityStatus,
    private val versioningInteractor: VersioningInteractor,
    private val errorPresenter: ErrorProvider,
    private val deviceManager: DeviceInfoManager,
    private val paylibWrapper: PaylibService,
    private val applicationName: ApplicationName,
    private val applicationVersionName: String,
    private val featureFlipper: FeatureFlipper,
    private val keypassRewriteStatusFacade: StatusChecker
) : VersioningNavigator {

    /**
     * Starts from the constructor flag and is set to true only in checkVersioning, after which
     * navigation skips the check; nothing here resets it to false.
     */
    private var freshVersioning = hasFreshVersioning

    /**
     * The quick access or P2P flags replace the message with the authentication error; otherwise
     * the activation status, then NEW_KEYPASS_2022, decides which view method shows the message.
     */
    override fun showError(message: String?) {
        // Specific use case for quick access
        if (featureFlipper.isEnabled(FeatureFlag.PAYLIB_QUICK_ACCESS_PREHOME) || featureFlipper.isEnabled(FeatureFlag.PAYLIB_P2P)) {
            view.showError2(errorPresenter.authenticationError())
        } else {
            if (keypassRewriteStatusFacade.isActivationAllowed()) {
                view.showTitle(message)
            } else
                if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
                    view.showText(message)
                } else {
                    view.showMessage(message)
                }
        }
    }

    /**
     * With SEARCH_AGENCIES enabled the message is dropped and only the progress is hidden.
     */
    override fun showMessage(errorMessage: String) {
        if (featureFlipper.isEnabled(FeatureFlag.SEARCH_AGENCIES)) {
            view.hideProgress()
        } else {
            view.showError(ErrorDisplayModel(errorMessage))
        }
    }

    /**
     * An interrupted check returns without starting the activity, since checkVersioning has
     * already updated the view.
     */
    override fun startActivity(intent: Intent) {
        if (!freshVersioning) {
            try {
                checkVersioning(applicationName)
            } catch (exception: VersioningInterruptException) {
                return
            }
        }
        view.startActivity3(intent)
    }

    /**
     * New fragments are shown with true and others are added with false, and both pass the mask
     * through computeMask.
     */
    override fun replaceFragment(fragment: Fragment, isNew: Boolean, fragmentMask: Int) {
        if (!freshVersioning) {
            try {
                checkVersioning(applicationName)
            } catch (exception: VersioningInterruptException) {
                return
            }
        }
        if (isNew) {
            view.showFragment(fragment, true, computeMask(fragmentMask))
        } else {
            view.addFragment(fragment, false, computeMask(fragmentMask))
        }
    }

    abstract fun computeMask(currentMask: Int): Int

    private fun createVersioningRequest(applicationName: ApplicationName): VersioningConfiguration {
        return VersioningConfiguration(
            OperatingSystem(deviceManager.version),
            Application(applicationName, applicationVersionName)
        )
    }

    /**
     * Used only to unwind from checkVersioning to the navigation methods, which catch it and
     * cancel navigation; other exceptions propagate to their callers.
     */
    private class VersioningInterruptException : Exception()

    private fun checkVersioning(applicationName: ApplicationName) {
        /**
         * This exit happens before the try, so the finally block does not run and loading is
         * hidden here instead.
         */
        if (networkManager.isAirplaneModeOn()) {
            view.hideLoading()
            throw VersioningInterruptException()
        }
        try {
            view.setLoading2(true)
            val versioningModel: Versioning = versioningInteractor.getVersioning(createVersioningRequest(applicationName))
            versioningInitializer.applyVersioning(versioningModel)
            // Set before checkUpdate, so a found update still counts as fresh and later navigation
            // will not fetch again.
            freshVersioning = true
            val update =
                versioningInitializer.checkUpdate(versioningModel)
            // This interrupt is not caught by either network handler and leaves after the finally
            // block clears loading.
            if (update != null) {
                view.finishActivity()
                throw VersioningInterruptException()
            }
        } catch (e: SimpleNetworkException) {
            // A SimpleNetworkException always shows the forbidden error, whatever it carries,
            // while a BnpNetworkException is converted from the exception itself.
            view.showError(errorPresenter.forbiddenError())
            throw VersioningInterruptException()
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
            throw VersioningInterruptException()
        } finally {
            // Runs on the success, update and network error paths alike.
            view.setLoading2(false)
        }
    }

}
