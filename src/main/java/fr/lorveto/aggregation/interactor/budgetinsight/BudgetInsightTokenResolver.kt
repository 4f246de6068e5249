/*
 * Resolves token data for the session. When a user is logged in, it returns the token plus a
 * freshly generated 21-character state code, first exchanging and storing a token if the account
 * has none. Without a user it reports NoSession, and network failures report Failure.
 */
package fr.lorveto.aggregation.interactor.budgetinsight

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.TokenRepository
import fr.lorveto.shared.android.network.TokenGenerator
import fr.lorveto.shared.session.SessionStore

class BudgetInsightTokenResolver(private val apimCredentialsRepository: TokenRepository,
                                 private val sessionRepository: SessionStore,
                                 private val randomAlphanumericHelper: TokenGenerator) {

    fun resolveBudgetInsightData(): BudgetInsightResult {
        return try {
            val address = sessionRepository.account
            // A new code is generated on every call, even when the cached token is reused or there
            // is no user.
            val iCode = randomAlphanumericHelper.generate(21)
            when {
                // An empty token counts the same as null here, so an empty cached token triggers a
                // new exchange.
                address.user != null && address.biToken.isNullOrEmpty() -> {
                    val biToken = apimCredentialsRepository.exchangeState(iCode)
                    sessionRepository.setStatus(
                            address.copy(biToken = biToken)
                    )
                    BudgetInsightResult.Success(BIData(biToken, iCode))
                }
                // The returned state is the new code, even though the cached token came from an
                // earlier exchange that used a different code.
                address.user != null -> BudgetInsightResult.Success(BIData(address.biToken, iCode))
                else -> BudgetInsightResult.NoSession
            }

        } catch (e: BnpNetworkException) {
            BudgetInsightResult.Failure
        }
    }

    companion object {}
}
