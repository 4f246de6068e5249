/*
 * Runs activation for a chosen mode and turns the interactor's stream of ActivationStatus values
 * into EnrolmentState2 values on a StateFlow that starts at Idle. Completed maps to Pending, and
 * progress passes its percentage through unchanged. NotStarted first drops the enrolment for the
 * manager's telematic id, then publishes a brand error message. reset returns the screen to Idle,
 * for example after an error has been shown.
 */
package fr.lorveto.keypass.rewrite.viewmodel.enrolment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.keypass.rewrite.BrandMessageProvider
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.interactor.ActivationStatus
import fr.lorveto.keypass.rewrite.interactor.KeypassRewriteActivationInteractor
import fr.lorveto.keypass.rewrite.interactor.TelematicEnrolmentInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class KeypassRewriteActivationViewModel(
    private val activationInteractor: KeypassRewriteActivationInteractor,
    private val activationErrorTransformer: BrandMessageProvider,
    private val interactorDeleteEnrolment: TelematicEnrolmentInteractor,
    private val keypassRewriteManager: KeypassRewriteManager,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Written both from the collecting coroutine and from reset, so the last write wins.
     */
    private val mutableState = MutableStateFlow<EnrolmentState2>(EnrolmentState2.Idle)
    val state: StateFlow<EnrolmentState2> = mutableState

    fun activate(mode: EnrolmentMode) {
        viewModelScope.launch(dispatcher) {
            // Each emitted status replaces the state in order, and the coroutine lasts until the
            // flow completes or viewModelScope is cancelled.
            activationInteractor.activate(mode)
                .collect {
                    mutableState.value = when (it) {
                        is ActivationStatus.Completed -> EnrolmentState2.Pending
                        is ActivationStatus.DownloadAndInstallationInProgress -> EnrolmentState2.DownloadAndInstallationInProgress(percentage = it.percentage)
                        is ActivationStatus.NotStarted -> {
                            // Activation failed: drop the enrolment before reporting the error
                            interactorDeleteEnrolment.enrol(keypassRewriteManager.idTelematic)
                            EnrolmentState2.ErrorWithMessage(activationErrorTransformer.getErrorMessage())
                        }
                    }
                }
        }
    }

    fun reset() {
        mutableState.value = EnrolmentState2.Idle
    }

}
