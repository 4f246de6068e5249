/*
 * Reacts to a user change by sending one login analytics event and syncing push-targeting
 * attributes. It first chains profile, NFC, consent and device parameters on the shared tracker.
 * Next it adds the segment- and user-specific ones and closes the "Connexion" "Etape 2" form.
 * Last, it writes the same user state as Batch attributes.
 */
package fr.lorveto.android.common.analytics

import android.content.Context
import android.nfc.NfcManager
import fr.lorveto.batch.BatchManager
import fr.lorveto.batch.BatchTag
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.onetrust.ConsentManager
import fr.lorveto.profile.fingerprint.FingerprintWrapper
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.analytics.Form
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.UserChangeListener
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import java.util.Locale

class AnalyticsTracker(
    private val context: Context,
    private val analytics: AnalyticsTracker2,
    private val keypassRewriteStatusFacade: StatusChecker,
    private val deviceManager: DeviceInfoManager,
    private val batchWrapper: BatchManager,
    private val oneTrustWrapper: ConsentManager,
    private val fingerprintWrapper: FingerprintWrapper
) : UserChangeListener {

    override fun onUserChanged(user: User, isFirstLogin: Boolean, connectionNumber: Int, isPart: Boolean) {
        val nfcManager = context.getSystemService(Context.NFC_SERVICE) as NfcManager
        val nfcAdapter = nfcManager.defaultAdapter
        // A device without NFC has a null default adapter. So HCE eligibility is "Oui" only when
        // an adapter exists and is switched on.
        val nfcEnabled = nfcAdapter != null && nfcAdapter.isEnabled

        // Every parameter here, plus the conditional ones below, is added before trackFormEnd runs
        // at the end of the analytics block.
        analytics.addParam("User.profil", getSegmentLabel(user.segment))
            .addParam("HCE.elig", if (nfcEnabled) "Oui" else "Non")
            .addParam("&&events", java.lang.String.format("event1:%s", user.identifier))
            .addParam("User.id", user.identifier)
            .addParam("User.connect", "Oui")
            .addParam("User.connectevt", "1")
            .addParam("User.ael", "Non")
            .addParam("User.ikpipersonne", resolveUserId(user))
            .addParam("User.invite", if (user.isGuest) "Oui" else "Non")
            .addParam("ID.memorisation", if (user.isRegularUser) "Oui" else "Non")
            .addParam("Dkey.activet", if (keypassRewriteStatusFacade.isActivationAllowed()) "Oui" else "Non")
            .addParam("Dkey.elig", if (deviceManager.isTablet) "Non" else "Oui")

        // Only PRO users get User.pro. isPart turns it into "PRO+PART".
        if (user.segment == ProfileType.PRO) {
            analytics.addParam("User.pro", if (isPart) "PRO+PART" else "PRO")
        }

        if (user.isRegularUser) {
            analytics.addParam("User.add", "1")
        }

        analytics.trackFormEnd(Form("Connexion", "Etape 2"))
        val isFingerprintSet = user.fingerprintAuthentication != null
        // The keypass attribute repeats the check sent as Dkey.activet. The segment is lowercased
        // with the default locale, so PRO is stored as "pro".
        batchWrapper.setBooleanAttribute(BatchTag.KEYPASS, keypassRewriteStatusFacade.isActivationAllowed())
        batchWrapper.setBooleanAttribute(BatchTag.OFFLINE_BALANCE, user.offlineTokenConfiguration.isBalancePreviewActivated)
        batchWrapper.setBooleanAttribute(BatchTag.OFFLINE_WEATHER, user.offlineTokenConfiguration.isWeatherActivated)
        batchWrapper.setStringAttribute(BatchTag.SEGMENT, user.segment.name.lowercase(Locale.getDefault()))
        batchWrapper.setBooleanAttribute(BatchTag.FINGERPRINT, isFingerprintSet)
        batchWrapper.setBooleanAttribute(BatchTag.IS_BIOMETRICS, fingerprintWrapper.isHardwareDetected())
    }

    /**
     * The physical identifier is sent only with third-party SDK consent, and is empty when it is
     * null. Without consent the literal "no consent" is sent instead.
     */
    private fun resolveUserId(user: User) = if (oneTrustWrapper.hasConsentForThirdSdk(context)) {
        user.iKpiPhysical ?: ""
    } else {
        "no consent"
    }

    companion object {
        /**
         * PRO maps to "Professionnel", both BPF variants to "Banque privee", and null or any other
         * segment to "Particulier".
         */
        fun getSegmentLabel(segment: ProfileType?): String = when (segment) {
            ProfileType.PRO -> "Professionnel"
            ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> "Banque privee"
            else -> "Particulier"
        }
    }
}
