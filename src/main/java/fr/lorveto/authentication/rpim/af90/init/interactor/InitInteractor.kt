/*
 * Runs the init step by reading the session's authId, asking the repositories for SCA data and
 * ending each path in a presenter call. start first requests an SMS SCA, then fetches the SCA
 * details and hands their scaContext to sendSmsCode. handleDigitalKey skips that request and
 * routes the fetched details by ScaType. Both entry points share fetchScaDetails, which stores
 * scaContext in the session as otpValue before running its callback; on a failed fetch it shows a
 * failure and clears the session.
 */
package fr.lorveto.authentication.rpim.af90.init.interactor

import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.authentication.rpim.af90.init.domain.Af90ScaDetails
import fr.lorveto.authentication.rpim.af90.init.domain.ScaType
import fr.lorveto.authentication.rpim.af90.init.infrastructure.InitPresenter
import fr.lorveto.authentication.rpim.af90.init.repository.Af90PutScaRepository
import fr.lorveto.authentication.rpim.af90.init.repository.Af90PutScaResult
import fr.lorveto.authentication.rpim.af90.init.repository.Af90ScaRepository
import fr.lorveto.authentication.rpim.af90.init.repository.Af90ScaResult
import fr.lorveto.keypass.rewrite.domain.ActivationState
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.exhaustive

class InitInteractor(
    private val initPresenter: InitPresenter,
    private val initRepository: Af90ScaRepository,
    private val af90PutScaRepository: Af90PutScaRepository,
    private val keypassRewriteStatusFacade: StatusChecker,
    private val inMemory: Af90Session,
    private val deviceManager: DeviceInfoManager
) {

    fun handleDigitalKey() {
        fetchScaDetails { scaDetails ->
            processSca(scaDetails.scaContext, scaDetails.scaType)
        }
    }

    fun start() {
        // A null authId sends nothing and ends in showFailure.
        inMemory.authId?.let { authId ->
            when (af90PutScaRepository.requestSmsSca(authId)) {
                // sendSmsCode receives the fetched scaContext as its phoneNumber, not a value from
                // this request's result.
                Af90PutScaResult.Success -> fetchScaDetails { scaDetails ->
                    sendSmsCode(scaDetails.scaContext)
                }
                Af90PutScaResult.MaxSendReached -> initPresenter.showMaxSendReached()
                Af90PutScaResult.NoAf90Means -> initPresenter.showNoAf90Means()
                Af90PutScaResult.Failure -> initPresenter.showFailure()
            }.exhaustive
        } ?: initPresenter.showFailure()
    }

    private fun processSca(transactionId: String, scaType: ScaType) {
        when (scaType) {
            ScaType.DIGITAL_KEY -> {
                when (keypassRewriteStatusFacade.getStatus()) {
                    // Current and old activation states both show the session challenge, not
                    // scaContext; without a challenge the flow shows failure.
                    ActivationState.ACTIVATE, ActivationState.OLD_ACTIVATE -> inMemory.challenge?.let {
                        initPresenter.showTransaction(it)
                    } ?: initPresenter.showFailure()
                    ActivationState.NOT_ACTIVATE, ActivationState.OLD_NOT_ACTIVATE -> initPresenter.showFailure()
                    ActivationState.ACTIVATE_ON_OTHER_DEVICE, ActivationState.OLD_ACTIVATE_ON_OTHER_DEVICE ->
                        initPresenter.showActivateOnOtherDevice()
                }
            }
            ScaType.SMS_CODE -> sendSmsCode(transactionId)
        }.exhaustive
    }

    /**
     * Both callers pass a lambda; with null, a success would only store otpValue.
     */
    private fun fetchScaDetails(routine: ((Af90ScaDetails) -> Unit)?) {
        when (val result = resolveAf90State()) {
            is Af90ScaResult.Success -> {
                // Stored before the callback, so it is set even when the callback then shows a
                // failure.
                inMemory.otpValue = result.scaEntity.scaDetails.scaContext
                routine?.invoke(result.scaEntity.scaDetails)
            }
            is Af90ScaResult.Failure -> {
                initPresenter.showFailure()
                // Only this fetch failure clears the session; the other failure paths leave it
                // intact.
                inMemory.clear()
            }
        }.exhaustive
    }

    private fun sendSmsCode(phoneNumber: String) {
        // Only phones get the confirmation, which the presenter masks, e.g. 0612345678 becomes **
        // ** ** 56 78.
        if (deviceManager.isPhone) {
            initPresenter.showSmsCodeSent(phoneNumber)
        } else {
            initPresenter.showSmsNotAvailable()
        }
    }

    /**
     * A missing authId yields Failure without calling the repository.
     */
    private fun resolveAf90State(): Af90ScaResult = inMemory.authId?.let {
        initRepository.fetchSca(it)
    } ?: Af90ScaResult.Failure
}
