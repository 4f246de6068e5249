/*
 * Saves a credit-card code through the phone-number interactor and exposes the outcome as a
 * SavePhoneNumberState flow. A call to savePhoneNumberCreditCard sets Saving at once, before
 * anything suspends. It then launches on the injected dispatcher in viewModelScope and replaces
 * the state with one translated from the returned PhoneNumberState.
 */
package fr.lorveto.anr.presentation.creditcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.anr.presentation.savephonenumber.SavePhoneNumberState
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.entity.phonenumber.PhoneNumberCreditCard
import fr.lorveto.shared.repository.phonenumber.PhoneNumberState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class EnterCreditCardCodeViewModel(
  private val phoneNumberInteractor: PhoneNumberInteractor,
  private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

  /**
   * Starts at Initial, and only savePhoneNumberCreditCard writes it; the public state is a
   * read-only view of this same flow.
   */
  private val mutableState = MutableStateFlow<SavePhoneNumberState>(SavePhoneNumberState.Initial)
  val state: StateFlow<SavePhoneNumberState> = mutableState

  fun savePhoneNumberCreditCard(phoneNumberWithCInputCreditCardCodeParameter: PhoneNumberCreditCard) {
    mutableState.value = SavePhoneNumberState.Saving

    viewModelScope.launch(dispatcher) {
      val state = phoneNumberInteractor.saveCreditCard(phoneNumberWithCInputCreditCardCodeParameter)
      // Translation: Verified gives Failed, Loading gives Saved, Failed gives Invalid, Idle gives
      // Idle, and any other value gives Saved.
      mutableState.value =
        when {
          state == PhoneNumberState.Verified -> SavePhoneNumberState.Failed
          state == PhoneNumberState.Loading -> SavePhoneNumberState.Saved
          state == PhoneNumberState.Failed -> SavePhoneNumberState.Invalid
          state == PhoneNumberState.Idle -> SavePhoneNumberState.Idle
          else -> SavePhoneNumberState.Saved
        }
    }
  }
}
