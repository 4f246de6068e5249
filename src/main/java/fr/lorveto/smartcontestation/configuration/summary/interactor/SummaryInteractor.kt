/*
 * Builds a contestation summary from the shared ConfigurationInMemory and passes it to the
 * presenter, then decides whether submitting is allowed. The selected card, reason and operations
 * must be filled in before showSummary is called, because it reads them directly. Both public
 * actions depend on requiresCardOpposition, which checks the chosen reason code against a fixed
 * list.
 */
package fr.lorveto.smartcontestation.configuration.summary.interactor

import fr.lorveto.smartcontestation.common.domain.SmartContestationSummary
import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory
import fr.lorveto.smartcontestation.configuration.summary.infrastructure.SummaryViewPresenter

import java.math.BigDecimal

class SummaryInteractor(
    private val presenter: SummaryViewPresenter,
    private val configurationInMemoryRepository: ConfigurationInMemory
) {

    fun showSummary() {
        // The contested amount starts from zero and adds each selected operation's amount. For
        // example, operations of 10.50 and 4.50 give 15.00, and no operations give zero.
        val configuration = SmartContestationSummary(
            cardName = with(configurationInMemoryRepository.selectedCard) {
                productType
            },
            cardNumber = configurationInMemoryRepository.selectedCard.maskedPan,
            reasonCode = configurationInMemoryRepository.selectedReasonCode,
            reasonLabel = configurationInMemoryRepository.selectedReasonLabel,
            numberOperationsContested = configurationInMemoryRepository.selectedOperations.size,
            amountContested = configurationInMemoryRepository.selectedOperations.values.fold(BigDecimal.valueOf(0),
                { total, value -> total.add(value.amount) }),
            amountCorrect = configurationInMemoryRepository.recognizedAmount,
            reasonPrecisions = configurationInMemoryRepository.description,
            attachments = configurationInMemoryRepository.attachments,
            disclaimerText = configurationInMemoryRepository.disclaimerText,
            cardType = with(configurationInMemoryRepository.selectedCard) {
                cardType
            }
        )
        presenter.showSummary(configuration)
        // Once the summary is shown, reasons that need card opposition also call showLoadingError
        // on the presenter.
        if (requiresCardOpposition()) {
            presenter.showLoadingError()
        }
    }

    fun updateContinueState(isContestationDisclaimerChecked: Boolean, isCardOppositionConsentChecked: Boolean) {
        // With an opposition reason, both boxes must be checked. Otherwise only the disclaimer
        // counts. For example, "M001" with the disclaimer checked but no consent gives false.
        presenter.setSubmitEnabled((
            requiresCardOpposition() && isContestationDisclaimerChecked && isCardOppositionConsentChecked
            ) || (
            !requiresCardOpposition() && isContestationDisclaimerChecked
        ))
    }

    // Reason codes for which the card has to be opposed
    fun requiresCardOpposition(): Boolean {
        // The match is exact and case-sensitive, so "m001" does not require opposition.
        return configurationInMemoryRepository.selectedReasonCode in listOf("M006", "M002", "M001")
    }

    companion object {}
}
