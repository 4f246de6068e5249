/*
 * Drives the Insurely consent screen through five read-only state flows, each backed by a private
 * mutable flow that starts idle or pending. Fetch methods launch on the injected dispatcher in
 * viewModelScope, ask the interactor for data and publish Ready, Checked or Granted on success, or
 * Unavailable, Unchecked or Denied on null or false. refreshConsentState is the only method that
 * runs synchronously. Reset methods put a flow back to its initial value.
 */
package fr.lorveto.aurore.comparator.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.aurore.comparator.domain.InsurelyConsentInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ComparatorInsurelyViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: InsurelyConsentInteractor,
) : ViewModel() {

    private val _consentStateFlow = MutableStateFlow<ConsentState>(ConsentState.Pending)
    val consentStateFlow: StateFlow<ConsentState> = _consentStateFlow

    private val _pdfUrlStateFlow = MutableStateFlow<PdfUrlState>(PdfUrlState.Idle)
    val pdfUrlStateFlow: StateFlow<PdfUrlState> = _pdfUrlStateFlow

    private val _consentCheckboxStateFlow =
        MutableStateFlow<ConsentCheckboxState>(ConsentCheckboxState.Pending)
    val consentCheckboxStateFlow: StateFlow<ConsentCheckboxState> = _consentCheckboxStateFlow

    private val _cguUrlStateFlow = MutableStateFlow<CguUrlState>(CguUrlState.Idle)
    val cguUrlStateFlow: StateFlow<CguUrlState> = _cguUrlStateFlow

    private val _checkBoxDataState = MutableStateFlow<CheckBoxDataState>(CheckBoxDataState.Empty)
    val checkBoxDataStateFlow: StateFlow<CheckBoxDataState> = _checkBoxDataState

    /**
     * Runs on the calling thread, so the new state is readable as soon as this returns.
     */
    fun refreshConsentState() {
        _consentStateFlow.value =
            if (interactor.isInsurelyEnabled()) ConsentState.Granted else ConsentState.Denied
    }

    fun getPdfUrl() {
        // Tied to viewModelScope, so the lookup is cancelled when the ViewModel is cleared.
        viewModelScope.launch(dispatcher) {
            val url = interactor.getGdprNoticeUrl()
            // A null URL becomes Unavailable rather than staying Idle, so observers can tell a
            // failed lookup from one not yet made.
            _pdfUrlStateFlow.value = if (url != null) {
                PdfUrlState.Ready(url)
            } else {
                PdfUrlState.Unavailable
            }
        }
    }

    fun resetConsentCheckbox() {
        _consentCheckboxStateFlow.value = ConsentCheckboxState.Pending
    }

    /**
     * Nothing sets Pending here, so the flow keeps its previous value until savePartConsent
     * returns.
     */
    fun updateConsent() {
        viewModelScope.launch(dispatcher) {
            _consentCheckboxStateFlow.value = if (interactor.savePartConsent()) {
                ConsentCheckboxState.Checked
            } else {
                ConsentCheckboxState.Unchecked
            }
        }
    }

    fun getCguUrl() {
        viewModelScope.launch(dispatcher) {
            val url = interactor.getCguPdfUrl()
            _cguUrlStateFlow.value = if (url != null) {
                CguUrlState.Ready(url)
            } else {
                CguUrlState.Unavailable
            }
        }
    }

    fun getCheckBoxData() {
        viewModelScope.launch(dispatcher) {
            val consentData = interactor.getConsentData()
            // A null consentData makes both texts null through the safe calls.
            val checkBoxTextOne = consentData?.cguData
            val checkBoxTextTwo = consentData?.lsbData
            // Both texts must be present: for example, cguData present with lsbData null still
            // gives Unavailable.
            _checkBoxDataState.value = if (checkBoxTextOne != null && checkBoxTextTwo != null) {
                CheckBoxDataState.Ready(
                    checkBoxTextOne = checkBoxTextOne,
                    checkBoxTextTwo = checkBoxTextTwo
                )
            } else {
                CheckBoxDataState.Unavailable
            }
        }
    }

    /**
     * StateFlow drops a value equal to its current one. Resetting to Idle therefore lets a later
     * fetch emit an equal Ready URL again.
     */
    fun resetPdfUrl() {
        _pdfUrlStateFlow.value = PdfUrlState.Idle
    }

    /**
     * Same role as resetPdfUrl, for the CGU link.
     */
    fun resetCguUrl() {
        _cguUrlStateFlow.value = CguUrlState.Idle
    }
}
