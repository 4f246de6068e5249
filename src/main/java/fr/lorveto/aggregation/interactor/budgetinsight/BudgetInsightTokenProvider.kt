/*
 * Supplies a token for network calls, reusing the one cached on the session account. When none is
 * cached, it exchanges a freshly generated 21-character code for a token and stores that token on
 * the account. Later calls then read the stored token instead of exchanging again.
 */
package fr.lorveto.aggregation.interactor.budgetinsight

import fr.lorveto.shared.android.network.TokenGenerator
import fr.lorveto.shared.android.network.datasource.TokenProvider
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.TokenRepository
import fr.lorveto.shared.session.SessionStore

class BudgetInsightTokenProvider(private val apimCredentialsRepository: TokenRepository,
                                 private val sessionRepository: SessionStore,
                                 private val randomAlphanumericHelper: TokenGenerator) : TokenProvider {
    override fun getToken(): String? {
        return try {
            val account = sessionRepository.account
            val biToken = account.biToken
                    ?: run {
                        // a token can only be requested for a logged-in user
                        if (account.user == null) {
                            throw SessionStore.NoUserException()
                        }
                        // The generated code is used only to obtain the token here and is not
                        // kept.
                        val iCode = randomAlphanumericHelper.generate(21)
                        val state = apimCredentialsRepository.exchangeState(iCode)
                        sessionRepository.setStatus(
                                account.copy(biToken = state)
                        )
                        state
                    }
            biToken
        } catch (e: BnpNetworkException) {
            // A network failure during the exchange returns null and leaves the account unchanged.
            null
        }
    }

    companion object {}
}
