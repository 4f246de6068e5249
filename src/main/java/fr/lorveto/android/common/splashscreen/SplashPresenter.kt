/*
 * Runs the splash-screen startup and tells the view what to show next. load() calls
 * checkScanInitializer.configure(), starts token registration, fetches and applies versioning,
 * loads a keypass bundle from a source chosen by the NEW_KEYPASS_2022 flag, then checks for an
 * update. Subclasses supply versioningRequest. Network failures map to loading or error states by
 * connectivity; any other throwable becomes a generic error.
 */
package fr.lorveto.android.common.splashscreen

import android.os.Bundle
import fr.lorveto.android.common.checkscan.JalriLorConfig
import fr.lorveto.android.common.managers.ConnectivityStatus
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.versioning.Versioning
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.core.interactors.versionning.VersioningInteractor
import fr.lorveto.core.shared.keypass.interactor.KeyPassNotAvailableException
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassFacade
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException

abstract class SplashPresenter(private val versioningInteractor: VersioningInteractor,
                               private val view: SplashPresenter2,
                               val deviceManager: DeviceInfoManager,
                               private val networkManager: ConnectivityStatus,
                               private val errorPresenter: ErrorProvider,
                               private val keyPassWrapper: KeyPassFacade,
                               private val keypassRewriteManager: KeypassRewriteManager,
                               private val versioningInitializer: VersioningHandler,
                               private val featureFlipper: FeatureFlipper,
                               private val checkScanInitializer: JalriLorConfig,
                               private val asyncSplashInitialization: FcmTokenRegistrar) :
    SplashLoader {

    protected abstract val versioningRequest: VersioningConfiguration

    override fun load() {

        checkScanInitializer.configure()
        // Only starts the fetch; the token arrives later through a listener, so its failures never
        // reach the catch blocks below.
        asyncSplashInitialization.registerFcmToken()

        val versioning: Versioning
        try {
            versioning = fetchVersioning()

            val keypassBundle = if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
                loadRewriteBundle()
            } else {
                loadKeyPassBundle()
            }

            val update = versioningInitializer.checkUpdate(versioning)
            // A null update lets the user continue: openNextScreen with the flag on, navigateTo
            // otherwise, both with the bundle and isFresh.
            if (update == null && featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
                view.openNextScreen(keypassBundle, versioning.isFresh)
            } else if (update == null) {
                view.navigateTo(keypassBundle, versioning.isFresh)
            } else {
                // A mandatory update shows only its URL and drops the bundle; an optional one
                // shows the update screen still carrying bundle and freshness.
                if (update.isMandatory) {
                    view.showMessage(update.url)
                } else {
                    view.showScreen(update.url, keypassBundle, versioning.isFresh)
                }
            }

        } catch (exception: SimpleNetworkException) {
            // Checks run in order: airplane mode hides the loader, no network keeps it shown, and
            // a reachable network that still failed is shown as forbidden.
            if (networkManager.isAirplaneModeOn) {
                view.hideLoading()
            } else if (!networkManager.isNetworkAvailable) {
                view.showLoading()
            } else {
                view.showError(errorPresenter.forbiddenError())
            }
        } catch (t: Throwable) {
            // Every other failure, including any from keypass loading or the update check, is
            // turned into an error by the ErrorProvider.
            view.showError(errorPresenter.toError(t))
        }

    }

    @Throws(BnpNetworkException::class)
    fun fetchVersioning(): Versioning {
        val versioning = versioningInteractor.getVersioning(versioningRequest)

        // Applying before returning means checkUpdate in load always sees versioning that has
        // already been applied.
        versioningInitializer.applyVersioning(versioning)
        return versioning
    }

    private fun loadRewriteBundle() = keypassRewriteManager.startApplication()

    private fun loadKeyPassBundle(): Bundle? {
        // The legacy bundle is tried only on non-tablets with Google Play Services; other devices
        // get null.
        if (!deviceManager.isTablet && deviceManager.isGooglePlayServicesAvailable) {
            try {
                // The bundle is read only after refresh returns; the three caught exceptions are
                // swallowed, so load proceeds with a null bundle.
                keyPassWrapper.refresh()
                return keyPassWrapper.bundle
            } catch (ignored: KeyPassNotAvailableException) {
            } catch (ignored: BnpNetworkException) {
            } catch (ignored: InterruptedException) {
            }

        }
        return null
    }

}
