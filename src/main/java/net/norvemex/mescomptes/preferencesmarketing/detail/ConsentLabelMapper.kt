/*
 * Turns a marketing preference item into the texts, switch titles and icons its detail screen
 * shows, as a BasePreferenceMapper built from Android resources and a SessionStore. Descriptions,
 * footers and links are read from the item's purposeAttribute, chosen by its consent type, purpose
 * group and status. Switch titles come from string resources, and icons are drawable ids. Each
 * method is a plain when on its input, and the only outside state read is the session's biometric
 * flag in getDescription.
 */
package net.norvemex.mescomptes.preferencesmarketing.detail

import android.content.res.Resources
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentStatus
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentType
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.PreferencesMarketingReadItem
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.PurposeGroup
import fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure.BasePreferenceMapper
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.R

/**
 * Only getSwitchTitle uses resources. The SessionStore goes to the base class, and getDescription
 * reads it through the inherited sessionRepository member.
 */
class ConsentLabelMapper(private val resources: Resources, sessionRepository: SessionStore) :
    BasePreferenceMapper(sessionRepository) {

    companion object DEFAULTS
    /**
     * Returns an empty string rather than null when the item has no toolbar title text.
     */
    override fun getToolbarTitle(item: PreferencesMarketingReadItem): String {
        return item.purposeAttribute.toolbarTitleText.orEmpty()
    }

    /**
     * Picks one of the item's purposeAttribute texts by consent type and status. The two branches
     * differ only for PARTNER_EMAIL and PARTNER_SMS: with biometrics on they follow the partner
     * courrier/telephone table, otherwise the plain email/SMS table. For example, PARTNER_SMS with
     * NOT_GIVEN gives an empty string when biometrics is on, but notGivenText when it is off. A
     * null text or an unlisted type also ends as an empty string through orEmpty.
     */
    override fun getDescription(item: PreferencesMarketingReadItem): String {
        return if (sessionRepository.isBiometricEnabled) {
            when (item.consentType) {
                ConsentType.EMAIL,
                ConsentType.SMS -> {
                    when (item.status) {
                        ConsentStatus.ACTIVE -> item.purposeAttribute.activeText
                        ConsentStatus.NO_CONSENT -> item.purposeAttribute.noConsentText
                        ConsentStatus.NOT_GIVEN -> item.purposeAttribute.notGivenText
                    }
                }
                // Postal and phone channels shift by one step: ACTIVE shows noConsentText, and the
                // two other statuses share notGivenText.
                ConsentType.COURRIER,
                ConsentType.TELEPHONE -> {
                    when (item.status) {
                        ConsentStatus.ACTIVE -> item.purposeAttribute.noConsentText
                        ConsentStatus.NO_CONSENT,
                        ConsentStatus.NOT_GIVEN -> item.purposeAttribute.notGivenText
                    }
                }
                // Partner channels have no text for NOT_GIVEN, so the description comes out as an
                // empty string.
                ConsentType.PARTNER_EMAIL,
                ConsentType.PARTNER_SMS,
                ConsentType.PARTNER_COURRIER,
                ConsentType.PARTNER_TELEPHONE -> {
                    when (item.status) {
                        ConsentStatus.ACTIVE -> item.purposeAttribute.noConsentText
                        ConsentStatus.NO_CONSENT -> item.purposeAttribute.notGivenText
                        ConsentStatus.NOT_GIVEN -> null
                    }
                }
                ConsentType.CUSTOM -> item.purposeAttribute.customText
                else -> null
            }.orEmpty()
        } else {
            // Without biometrics, partner email and SMS are treated exactly like the own-brand
            // email and SMS channels.
            when (item.consentType) {
                ConsentType.EMAIL,
                ConsentType.SMS,
                ConsentType.PARTNER_EMAIL,
                ConsentType.PARTNER_SMS -> {
                    when (item.status) {
                        ConsentStatus.ACTIVE -> item.purposeAttribute.activeText
                        ConsentStatus.NO_CONSENT -> item.purposeAttribute.noConsentText
                        ConsentStatus.NOT_GIVEN -> item.purposeAttribute.notGivenText
                    }
                }
                ConsentType.COURRIER,
                ConsentType.TELEPHONE -> {
                    when (item.status) {
                        ConsentStatus.ACTIVE -> item.purposeAttribute.noConsentText
                        ConsentStatus.NO_CONSENT,
                        ConsentStatus.NOT_GIVEN -> item.purposeAttribute.notGivenText
                    }
                }
                ConsentType.PARTNER_COURRIER,
                ConsentType.PARTNER_TELEPHONE -> {
                    when (item.status) {
                        ConsentStatus.ACTIVE -> item.purposeAttribute.noConsentText
                        ConsentStatus.NO_CONSENT -> item.purposeAttribute.notGivenText
                        ConsentStatus.NOT_GIVEN -> null
                    }
                }
                ConsentType.CUSTOM -> item.purposeAttribute.customText
                else -> null
            }.orEmpty()
        }
    }

    /**
     * Each listed type maps to a fixed string resource, and any other type gives an empty title
     * instead of throwing.
     */
    override fun getSwitchTitle(consentType: ConsentType): String {
        return when (consentType) {
            ConsentType.EMAIL -> resources.getString(R.string.preferences_marketing_commercial_mc_switch_title_email)
            ConsentType.SMS -> resources.getString(R.string.preferences_marketing_commercial_mc_switch_title_sms)
            ConsentType.COURRIER -> resources.getString(R.string.preferences_marketing_commercial_mc_switch_title_letter)
            ConsentType.TELEPHONE -> resources.getString(R.string.preferences_marketing_commercial_mc_switch_title_phone)
            ConsentType.PARTNER_EMAIL -> resources.getString(R.string.preferences_marketing_partner_switch_title_email)
            ConsentType.PARTNER_SMS -> resources.getString(R.string.preferences_marketing_partner_switch_title_sms)
            ConsentType.PARTNER_COURRIER -> resources.getString(R.string.preferences_marketing_partner_switch_title_letter)
            ConsentType.PARTNER_TELEPHONE -> resources.getString(R.string.preferences_marketing_partner_switch_title_phone)
            ConsentType.CUSTOM -> resources.getString(R.string.preferences_marketing_custom_switch_title)
            else -> ""
        }
    }

    /**
     * Own-brand and partner variants of a channel share one icon, and null means no image for an
     * unlisted type.
     */
    override fun getImageDrawable(consentType: ConsentType): Int? {
        return when (consentType) {
            ConsentType.EMAIL,
            ConsentType.PARTNER_EMAIL -> R.drawable.ic_email_preference

            ConsentType.SMS,
            ConsentType.PARTNER_SMS -> R.drawable.ic_sms_preference

            ConsentType.COURRIER,
            ConsentType.PARTNER_COURRIER -> R.drawable.ic_letter_preference

            ConsentType.TELEPHONE,
            ConsentType.PARTNER_TELEPHONE -> R.drawable.ic_phone_preference

            ConsentType.CUSTOM -> R.drawable.ic_categorisation_data

            else -> null
        }
    }

    /**
     * Only items in the CUSTOM purpose group get a footer: ACTIVE shows activeText, and any other
     * status shows linkText. Every other group yields null.
     */
    override fun getFooter(item: PreferencesMarketingReadItem): String? {
        return when (item.purposeGroup) {
            PurposeGroup.CUSTOM -> {
                when (item.status) {
                    ConsentStatus.ACTIVE -> item.purposeAttribute.activeText
                    ConsentStatus.NO_CONSENT,
                    ConsentStatus.NOT_GIVEN -> item.purposeAttribute.linkText
                }
            }
            else -> null
        }
    }

    /**
     * All eight channel types, own-brand and partner alike, return the same linkText, and unlisted
     * types return null.
     */
    override fun getLink(item: PreferencesMarketingReadItem): String? {
        return when (item.consentType) {
            ConsentType.EMAIL,
            ConsentType.SMS,
            ConsentType.COURRIER,
            ConsentType.TELEPHONE,
            ConsentType.PARTNER_EMAIL,
            ConsentType.PARTNER_SMS,
            ConsentType.PARTNER_COURRIER,
            ConsentType.PARTNER_TELEPHONE -> {
                item.purposeAttribute.linkText
            }
            ConsentType.CUSTOM -> {
                item.purposeAttribute.notGivenText
            }
            else -> null
        }
    }

}
