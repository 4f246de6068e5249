/*
 * Holds the cards screen state, starting at Loading and exposed read-only through state.
 * Construction starts a load on the injected dispatcher, which maps the loaded cards and session
 * date into a display model and publishes Empty, Ready or LoadError.
 */
package fr.lorveto.mescomptes.card.refonte

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.card.interactor.CardInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CardsViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val cardsListInteractor: CardInteractor,
    private val cardsTransformer: CardDisplayMapper
) : ViewModel() {

    private val uiState = MutableStateFlow<CardsState>(CardsState.Loading)
    val state = uiState.asStateFlow()

    init {
        loadsCards()
    }

    /**
     * Calling again does not reset the state to Loading; the previous state stays until the new
     * result replaces it.
     */
    fun loadsCards() {
        viewModelScope.launch(dispatcher) {
            uiState.value = try {
                val cardsList = cardsTransformer.toCardsDisplayModel(
                    cardsListInteractor.loadCards(),
                    cardsListInteractor.getSessionDate()
                )
                // No owner group in the mapped model gives Empty; otherwise the whole model is
                // wrapped in Ready.
                if (cardsList.cardsByOwner.isEmpty()) CardsState.Empty else CardsState.Ready(cardsList)
            } catch (exception: Exception) {
                // Any failure while loading is shown as a generic error state
                CardsState.LoadError
            }

        }
    }
}
