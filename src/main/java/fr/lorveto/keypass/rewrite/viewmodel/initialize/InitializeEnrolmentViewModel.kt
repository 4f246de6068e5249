/*
 * Runs the enrolment start-up chain and publishes its result as an InitializeState flow.
 * initializeEnrolment sets Loading and then calls the init interactor. On success it requests the
 * enrolment confirmation, then enrols with the returned token and signature, and then saves the
 * profile. If the enrolment response carries the reactEligibility entry, it also checks for
 * third-token data to decide whether the key is already active on another device. Each failure
 * along the chain becomes ErrorWithMessage, using either the error mapper or a string resource.
 * Every step runs in one coroutine on the injected dispatcher, and only the final state is
 * published.
 */
package fr.lorveto.keypass.rewrite.viewmodel.initialize

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import fr.lorveto.keypass.rewrite.AppResourceIds
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.TaErrorMessageMapper
import fr.lorveto.keypass.rewrite.domain.InitEnrolmentResult
import fr.lorveto.keypass.rewrite.interactor.InitEnrolmentInteractor
import fr.lorveto.keypass.rewrite.repository.initenrolment.KeypassInitializeEnrolmentData
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.ServiceResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceDataResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceStatusResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base.TaBaseInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.enrolment.TaEnrolmentInteractor
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.viewmodel.AnalyticsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class InitializeEnrolmentViewModel(
    private val interactor: InitEnrolmentInteractor,
    private val interactorBaseTA: TaBaseInteractor,
    private val interactorEnrolmentTA: TaEnrolmentInteractor,
    private val interactorStorageInteractor: ProfileInteractor,
    private val resources: Resources,
    private val errorTATransformer: TaErrorMessageMapper,
    private val keypassRewriteManager: KeypassRewriteManager,
    analyticsWrapper: AnalyticsTracker2,
    private val dispatcher: CoroutineDispatcher
) : AnalyticsViewModel(analyticsWrapper) {
    private companion object {
        /**
         * The response entry's key is compared with this name; only its presence matters, not its
         * value.
         */
        private const val KEY_ACTIVATION_TYPE = "reactEligibility"
    }

    /**
     * Idle until initializeEnrolment is first called, which then moves the state to Loading.
     */
    private val mutableState = MutableStateFlow<InitializeState>(InitializeState.Idle)
    val state: StateFlow<InitializeState> = mutableState

    /**
     * The confirmation is requested before any enrolment; if it fails, the token from the init
     * response is never used.
     */
    private fun mapEnrolmentResponse(response: InitEnrolmentResult.Success): InitializeState {
        return when (val confirmationResult = interactorEnrolmentTA.getEnrolmentConfirmation()) {
            is ServiceStatusResult.ServiceStatusSuccess -> {
                handleEnrolmentData(response.enrolmentData)
            }

            is ServiceStatusResult.ServiceStatusFailure -> InitializeState.ErrorWithMessage(
                errorTATransformer.getMessageForException(confirmationResult.error)
            )
        }
    }

    /**
     * nonHolder only decides whether the button tap is tracked; the enrolment steps are the same
     * either way.
     */
    fun initializeEnrolment(nonHolder: Boolean) {
        // Analytics
        if (nonHolder) {
            trackButton(
                button = "Cle digitale non detenteurs - activer cle sur ce mobile",
            )
        }
        viewModelScope.launch(dispatcher) {
            mutableState.value = InitializeState.Loading

            // The flag read from keypassRewriteManager is passed to the init interactor at the
            // moment of the call.
            mutableState.value = when (val initEnrolmentResult = interactor.initEnrolment( keypassRewriteManager.isConfigFlagSet)) {
                is InitEnrolmentResult.Success -> {
                    mapEnrolmentResponse(initEnrolmentResult)
                }

                is InitEnrolmentResult.Cancelled ->
                    InitializeState.ErrorWithMessage(resources.getString(AppResourceIds.keypass_error_missing_anr))

                is InitEnrolmentResult.Blocked -> InitializeState.ErrorWithMessage(
                    resources.getString(AppResourceIds.keypass_error_too_high_risk_score)
                )

                is InitEnrolmentResult.UnexpectedReturnCode -> InitializeState.ErrorWithMessage(
                    errorTATransformer.getMessageForErrorCode(initEnrolmentResult.code)
                )

                else -> {
                    InitializeState.ErrorWithMessage(resources.getString(AppResourceIds.keypass_error_message_generic))
                }
            }

        }
    }

    /**
     * Enrols using the token and signature from the init response; the phone number from the same
     * response is reused in the profile and in the resulting state.
     */
    private fun handleEnrolmentData(enrolmentData: KeypassInitializeEnrolmentData): InitializeState {
        return when (val enrolResult = interactorEnrolmentTA.enrolWithBelToken(enrolmentData.token, enrolmentData.tokenSignature)) {

            is ServiceDataResult.ServiceDataSuccess -> {
                // The profile is saved as soon as enrolment succeeds, before the eligibility
                // check, so it is kept even when the outcome is KeyActivatedElsewhere.
                interactorStorageInteractor.saveProfile(keypassRewriteManager.idTelematic, keypassRewriteManager.configValue, enrolmentData.anonymousAnrPhoneNumber)
                    // We check if the key was activated elsewhere
                val key = KEY_ACTIVATION_TYPE
                //find if there is a reactEligibility parameter
                val reActEligibility =
                    enrolResult.responseList.find { it.key == key }
                // Without the entry, enrolment ends normally. For example, a responseList with no
                // reactEligibility key gives EnrolmentInitialized(phone number).
                if (reActEligibility != null) {
                    resolveActivatedElsewhere(enrolmentData.anonymousAnrPhoneNumber)
                } else {
                    InitializeState.EnrolmentInitialized(enrolmentData.anonymousAnrPhoneNumber)
                }

            }

            is ServiceDataResult.ServiceDataFailure -> InitializeState.ErrorWithMessage(
                errorTATransformer.getMessageForException(enrolResult.error)
            )
        }
        
    }

    /**
     * Records the activated-elsewhere screen view before querying, so it is logged whatever the
     * query returns.
     */
    private fun resolveActivatedElsewhere(
        phoneNumber: String
    ): InitializeState {
            //Analytics
            trackScreen(
                `in` = "Profil",
                screen = "Profil/cle digitale/cle activee ailleurs",
            )
            // A failed third-token query is not shown as an error; the flow falls back to a normal
            // EnrolmentInitialized.
            return when (interactorBaseTA.getThirdTokenData()) {
                is ServiceResult.Success -> {
                    InitializeState.KeyActivatedElsewhere
                }

                is ServiceResult.Failure -> InitializeState.EnrolmentInitialized(phoneNumber)
            }
    }

    /**
     * Tracks only the screen view and does not touch the state.
     */
    fun trackNonHolderActivation(){
        trackScreen(
            `in` = "Profil",
            screen = "Profil/cle digitale/activation non detenteurs",
        )
    }

}
