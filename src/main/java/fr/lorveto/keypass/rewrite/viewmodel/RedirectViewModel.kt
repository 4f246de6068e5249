/*
 * Exposes the redirection screen state as a StateFlow. It starts at InitialState and switches to
 * LoadingState as soon as redirect() is called. Once the activation status is resolved on the
 * injected dispatcher, it moves to a single result state. The resolution runs in viewModelScope,
 * so it is cancelled along with the view model.
 */
package fr.lorveto.keypass.rewrite.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.domain.ActivationState
import fr.lorveto.keypass.rewrite.interactor.KeypassRewriteStatusResolver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Redirection screen view model.
 *
 * @property interactor Interactor.
 * @property keypassRewriteManager Keypass rewrite manager.
 * @property dispatcher Coroutine dispatcher.
 */
internal open class RedirectViewModel(
    private val interactor: KeypassRewriteStatusResolver,
    private val keypassRewriteManager: KeypassRewriteManager,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    private val mutableState = MutableStateFlow<RedirectionState>(RedirectionState.InitialState)

    /** Redirection screen state. */
    val state: StateFlow<RedirectionState> = mutableState

    /** Do redirection actions. */
    fun redirect() {
        mutableState.value = RedirectionState.LoadingState

        viewModelScope.launch(dispatcher) {
            val state = when (interactor.resolveStatus()) {
                ActivationState.ACTIVATE -> RedirectionState.ActivatedState
                // All three OLD_* statuses map to the same OldKeypassState. Any status not listed
                // here falls through to NotActivatedState.
                ActivationState.OLD_NOT_ACTIVATE, ActivationState.OLD_ACTIVATE, ActivationState.OLD_ACTIVATE_ON_OTHER_DEVICE -> RedirectionState.OldKeypassState
                // This is the only result state that carries data: the manager's configEnvironment
                // is passed in as deviceName.
                ActivationState.ACTIVATE_ON_OTHER_DEVICE -> RedirectionState.ActivatedOnOtherDeviceState(keypassRewriteManager.configEnvironment)
                else -> RedirectionState.NotActivatedState
            }

            mutableState.value = state
        }
    }
}
