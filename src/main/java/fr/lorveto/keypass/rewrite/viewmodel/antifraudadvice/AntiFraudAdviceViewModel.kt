package fr.lorveto.keypass.rewrite.viewmodel.antifraudadvice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.keypass.rewrite.domain.AntiFraudAdvice
import fr.lorveto.keypass.rewrite.domain.model.AntiFraudAdviceModel
import fr.lorveto.keypass.rewrite.interactor.AntiFraudAdviceInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Anti fraud view model.
 *
 * @property interactor The anti fraud advice interactor.
 * @property dispatcher The dispatcher.
 */
internal class AntiFraudAdviceViewModel(
    private val interactor: AntiFraudAdviceInteractor,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /** Anti fraud state. */
    private val mutableState = MutableStateFlow<AntiFraudAdviceState>(AntiFraudAdviceState.NoAdviceState)

    /** Readable anti fraud state. */
    val state: StateFlow<AntiFraudAdviceState> = mutableState

    /** Load Fraud screen advice. */
    fun loadAdvice() {
        // The state stays NoAdviceState until getAdvice returns; if it throws, no advice state is
        // ever published.
        viewModelScope.launch(dispatcher) {
            mutableState.value = AntiFraudAdviceState.AdviceState(adviceModel = interactor.getAdvice().toAdviceModel())
        }
    }
}

/**
 * The description becomes the link field and the label becomes the button text.
 */
private fun AntiFraudAdvice.toAdviceModel() = AntiFraudAdviceModel(
    description = description,
    label = label,
    title = title
)
