/*
 * initialize starts the SDK only when the FLAG_SHIP feature flag is on and Flagship.g() equals
 * NOT_INITIALIZED. It then calls sendVisitorContext whatever the flag says, and that step does
 * anything only when Flagship.g() equals READY. The context sent is built from the session store,
 * consent manager and device id, with getSegment choosing the segment string.
 */
package fr.lorveto.flagship.config

import android.app.Application
import android.content.Context
import com.bridador.flagship.main.Flagship
import com.bridador.flagship.main.c
import com.bridador.flagship.utils.LogManager
import fr.lorveto.onetrust.ConsentManager
import fr.lorveto.shared.android.AppConfig
import fr.lorveto.shared.entity.nosecure.BankSpace
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserCredentialsRepository
import timber.log.Timber
import java.util.Locale

/**
 * Starts the Flagship SDK and sends it the visitor context (segment, version name, consent and
 * authentication state).
 */
class FlagshipConfig internal constructor(
        private val apiKey: String,
        private val envId: String,
        private val featureFlipper: FeatureFlipper,
        private val versionName: String,
        private val sessionRepository: SessionStore,
        private val oneTrustWrapperContract: ConsentManager,
        private val instanceIdRepository: UserCredentialsRepository
): FlagshipInitializer {

    override fun initialize(application: Application) {
        if (featureFlipper.isEnabled(FeatureFlag.FLAG_SHIP)) {
            // Flagship.n is called only while Flagship.g() equals NOT_INITIALIZED.
            if (Flagship.g() == Flagship.Status.NOT_INITIALIZED) {
                Timber.d("FLAGSHIP - flagShipStatus: ${Flagship.g()}  - envID = $envId")
                Flagship.n(application, envId, apiKey , createSdkBuilder())
            }
        }

        // This runs even with the flag off; the READY check inside sendVisitorContext is its only
        // guard.
        val context = application.applicationContext
        sendVisitorContext(context)
    }

    /**
     * RELEASE uses the bare c.a() result; every other environment also chains m with
     * LogManager.Level.ALL and n with a FlagshipLogListener.
     */
    private fun createSdkBuilder() = if (AppConfig.environment == AppConfig.Environment.RELEASE) {
        c.a()
    } else {
        c.a()
                .m(LogManager.Level.ALL)
                .n(FlagshipLogListener())
    }

    /**
     * Sends each call to c to Timber at debug level, and logs each exception at error level after
     * the base b handling.
     */
    private class FlagshipLogListener : LogManager() {
        override fun c(level: LogManager.Level, tag: String, message: String) {
            Timber.d("FLAGSHIP - flagShipLevel: $level - tag = $tag - message = $message")
        }

        override fun b(e: Exception) {
            super.b(e)
            Timber.e("FLAGSHIP - flagShipException : $e")
        }
    }

    private fun getSegment(): String {
        val segment = try {
            // A MES_COMPTES profile yields the session segment name in upper case; any other
            // profile yields "HBPRO" when biometrics are enabled, else "HB". Locale.ROOT keeps the
            // upper-casing the same in every device locale.
            if (sessionRepository.profile.userType == BankSpace.MES_COMPTES) {
                sessionRepository.segment.name.uppercase(Locale.ROOT)
            } else {
                if (sessionRepository.isBiometricEnabled) "HBPRO" else "HB"
            }
        } catch (ex: SessionStore.SessionException) {
            // A SessionException from any of these session reads falls back to the PART profile
            // name in upper case.
            ProfileType.PART.name.uppercase(Locale.ROOT)
        }
        return segment
    }

    private fun sendVisitorContext(context: Context) {
        if (Flagship.g() == Flagship.Status.READY) {
            // Nothing is sent unless the status is READY; the device id starts the chain, the map
            // carries SEGMENT and VERSION_NAME, and the second-SDK consent and phone-verified
            // values follow before the closing a().
            Flagship.j(instanceIdRepository.getDeviceId())
                .b(
                    hashMapOf(
                        "SEGMENT" to getSegment(),
                        "VERSION_NAME" to versionName
                    )
                )
                .c(oneTrustWrapperContract.hasConsentForSecondSdk(context))
                .d(sessionRepository.isPhoneVerified)
                .a()
        }
    }
}
