/*
 * Drives an email validation screen through two independent state flows: one for saving a phone
 * number with an email, and one for eligibility display data. Construction calls
 * loadEmailValidationInfo, so eligibility is fetched once without any caller action, and callers
 * may call it again to reload. savePhoneNumber marks Saving at once, then updates its flow from
 * the interactor result on the injected dispatcher. Both coroutines run in viewModelScope, so they
 * are cancelled when the ViewModel is cleared.
 */
package fr.lorveto.anr.presentation.email

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.anr.enrollment.infrastructure.result.ActiveEmailResult
import fr.lorveto.anr.enrollment.interactor.check.NewAnrEligibilityMapper
import fr.lorveto.anr.presentation.savephonenumber.SavePhoneNumberState
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.entity.phonenumber.PhoneNumberWithEmail
import fr.lorveto.shared.repository.phonenumber.PhoneNumberState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class EmailValidateViewModel(
  private val phoneNumberInteractor: PhoneNumberInteractor,
  private val eligibilityNewAnrInteractor: NewAnrEligibilityMapper,
  private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
  /**
   * Both flows hold Initial until their first coroutine completes.
   */
  private val mutableSavePhoneNumberState = MutableStateFlow<SavePhoneNumberState>(SavePhoneNumberState.Initial)
  val savePhoneNumberState: StateFlow<SavePhoneNumberState> = mutableSavePhoneNumberState
  private val mutableEligibilityState = MutableStateFlow<EmailValidationUiState>(EmailValidationUiState.Initial)
  val eligibilityState: StateFlow<EmailValidationUiState> = mutableEligibilityState

  init {
    loadEmailValidationInfo()
  }

  fun savePhoneNumber(phoneNumberWithEmailParameter: PhoneNumberWithEmail) {
    mutableSavePhoneNumberState.value = SavePhoneNumberState.Saving

    viewModelScope.launch(dispatcher) {
      // Only Verified maps to Failed; every other state returned by saveWithEmail is shown as
      // Saved.
      mutableSavePhoneNumberState.value = when (phoneNumberInteractor.saveWithEmail(phoneNumberWithEmailParameter)) {
        PhoneNumberState.Verified -> SavePhoneNumberState.Failed
        else -> SavePhoneNumberState.Saved
      }
    }
  }

  fun loadEmailValidationInfo() {
    viewModelScope.launch(dispatcher) {
      // No loading value is set before the call, so the flow keeps its previous value until the
      // result arrives. Success copies the address and card flag into the display model, and
      // ActiveEmailNone becomes Unavailable.
      mutableEligibilityState.value =
        when (val emailResult = eligibilityNewAnrInteractor.toEmailResult()) {
          is ActiveEmailResult.Success -> {
            EmailValidationUiState.EmailValidationSuccessUiState(
              emailValidationDisplayModel =
              EmailValidationDisplayModel(
                activeEmailAddress = emailResult.activeEmailAddress,
                isCardRequired = emailResult.cardRequired,
              ),
            )
          }
          ActiveEmailResult.ActiveEmailNone -> EmailValidationUiState.Unavailable
        }
    }
  }
}
