/*
 * Repeatedly submits the same ceiling update without a credential until the server reports a final
 * state, sleeping through Sleeper before each call. Each attempt rebuilds the request from the
 * PollStatusConfiguration and maps the response to a WaitingResult. A volatile cancelled flag lets
 * another thread end the loop.
 */
package fr.lorveto.bellaren.card.ceilings.update.waiting.domain

import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateConfiguration
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateSync
import fr.lorveto.core.repository.card.ceiling.CeilingUpdateResult
import fr.lorveto.shared.android.coroutines.Sleeper
import fr.lorveto.shared.android.managers.DeviceInfoManager

class WaitingInteractor(
    private val cardCeilingUpdateValidationRepository: CardCeilingUpdateSync,
    private val deviceManager: DeviceInfoManager,
    private val delayManager: Sleeper
) {

    @Volatile
    private var cancelled = false

    // Polls every 5 seconds while the update is pending, for at most 60 attempts or until cancelled
    fun pollStatus(pollStatusConfiguration: PollStatusConfiguration): WaitingResult {
        var tryCount = 0
        // Resetting here means a cancel made before this call does not stop the new run.
        cancelled = false
        while (true) {
            // The pause comes before every request, including the first, so 60 Pending answers
            // take at least 300 seconds of sleeping.
            delayManager.sleep(5000)
            when (
                val response = cardCeilingUpdateValidationRepository.syncCeilingUpdate(
                    CardCeilingsUpdateConfiguration(
                        card = pollStatusConfiguration.cardId,
                        canal = toDeviceType(deviceManager.isTablet),
                        paymentCeiling = pollStatusConfiguration.paymentValue,
                        withdrawalCeiling = pollStatusConfiguration.withdrawalValue,
                        date = pollStatusConfiguration.date,
                        scaId = pollStatusConfiguration.scaId,
                        credential = null
                    )
                )
            ) {
                is CeilingUpdateResult.Success -> {
                    // Every exit also sets cancelled, so the flag reads true after any run has
                    // returned.
                    cancel()
                    return WaitingResult.Accepted(response.ceilingUpdateLabel)
                }

                CeilingUpdateResult.Pending -> {
                    // The counter only grows on Pending, and cancellation is only checked here. A
                    // cancel during the sleep still lets one more request go out, and a final
                    // answer from that request wins. The 60th Pending answer returns Rejected.
                    if (++tryCount >= 60 || cancelled) {
                        cancel()
                        return WaitingResult.Rejected
                    }
                }

                CeilingUpdateResult.Expired -> {
                    cancel()
                    return WaitingResult.Rejected
                }

                CeilingUpdateResult.Failed -> {
                    cancel()
                    return WaitingResult.Failed
                }

                CeilingUpdateResult.Cancelled -> {
                    cancel()
                    return WaitingResult.Cancelled
                }

                else -> {
                    cancel()
                    return WaitingResult.Unknown
                }
            }
        }
    }

    fun toDeviceType(isTablet: Boolean) =
        if (isTablet) CardCeilingsConfiguration.Canal.TABLET else CardCeilingsConfiguration.Canal.SMARTPHONE

    fun cancel() {
        cancelled = true
    }

    companion object {}
}
