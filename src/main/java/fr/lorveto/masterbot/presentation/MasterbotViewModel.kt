/*
 * Exposes the bot's start-up status to the UI as a state flow and forwards user actions to the
 * interactor. The state starts as Loading and changes once loadMasterbotStatus has run initBot,
 * which maps the returned init event to a presentation state. Initialization, message sending and
 * stopping run on the injected dispatcher inside viewModelScope, so they are cancelled when the
 * ViewModel is cleared. Displaying a message, selecting an option and rating call the interactor
 * synchronously.
 */
package fr.lorveto.masterbot.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.masterbot.bot.init.domain.InitEvent
import fr.lorveto.masterbot.bot.init.presentation.InitPresentationState
import fr.lorveto.masterbot.interactor.MasterbotInteractor
import fr.lorveto.masterbot.payload.QuickReplyOption
import fr.lorveto.masterbot.payload.QuickReplyOptionViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MasterbotViewModel(
    private val interactor: MasterbotInteractor,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    private val mutableState: MutableStateFlow<InitPresentationState> =
        MutableStateFlow(InitPresentationState.Loading)
    /**
     * Read-only view of mutableState for observers.
     */
    val state: StateFlow<InitPresentationState> = mutableState

    fun loadMasterbotStatus() {
        viewModelScope.launch (dispatcher) {
            val event = interactor.initBot()
            // Retry hides the bot rather than showing an error; only Stop maps to Failed.
            mutableState.value = when (event) {
                is InitEvent.Retry -> InitPresentationState.Hidden
                is InitEvent.Start -> InitPresentationState.Ready
                is InitEvent.Stop -> InitPresentationState.Failed
            }
        }
    }

    fun sendUserMessage(userMessage: String) {
        interactor.displayUserMessage(userMessage)
    }

    fun selectOption(index: Int, clickedOption: QuickReplyOptionViewModel) {
        // The interactor works on the payload's option: the displayed texts go back with the payload and url.
        interactor.onOptionClicked(
            index,
            QuickReplyOption(clickedOption.text, clickedOption.selectedText, clickedOption.payload, clickedOption.url)
        )
    }

    fun rateMessage(index: Int, rating: Int) {
        interactor.sendRating(index, rating)
    }

    fun sendMessage(userMessage: String) {
        viewModelScope.launch (dispatcher) {
            interactor.sendUserMessage(userMessage)
        }
    }

    fun stopConversation() {
        viewModelScope.launch (dispatcher) {
            interactor.connectStomp()
        }
    }
}
