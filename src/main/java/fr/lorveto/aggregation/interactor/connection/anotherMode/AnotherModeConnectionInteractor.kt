/*
 * Submits bank credentials for an aggregation connection and turns the provider's answer into an
 * AnotherModeState for the presenter. CredentialsState is shared state: connect reads the bank to
 * aggregate, the multiple-accounts flag and a previous connection id from it. It writes the login,
 * password, returned connection id, account list or SMS key name back. The other methods show
 * connection info from the same state and accept the terms without reporting network failures.
 */
package fr.lorveto.aggregation.interactor.connection.anotherMode

import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.AnotherModePresenter
import fr.lorveto.aggregation.interactor.cgu.AggregationCguInteractor
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.CredentialsState
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.DSP2CredentialsProvider
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.DSP2CredentialsRequest
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.DSP2CredentialsResponse
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.LocalDate

class AnotherModeConnectionInteractor(
        private val repository: DSP2CredentialsProvider,
        private val presenter: AnotherModePresenter,
        private val inMemoryAggregationRepository: CredentialsState,
        private val aggregationCguInteractor: AggregationCguInteractor
) {

    fun connect(idBank: String, login: String, password: String, websiteCustomField: String?, keyCustomField: String?) {
        // idBank must be numeric; toInt throws NumberFormatException otherwise.
        val newConnectionRequest = DSP2CredentialsRequest(
                idBank = idBank.toInt(),
                login = login,
                password = password,
                website = websiteCustomField,
                websiteKey = keyCustomField
        )
        inMemoryAggregationRepository.run {
            this.login = login
            this.password = password
        }

        // Uses the bank's first source; first() throws if the bank has no sources.
        newConnectionRequest.source = inMemoryAggregationRepository.bankToAggregate.sources.first().name

        // When adding accounts to an existing connection, the stored connection id is sent and the
        // bank's own webSiteKey replaces keyCustomField.
        if (inMemoryAggregationRepository.multipleAccounts) {
            newConnectionRequest.connectionId = inMemoryAggregationRepository.connectionId
            newConnectionRequest.websiteKey = inMemoryAggregationRepository.bankToAggregate.webSiteKey
        }

        // Pending and Completed answers become Ignored; only Success and Embedded write to the
        // shared state.
        presenter.handleResponse(
                when (val response = repository.submitCredentials(newConnectionRequest)) {
                    is DSP2CredentialsResponse.Success -> {
                        // Stores the accounts on that same first source and keeps the connection
                        // id for later multiple-account requests.
                        inMemoryAggregationRepository.bankToAggregate.sources.first().accountsList = response.aggregationAccounts
                        inMemoryAggregationRepository.connectionId = response.idConnection
                        AnotherModeState.Success(response.idConnection)
                    }
                    is DSP2CredentialsResponse.SuccessDecoupledMode -> AnotherModeState.Decoupled(response.idConnection)
                    is DSP2CredentialsResponse.SuccessEmbeddedMode -> {
                        // The SMS key name is kept in errorCode for the embedded step.
                        inMemoryAggregationRepository.errorCode = response.smsKeyName
                        AnotherModeState.Embedded(response.idConnection)
                    }
                    is DSP2CredentialsResponse.BIFailure -> AnotherModeState.BIFailure(response.e)
                    is DSP2CredentialsResponse.Pending -> AnotherModeState.Ignored
                    is DSP2CredentialsResponse.Completed -> AnotherModeState.Ignored
                }
        )
    }

    fun showConnectionInfo() =
        presenter.displayAnotherMode(inMemoryAggregationRepository.decoupledRequired)

    fun acceptCguAndRetry() {
        try {
            // Acceptance is stamped with today's date; a BnpNetworkException is swallowed, so the
            // caller gets no signal for it.
            aggregationCguInteractor.acceptCgu(LocalDate.now())
        }
        catch (e: BnpNetworkException) {
            // no op
        }
    }
}
