/*
 * Turns a PreferencesMarketingReadItem into the texts, image and analytics labels a detail screen
 * shows. Subclasses supply the wording: toolbar and switch titles, description, link, footer and
 * image. The shared methods decide whether the consent switch shows as on. They also map consent
 * type, purpose name and purpose group to fixed analytics strings. In this class the session store
 * is read only by needsConsentConfirmation.
 */
package fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure

import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentStatus
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentType
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.PreferencesMarketingReadItem
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.PurposeGroup
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.session.SessionStore

abstract class BasePreferenceMapper(protected val sessionRepository: SessionStore) {

    abstract fun getToolbarTitle(preference: PreferencesMarketingReadItem): String

    abstract fun getSwitchTitle(writeConsentType: ConsentType): String

    /**
     * ACTIVE shows the switch on and NO_CONSENT shows it off; NOT_GIVEN defers to
     * needsConsentConfirmation. For example, a NOT_GIVEN COMMERCIAL EMAIL item with biometrics off
     * shows off, but a NOT_GIVEN COMMERCIAL COURRIER item shows on.
     */
    fun isPreferenceActive(preference: PreferencesMarketingReadItem): Boolean = with(preference.status) {
        return when (this) {
            ConsentStatus.ACTIVE -> true
            ConsentStatus.NO_CONSENT -> false
            // With exhaustive, a new ConsentStatus value must get a branch here.
            ConsentStatus.NOT_GIVEN -> needsConsentConfirmation(preference)
        }.exhaustive
    }

    /**
     * True only for COMMERCIAL items, and then only when biometrics are enabled in the session or
     * the channel is COURRIER or TELEPHONE. PARTNER_COURRIER and PARTNER_TELEPHONE do not count
     * here.
     */
    fun needsConsentConfirmation(preference: PreferencesMarketingReadItem): Boolean = with(preference) {
        return purposeGroup == PurposeGroup.COMMERCIAL &&
                (sessionRepository.isBiometricEnabled || consentType == ConsentType.COURRIER || consentType == ConsentType.TELEPHONE)
    }

    abstract fun getDescription(preference: PreferencesMarketingReadItem): String

    abstract fun getLink(preference: PreferencesMarketingReadItem): String?

    abstract fun getFooter(preference: PreferencesMarketingReadItem): String?

    abstract fun getImageDrawable(writeConsentType: ConsentType): Int?

    fun getChannelName(writeConsentType: ConsentType): String? {
        // The partner and non-partner variants of a channel share one label; any other consent
        // type gives null.
        return when(writeConsentType) {
            ConsentType.EMAIL,
            ConsentType.PARTNER_EMAIL -> "email"
            ConsentType.TELEPHONE,
            ConsentType.PARTNER_TELEPHONE -> "telephone"
            ConsentType.SMS,
            ConsentType.PARTNER_SMS -> "sms"
            ConsentType.COURRIER,
            ConsentType.PARTNER_COURRIER -> "courrier"
            else -> null
        }
    }

    /**
     * Only the four custom profiling purpose names map to a path. Matching is exact string
     * equality, so any other name, including one that differs only in case, gives null.
     */
    fun getPurposeSettingsPath(purposeName: String): String? {
        return when(purposeName) {
            "profilage_sur_mesure_pro",
            "profilage_sur_mesure_part",
            "profilage_sur_mesure_partenaire_pro",
            "profilage_sur_mesure_partenaire_part" -> "Parametres/personnalisation des offres"
            else -> null
        }
    }

    /**
     * The activation, deactivation and title lookups cover the same three groups; any other
     * PurposeGroup gives null in each.
     */
    fun getActivationTag(marketingGroup: PurposeGroup): String? {
        return when(marketingGroup) {
            PurposeGroup.COMMERCIAL -> "offres.activation"
            PurposeGroup.PARTNER -> "offrespartenaires.activation"
            PurposeGroup.CUSTOM -> "offressurmesure.activation"
            else -> null
        }
    }

    fun getDeactivationTag(marketingGroup: PurposeGroup): String? {
        return when(marketingGroup) {
            PurposeGroup.COMMERCIAL -> "offres.desactivation"
            PurposeGroup.PARTNER -> "offrespartenaires.desactivation"
            PurposeGroup.CUSTOM -> "offressurmesure.desactivation"
            else -> null
        }
    }

    fun getAnalyticsTitle(marketingGroup: PurposeGroup): String? {
        return when(marketingGroup) {
            PurposeGroup.COMMERCIAL -> "Modification offres commerciales"
            PurposeGroup.PARTNER -> "Modification offres commerciales partenaires"
            PurposeGroup.CUSTOM -> "Modification offres commerciales sur mesure"
            else -> null
        }
    }
}
