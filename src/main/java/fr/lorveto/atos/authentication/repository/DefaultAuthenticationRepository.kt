/*
 * Runs a four-step authentication chain. The first source starts from Unit, and each of the next
 * steps receives the string returned by the step before it. Each fetch is wrapped in a UrlResult.
 * A failed step stops the chain by throwing the private AuthenticationException, which the
 * top-level catch turns into AuthResult.Failure. The fourth source may return null. A non-null
 * result is stored as requestId in the shared InMemoryChatbotRepository, and the chain then
 * reports Completed. The steps must run in this order because each one consumes the previous
 * output.
 */
package fr.lorveto.atos.authentication.repository

import fr.lorveto.atos.authentication.datasource.AccessTokenDataSource
import fr.lorveto.atos.authentication.datasource.JweExtractDataSource
import fr.lorveto.atos.authentication.datasource.RedirectBodyDataSource
import fr.lorveto.atos.authentication.datasource.RedirectJweDataSource
import fr.lorveto.atos.authentication.repository.AuthenticationRepository.AuthResult
import fr.lorveto.common.infrastructure.repository.InMemoryChatbotRepository
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import java.net.SocketTimeoutException
import timber.log.Timber

class DefaultAuthenticationRepository(
    private val datasourceStep1: RedirectJweDataSource,
    private val datasourceStep2: RedirectBodyDataSource,
    private val datasourceStep3: AccessTokenDataSource,
    private val datasourceStep4: JweExtractDataSource,
    private val inMemoryChatbotRepository: InMemoryChatbotRepository
) : AuthenticationRepository {

    override fun authenticate(): AuthResult {
        return executeAuthenticationChain()
    }

    private fun executeAuthenticationChain(): AuthResult {
        return try {
            // Example: step 1 yields string A, step 2 receives A and yields B, step 3 receives B
            // and yields C, and step 4 receives C; if step 2 fails, steps 3 and 4 never run.
            val step4Result = fetchUrl(Unit, datasourceStep1)
                .flatMapToUrl { fetchUrl(it, datasourceStep2) }
                .flatMapToUrl { fetchUrl(it, datasourceStep3) }
                .flatMapToResult { runStoringStep(it, datasourceStep4) }
            step4Result
        } catch (ae: AuthenticationException) {
            AuthResult.Failure(ae)
        } catch (ne: BnpNetworkException) {
            AuthResult.Failure(ne)
        }
    }

    /**
     * Works like fetchUrl, but its source may return null, and a null result becomes a Failure
     * instead of being stored; only a non-null result updates requestId.
     */
    private fun <PARAM, T> runStoringStep(urlRedirection: PARAM, dataSource: T): AuthResult
            where T : AbstractDataSource<PARAM, String?> {
        return try {
            val url = try {
                dataSource.execute(urlRedirection)
            } catch (e: DataSource.NetworkException) {
                Timber.e(e, "error while executing datasource")
                throw SimpleNetworkException(e)
            } catch (e: BnppEmptyResponseException) {
                throw SimpleNetworkException(e)
            } catch (e: SocketTimeoutException) {
                throw SimpleNetworkException(e)
            }
            if (url != null) {
                saveUrl(url)
                AuthResult.Completed
            } else {
                AuthResult.Failure(AuthenticationException())
            }
        } catch (ne: BnpNetworkException) {
            AuthResult.Failure(ne)
        }
    }

    /**
     * Wraps the three listed low-level errors in SimpleNetworkException, and turns any
     * BnpNetworkException into UrlResult.Failure instead of letting it escape.
     */
    private fun <PARAM, T> fetchUrl(urlRedirection: PARAM, dataSource: T): UrlResult
            where T : AbstractDataSource<PARAM, String> {
        return try {
            val url = try {
                dataSource.execute(urlRedirection)
            } catch (e: DataSource.NetworkException) {
                Timber.e(e, "error while executing datasource")
                throw SimpleNetworkException(e)
            } catch (e: BnppEmptyResponseException) {
                throw SimpleNetworkException(e)
            } catch (e: SocketTimeoutException) {
                throw SimpleNetworkException(e)
            }
            UrlResult.Success(url)
        } catch (ne: BnpNetworkException) {
            UrlResult.Failure(ne)
        }
    }

    /**
     * A Failure is replaced by a new AuthenticationException, so the exception held inside it does
     * not reach the caller's AuthResult.
     */
    private fun <T> UrlResult.unwrapUrlResult(
        execute: (String) -> T
    ) =
        when (this) {
            is UrlResult.Success -> execute(this.url)
            is UrlResult.Failure -> throw AuthenticationException()
        }

    private fun UrlResult.flatMapToResult(execute: (String) -> AuthResult) =
        unwrapUrlResult(execute)

    private fun UrlResult.flatMapToUrl(
        execute: (String) -> UrlResult
    ) =
        unwrapUrlResult(execute)

    private fun saveUrl(url: String) {
        inMemoryChatbotRepository.requestId = url
    }

    private sealed class UrlResult {
        data class Success(val url: String) : UrlResult()
        data class Failure(val exception: BnpNetworkException) : UrlResult()
    }

    /**
     * Carries no cause; it marks either a broken chain or a null final result.
     */
    private class AuthenticationException : BnpNetworkException()
}
