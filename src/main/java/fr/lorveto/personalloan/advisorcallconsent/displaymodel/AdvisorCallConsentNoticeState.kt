/*
 * Personal-data notice states are a ready PDF URL, unavailable, or hidden; only the ready state
 * carries data.
 */
package fr.lorveto.personalloan.advisorcallconsent.displaymodel

sealed interface AdvisorCallConsentNoticeState {
    data class PersonalDataNoticeUrlReady(val noticePdfUrl: String): AdvisorCallConsentNoticeState
    object PersonalDataNoticeUnavailable : AdvisorCallConsentNoticeState
    object PersonalDataNoticeHidden : AdvisorCallConsentNoticeState
}
