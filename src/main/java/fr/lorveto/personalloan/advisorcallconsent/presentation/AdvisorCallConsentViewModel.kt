/*
 * Holds two StateFlows for the advisor call consent screen, and both start hidden until the
 * matching method is called. loadGdprNotice publishes a ready state carrying the notice URL, or an
 * unavailable state. updateCallReminderState publishes visibility from the feature flag. Each call
 * reads the interactor synchronously and replaces the previous value.
 */
package fr.lorveto.personalloan.advisorcallconsent.presentation

import androidx.lifecycle.ViewModel
import fr.lorveto.personalloan.advisorcallconsent.displaymodel.AdvisorCallConsentNoticeState
import fr.lorveto.personalloan.advisorcallconsent.displaymodel.AdvisorCallConsentState
import fr.lorveto.personalloan.advisorcallconsent.interactor.AdvisorCallConsentInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AdvisorCallConsentViewModel(
    private val interactor: AdvisorCallConsentInteractor
) : ViewModel() {

    private val mutableState =
        MutableStateFlow<AdvisorCallConsentState>(AdvisorCallConsentState.AdvisorCallConsentHidden)
    val state: StateFlow<AdvisorCallConsentState> = mutableState
    private val mutableGdprNotice =
        MutableStateFlow<AdvisorCallConsentNoticeState>(AdvisorCallConsentNoticeState.PersonalDataNoticeHidden)
    val gdprNotice: StateFlow<AdvisorCallConsentNoticeState> = mutableGdprNotice

    fun loadGdprNotice() {
        val gdprUrl = interactor.getGdprNoticeUrl()
        // A null URL, which the interactor returns when resolution fails with a network error,
        // maps to the unavailable state.
        mutableGdprNotice.value = if (gdprUrl != null) {
            AdvisorCallConsentNoticeState.PersonalDataNoticeUrlReady(gdprUrl)
        } else {
            AdvisorCallConsentNoticeState.PersonalDataNoticeUnavailable
        }
    }

    fun updateCallReminderState() {
        mutableState.value =
            AdvisorCallConsentState.AdvisorCallConsentVisibility(interactor.isCallReminderEnabled())
    }
}
