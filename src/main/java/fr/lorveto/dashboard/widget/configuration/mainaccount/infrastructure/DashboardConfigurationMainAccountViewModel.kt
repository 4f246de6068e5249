/*
 * Loads the selected main account once when the view model is created. It publishes its formatted
 * number and owner name as MainAccountState through a StateFlow that starts as Initial.
 */
package fr.lorveto.dashboard.widget.configuration.mainaccount.infrastructure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.comptes.interactors.WeatherPrefInteractor
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.toTitleCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DashboardConfigurationMainAccountViewModel(
  private val dispatcher: CoroutineDispatcher,
  private val accountNumberFormatter: MaskedNumberFormatter,
  private val interactor: WeatherPrefInteractor
) : ViewModel() {
  companion object {}

  private val mutableState = MutableStateFlow<MainAccountState>(MainAccountState.Initial)
  val state: StateFlow<MainAccountState> = mutableState

  init {
    loadMainAccountData()
  }

  fun loadMainAccountData() {
    viewModelScope.launch(dispatcher) {
      val mainAccount = interactor.getSelectedAccount()

      // A space is used only when both names are non-blank. A blank first name then yields just
      // the last name, with no leading space, before title-casing.
      var joinChar = ""
      if(mainAccount.owner.firstName.isNotBlank() && mainAccount.owner.lastName.isNotBlank()) {
        joinChar = " "
      }

      mutableState.value = MainAccountState.Success(
        accountNumber = accountNumberFormatter.formatFull(mainAccount.accountNumber),
        accountOwnerName = listOf(mainAccount.owner.firstName, mainAccount.owner.lastName)
          .joinToString(joinChar)
          .toTitleCase()
      )
    }
  }
}
