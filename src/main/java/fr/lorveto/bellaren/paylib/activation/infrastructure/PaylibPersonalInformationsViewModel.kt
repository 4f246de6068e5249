/*
 * Turns the account data returned by AccountListInteractor into a display model and publishes it
 * through a state flow. Loading moves the state to Loading, then to Success or Empty; resetState
 * returns it to Idle. selectAccount passes the choice straight to the interactor and leaves the
 * state unchanged.
 */
package fr.lorveto.bellaren.paylib.activation.infrastructure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.bellaren.paylib.activation.interactor.AccountListInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PaylibPersonalInformationsViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: AccountListInteractor
) : ViewModel() {

    private val mutableState =
        MutableStateFlow<PersonalInformationsState>(PersonalInformationsState.Idle)
    val state: StateFlow<PersonalInformationsState> = mutableState

    fun loadPersonalInformations() {
        viewModelScope.launch(dispatcher) {
            mutableState.value = PersonalInformationsState.Loading
            val result = interactor.getAccountInfo()
            // Success needs both a non-null user and at least one account; anything else, even a
            // user with no accounts, yields Empty.
            if (result.accounts.isNotEmpty() && result.user != null) {
                // Each account label is supportTypeAccount, a space, "N", then
                // cypheredSupportType; the selected index is copied as is.
                mutableState.value = PersonalInformationsState.Success(
                    PaylibPersonalInformationsDisplayModel(
                        displayedName = joinCivilityAndName(
                            result.user.civility,
                            result.user.lastName
                        ),
                        telephoneNumber = result.user.telephoneNumber,
                        accounts = result.accounts.map { "${it.supportTypeAccount} N${it.cypheredSupportType}" },
                        selectedAccountIndex = result.selectedAccountIndex
                    )
                )
            } else {
                mutableState.value = PersonalInformationsState.Empty
            }
        }
    }

    fun selectAccount(index: Int) {
        interactor.selectAccount(index)
    }

    fun resetState() {
        mutableState.value= PersonalInformationsState.Idle
    }

    /**
     * Civility "Mr" with name "Smith" gives "Mr Smith"; a null civility gives just "Smith".
     */
    private fun joinCivilityAndName(maybeCivility: String?, name: String): String {
        return maybeCivility?.let { civility -> "$civility $name" }
            ?: name
    }
}
