/*
 * Checks an activation code typed by the user against the enrolment service and publishes the
 * outcome as an ActivationStep2State flow that the screen observes. checkOtp runs the check in
 * viewModelScope on the injected dispatcher. A failure's error is turned into readable text
 * through TaErrorMessageMapper. trackScreen reports the step-two screen view to analytics and does
 * not depend on the check.
 */
package fr.lorveto.keypass.rewrite.viewmodel.enrolment.step2

import androidx.lifecycle.viewModelScope
import fr.lorveto.keypass.rewrite.TaErrorMessageMapper
import fr.lorveto.keypass.rewrite.analytics.domain.AnalyticsLabels
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceDataResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.enrolment.TaEnrolmentInteractor
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.analytics.Form
import fr.lorveto.shared.android.viewmodel.AnalyticsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class ActivationStep2ViewModel(
    private val interactorEnrolmentTA: TaEnrolmentInteractor,
    private val errorTATransformer: TaErrorMessageMapper,
    analyticsWrapper: AnalyticsTracker2,
    private val analyticsDataTransformer: AnalyticsLabels,
    private val dispatcher: CoroutineDispatcher,
) : AnalyticsViewModel(analyticsWrapper) {
    /**
     * Starts as Loading, so observers see a pending state until checkOtp has produced a result.
     */
    private val mutableState = MutableStateFlow<ActivationStep2State>(ActivationStep2State.Loading)
    val state: StateFlow<ActivationStep2State> = mutableState

    fun trackScreen() {
        trackScreen(
            `in` = "Profil",
            screen = "Profil/cle digitale/enrolement/etape 2 code activation",
            form = Form(
                name = analyticsDataTransformer.enrollmentLabel(),
                step = "Etape 2"
            )
        )
    }

    /**
     * Each call starts its own coroutine, and every coroutine writes its result to the same flow,
     * so when calls overlap the one that finishes last decides the state.
     */
    fun checkOtp(otp: String) {
        viewModelScope.launch(dispatcher) {
            // Reset to Loading first so that a previous Success or error is not shown while this
            // code is being checked.
            mutableState.value = ActivationStep2State.Loading

            // The when is used as an expression without an else, so it must cover both
            // ServiceDataResult cases.
            mutableState.value = when (val result = interactorEnrolmentTA.enrolWithOtp(otp)) {
                is ServiceDataResult.ServiceDataSuccess -> ActivationStep2State.Success
                is ServiceDataResult.ServiceDataFailure -> ActivationStep2State.ErrorWithMessage(
                    errorTATransformer.getMessageForException(result.error)
                )
            }
        }
    }


}
