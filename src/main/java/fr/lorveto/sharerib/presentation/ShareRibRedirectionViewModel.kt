/*
 * Loads the RIB list when the view model is created and publishes which screen to show as a
 * StateFlow. The interactor runs on the injected dispatcher. A null result gives not-found,
 * exactly one RIB opens its detail, and any other count becomes a list of display models.
 */
package fr.lorveto.sharerib.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.sharerib.domain.RibListUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ShareRibRedirectionViewModel(
    private val dispatcher: CoroutineDispatcher,
    val interactor: RibListUseCase,
    val accountNumberFormatter: MaskedNumberFormatter
) : ViewModel() {
    private val mutableState = MutableStateFlow<RibRedirection>(RibRedirection.RibLoadingRedirection)
    val state: StateFlow<RibRedirection> = mutableState

    init {
        loadRibList()
    }

    fun loadRibList() {
        viewModelScope.launch(dispatcher) {
            val ribList = interactor.execute()
            // An empty but non-null list does not count as not found: it takes the list branch and
            // produces a list with no entries.
            mutableState.value = if (ribList != null) {
                if (ribList.size == 1) {
                    RibRedirection.RibDetailRedirection(ribList.first())
                } else {
                    RibRedirection.RibListRedirection(ribList.map {
                        // The description joins the formatted account number, a " • " separator,
                        // and the client's first and last names separated by a space.
                        RibDisplayModel(
                            label = it.label,
                            description = accountNumberFormatter.formatFull(it.accountNumber) + " • " + it.clientFirstName + " " + it.clientLastName
                        )
                    })
                }
            } else {
                RibRedirection.RibNotFoundRedirection
            }
        }
    }
}
