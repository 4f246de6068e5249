/*
 * Submits an SMS code for an embedded bank connection. submitSms builds one of four credential
 * shapes from the shared CredentialsState, sends it through the credentials repository, maps the
 * reply to an EmbeddedConnectionResult and gives that to the presenter. The Success branch writes
 * the fetched accounts and connection id back into the state. The SuccessEmbeddedMode branch
 * stores the SMS key name as errorCode, which a later multiple-account submission reads with !!.
 * resume only tells the presenter, from decoupledRequired, whether the alternative embedded mode
 * applies.
 */
package fr.lorveto.aggregation.interactor.connection.anotherMode.embedded

import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.embedded.EmbeddedPresenter
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.CredentialsState
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.Dsp2CredentialsRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.EmbeddedCredentials.LoginCredentials
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.EmbeddedCredentials.WebsiteCredentials
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.EmbeddedResult

class EmbeddedConnectionInteractor(
    private val repository: Dsp2CredentialsRepository,
    private val presenter: EmbeddedPresenter,
    private val inMemoryAggregationRepository: CredentialsState
) {

    fun submitSms(id: Int, sms: String) {
        // Success stores the accounts in the first source and the connection id, then returns
        // Retry while decoupledRequired is true. Otherwise it returns Success echoing the
        // submitted sms. EmbeddedIdle maps to Failure without touching state.
        fun formatConnectionResult(
            fetchResult: EmbeddedResult,
            sms: String
        ) = when (fetchResult) {
            is EmbeddedResult.Success -> {
                inMemoryAggregationRepository
                    .bankToAggregate
                    .sources
                    .first()
                    .accountsList = fetchResult.aggregationAccounts
                inMemoryAggregationRepository.connectionId = fetchResult.idConnection

                if (inMemoryAggregationRepository.decoupledRequired)
                    EmbeddedConnectionResult.Retry
                else
                    EmbeddedConnectionResult.Success(
                        idConnection = fetchResult.idConnection,
                        sms = sms
                    )
            }
            is EmbeddedResult.SuccessEmbeddedMode ->
                fetchResult.also {
                    // Kept so the next multiple-account submission can send it as smsKey. The
                    // connection id from this reply reaches the presenter but is not stored in the
                    // state.
                    inMemoryAggregationRepository.errorCode = it.smsKeyName
                }.let { EmbeddedConnectionResult.SuccessEmbeddedMode(it.idConnection) }
            is EmbeddedResult.EmbeddedIdle -> EmbeddedConnectionResult.Failure
        }
        // Without a bank code the credentials are built from login and password
        val credentials = if (inMemoryAggregationRepository.bankCode.isNullOrEmpty()) {
            // Multiple needs errorCode to have been set by an earlier SuccessEmbeddedMode reply,
            // otherwise the !! throws NullPointerException.
            if (inMemoryAggregationRepository.multipleAccounts)
                LoginCredentials.Multiple(
                    id = id,
                    sms = sms,
                    source = inMemoryAggregationRepository
                        .bankToAggregate.sources.first().name,
                    login = inMemoryAggregationRepository.login,
                    password = inMemoryAggregationRepository.password,
                    smsKey = inMemoryAggregationRepository.errorCode!!
                )
            else
                LoginCredentials.Simple(
                    id = id,
                    sms = sms,
                    source = inMemoryAggregationRepository
                        .bankToAggregate.sources.first().name,
                    login = inMemoryAggregationRepository.login,
                    password = inMemoryAggregationRepository.password
                )
        } else {
            if (inMemoryAggregationRepository.multipleAccounts)
                // bankCode is known to be non-empty here from the check above, but errorCode and
                // branchCode must also be non-null, or their !! throws.
                WebsiteCredentials.Multiple(
                    id = id,
                    sms = sms,
                    source = inMemoryAggregationRepository.bankToAggregate.sources.first().name,
                    website = inMemoryAggregationRepository.bankCode!!,
                    smsKey = inMemoryAggregationRepository.errorCode!!,
                    websiteKey = inMemoryAggregationRepository.branchCode!!
                )
            else
                WebsiteCredentials.Simple(
                    id = id,
                    sms = sms,
                    source = inMemoryAggregationRepository.bankToAggregate.sources.first().name,
                    website = inMemoryAggregationRepository.bankCode!!
                )
        }.run {
            // The nested run blocks rebind this twice: first to the chosen credentials, then to
            // the repository reply that is formatted.
            repository
                .fetchCredentials(this)
                .run {
                    formatConnectionResult(
                        fetchResult = this,
                        sms = sms
                    )
                }
        }

        // Despite its name, credentials holds the mapped EmbeddedConnectionResult, not the request
        // that was sent.
        presenter.handleResponse(credentials)
    }

    /**
     * Reads decoupledRequired at call time, so the mode shown reflects whatever the shared state
     * holds when resume is called.
     */
    fun resume() {
        presenter.displayEmbeddedMode(
            isAlternative =
                inMemoryAggregationRepository.decoupledRequired
        )
    }
}
