/*
 * Creates a dispute from the state held in ConfigurationInMemory and reports the outcome to the
 * presenter. The request builder runs first, then the repository sends the request. On success, a
 * recap joins the server's folder date and reference with the in-memory reason, card and summed
 * operation amount. On failure, the exception goes to the presenter's error display.
 */
package fr.lorveto.smartcontestation.configuration.createdispute.interactor

import fr.lorveto.shared.exhaustive
import fr.lorveto.smartcontestation.common.domain.SmartContestationCreateDisputeRecap as CreateDisputeRecap
import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory
import fr.lorveto.smartcontestation.configuration.createdispute.infrastructure.CreateDisputePresenter
import fr.lorveto.smartcontestation.configuration.createdispute.repository.CreateDisputeRepository
import fr.lorveto.smartcontestation.configuration.createdispute.repository.CreateDisputeResult
import java.math.BigDecimal

class CreateDisputeInteractor(
    private val presenter: CreateDisputePresenter,
    private val repository: CreateDisputeRepository,
    private val inMemory: ConfigurationInMemory,
    private val requestBuilder: CreateDisputeRequestBuilder
) {

    fun createDispute() {
        val request = requestBuilder.buildRequest()
        when (val result = repository.create(request)) {
            is CreateDisputeResult.Success -> {
                // The total starts at zero, so an empty selection gives 0. For example, selected
                // operations of 10.50 and 4.50 sum to 15.00, and BigDecimal keeps the addition
                // exact.
                var amount = BigDecimal.valueOf(0)
                inMemory.selectedOperations.forEach { (_, u) ->
                    amount += u.amount
                }
                presenter.presentRecap(CreateDisputeRecap(
                    result.disputeFolderCreationDate,
                    result.disputeFolderReference,
                    inMemory.selectedReasonLabel,
                    inMemory.selectedReasonCode,
                    amount,
                    inMemory.selectedCard.maskedPan,
                    inMemory.selectedCard.cardType
                ))
            }
            is CreateDisputeResult.Failure -> {
                presenter.showError(result.exception)
            }
        }.exhaustive
    }
}
