/*
 * Drives a decoupled bank connection and reports each outcome to the presenter. validate sends a
 * validation request for a connection id, turns the reply into a DecoupledValidationResult and
 * passes it on. cancel asks the other repository to remove the connection and passes on the mapped
 * DecoupledCancelResult. Only validate uses the shared CredentialsState: it reads the first source
 * name from it and writes back the fetched accounts and connection id.
 */
package fr.lorveto.aggregation.interactor.connection.anotherMode.decoupled

import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.decoupled.DecoupledPresenter
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.CredentialsState
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledValidationRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledValidationRequest
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledResult
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DeleteConnectionResult

class DecoupledConnectionInteractor(
    private val validationRepository: DecoupledValidationRepository,
    private val cancelRepository: DecoupledRepository,
    private val presenter: DecoupledPresenter,
    private val inMemoryAggregationRepository: CredentialsState
) {

    fun validate(id: Int) {
        // On Success the accounts and connection id are stored in the shared state before the
        // result is chosen. Cancelled is chosen over Success whenever decoupledRequired is still
        // set. An idle reply maps to Failure without touching state.
        fun formatStatus(fetchResult: DecoupledResult) = when (fetchResult) {
            is DecoupledResult.Success -> {
                // Throws NoSuchElementException if the bank to aggregate has no sources.
                inMemoryAggregationRepository
                    .bankToAggregate
                    .sources
                    .first()
                    .accountsList = fetchResult.aggregationAccounts
                inMemoryAggregationRepository.connectionId = fetchResult.idConnection

                // For example, a Success with idConnection 42 yields Success(42) only when
                // decoupledRequired is false. Otherwise 42 is still stored as connectionId, but
                // Cancelled is returned.
                if (inMemoryAggregationRepository.decoupledRequired)
                    DecoupledValidationResult.Cancelled
                else
                    DecoupledValidationResult
                        .Success(fetchResult.idConnection)
            }
            is DecoupledResult.DecoupledIdle -> DecoupledValidationResult.Failure
        }

        // The request names the first source, so the sources list must not be empty.
        val status = validationRepository.validateDecoupled(DecoupledValidationRequest(
            idConnection = id,
            source = inMemoryAggregationRepository.bankToAggregate.sources.first().name
        )).run(::formatStatus)

        presenter.handleStatusResponse(status)
    }

    fun cancel(id: Int) {
        fun formatResult(deleteResult: DeleteConnectionResult) =
            when (deleteResult) {
                is DeleteConnectionResult.Accepted -> DecoupledCancelResult.Cancelled
                is DeleteConnectionResult.Rejected -> DecoupledCancelResult.CancelFailed
            }

        // Accepted maps to Cancelled and Rejected to CancelFailed, and the mapped value goes to
        // the presenter unchanged.
        cancelRepository.removeDecoupled(idConnection = id)
            .run(::formatResult)
            .also(presenter::handleResponse)
    }
}
