/*
 * Gives the marketing preference presenters the string ids of the consent channels, the activation
 * statuses and the additional-information titles, as read-only properties of one Kotlin object.
 */
package fr.lorveto.onetrust

import net.norvemex.mescomptes.R

/**
 * The string resources the marketing preference presenters read, by the names they use.
 */
object ResourceIds {
    val consentTypeEmail = R.string.preferences_marketing_consent_type_email
    val consentTypeSms = R.string.preferences_marketing_consent_type_sms
    /**
     * consentTypeCourrier reads the letter resource, and consentTypeTelephone the phone one.
     */
    val consentTypeCourrier = R.string.preferences_marketing_consent_type_letter
    val consentTypeTelephone = R.string.preferences_marketing_consent_type_phone
    val consentTypeCustom = R.string.preferences_marketing_consent_type_custom
    val statusActivated = R.string.preferences_marketing_status_activated
    val statusNotActivated = R.string.preferences_marketing_status_not_activated
    val additionalInformationTitlePacCommercial = R.string.preferences_marketing_additional_information_title_commercial
    val additionalInformationTitlePacPartners = R.string.preferences_marketing_additional_information_title_partners
    /**
     * The client title reads the custom resource.
     */
    val additionalInformationTitlePacClient = R.string.preferences_marketing_additional_information_title_custom
}
