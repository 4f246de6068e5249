/*
 * Drives the second enrolment stage as a cold Flow of ActivationStatus. activate checks the TA
 * enrolment status, then getStatus polls the configuration result every 500 ms and emits progress
 * until the result fails or succeeds. On success, resolveStatus syncs the profile for the
 * manager's idTelematic and confirms the enrolment. resolveConfigStatus then calls
 * getTokenByPushToken with the configured keyPassId and asks the manager to refresh the profile.
 * Each failure along this chain becomes NotStarted, so the last status a collector sees is either
 * NotStarted or Completed.
 */
package fr.lorveto.keypass.rewrite.interactor

import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.domain.ConfirmEnrolmentResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.ServiceResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ConfigurationResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceEnrolmentResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile.ProfileOutcome
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base.TaBaseInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.enrolment.TaEnrolmentInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile.TaProfileInteractor
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.EnrolmentMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class KeypassRewriteActivationInteractor(
    val interactorEnrolmentTA : TaEnrolmentInteractor,
    val interactorProfileTA : TaProfileInteractor,
    val interactorConfirmEnrolment : ConfirmEnrolmentInteractor,
    private val interactorBaseTA: TaBaseInteractor,
    private val keypassRewriteManager: KeypassRewriteManager,
    private val keyPassConfig: KeyPassConfig,
) {

    /**
     * Check configuration of the TA and emits corresponding activation status
     */
    private suspend fun getStatus(
        confirmEnrolmentFlow: FlowCollector<ActivationStatus>,
        mode : EnrolmentMode
    ) {
        // The loop ends only on ConfigurationFailure or ConfigurationSuccess; as long as the TA
        // keeps reporting download or installation progress, it keeps polling with no attempt
        // count.
        var isCompleted = false
        while (!isCompleted) {
            val result = interactorEnrolmentTA.getEnrolmentResult()

            when (result) {
                    is ConfigurationResult.ConfigurationFailure -> {
                        confirmEnrolmentFlow.emit(ActivationStatus.NotStarted)
                        isCompleted = true
                    }
                is ConfigurationResult.ConfigurationDownloadInProgress -> {
                    // The download and installation phases map to the same status, so the
                    // collector sees a single progress stream.
                    confirmEnrolmentFlow.emit(ActivationStatus.DownloadAndInstallationInProgress(result.percentage))
                }
                is ConfigurationResult.ConfigurationInstallationInProgress -> {
                    confirmEnrolmentFlow.emit(ActivationStatus.DownloadAndInstallationInProgress(result.percentage))
                }
                is ConfigurationResult.ConfigurationSuccess -> {
                    // resolveStatus is not a suspend function, so the profile sync, confirmation
                    // and token calls all run inside the collecting coroutine before this emit.
                    confirmEnrolmentFlow.emit(
                        resolveStatus(result.token, result.signature, mode)
                    )
                    // The flag does not leave the loop at once: the 500 ms delay below still runs
                    // one more time before the loop exits and the flow completes.
                    isCompleted = true
                }
            }

            // Wait proc activation
            delay(500)
        }
    }

    /**
     * Only the Loading outcome of the profile sync leads on to confirmation. For example, if the
     * sync returns Idle, the result is NotStarted and the confirm call is never made.
     */
    fun resolveStatus(
        jetonEnrolSea: String,
        jetonEnrolSeaSignature: String,
        mode : EnrolmentMode
    ): ActivationStatus {
        //  Check status of current profile
        val activationStatus = when (interactorProfileTA.syncProfileByIdTelematic(keypassRewriteManager.idTelematic)) {
            is ProfileOutcome.Loading -> {
                // Confirm the enrolment and map success/failure.
                when (interactorConfirmEnrolment.confirmEnrolment(
                        jetonEnrolSea = jetonEnrolSea,
                        jetonEnrolSeaSignature = jetonEnrolSeaSignature,
                        modeActivation = mode
                    )) {
                    is ConfirmEnrolmentResult.Success -> {
                        // A successful confirmation is not enough by itself; the result becomes
                        // Completed only if the token call also succeeds.
                        resolveConfigStatus()
                    }
                    else -> ActivationStatus.NotStarted
                }
            }
            is ProfileOutcome.ProfileOutcomeFailure -> {
                // Could not load the profile
                ActivationStatus.NotStarted
            }
            ProfileOutcome.Idle -> {
                ActivationStatus.NotStarted
            }
        }

        return  activationStatus
    }

    private fun resolveConfigStatus() : ActivationStatus {
        // Register the token in the backend
        val subject = keyPassConfig.keyPassId ?: return ActivationStatus.NotStarted
        return when (interactorBaseTA.getTokenByPushToken(subject)) {
            is ServiceResult.Success -> {
                // Everything went fine. Ask the manager to refresh the profile
                keypassRewriteManager.refreshProfile()
                // refreshProfile is requested before Completed is returned, so the refresh has
                // already been asked for when the collector receives Completed.
                ActivationStatus.Completed
            }
            is ServiceResult.Failure -> {
                // Register to the backend failed
                ActivationStatus.NotStarted
            }
        }
    }

    /**
     * Second stage of enrolment : waiting download & install of configuration is done
     */
    fun activate(
        mode : EnrolmentMode
    ) : Flow<ActivationStatus> = flow {
        // This runs when the flow is collected, not when activate is called; each new collection
        // repeats the whole sequence from here.
        when (interactorEnrolmentTA.getEnrolmentStatus()) {
            is ServiceEnrolmentResult.ServiceEnrolmentSuccess -> {
                getStatus(confirmEnrolmentFlow = this, mode = mode)
            }
            is ServiceEnrolmentResult.ServiceEnrolmentFailure -> {
                // Enrolement failed : notifies error & stop
                emit(ActivationStatus.NotStarted)
            }
        }
    }

    companion object
}
