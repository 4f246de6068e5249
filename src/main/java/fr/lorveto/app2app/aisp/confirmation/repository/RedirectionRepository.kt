/*
 * Turns the redirect source's output into a RedirectionResult. A non-null URL becomes Success.
 * Both a null result and a NetworkException become Failure, so the caller gets a result instead of
 * that exception.
 */
package fr.lorveto.app2app.aisp.confirmation.repository

import fr.lorveto.shared.android.network.datasource.DataSource

class RedirectionRepository(
    private val dataSource: DataSource<String,
            String?>
) {

    /**
     * Fetch the redirect URL.
     */
    fun fetchRedirect(jwsToken: String): RedirectionResult {
        return try {
            dataSource.execute(jwsToken)
                ?.let { RedirectionResult.Success(it) }
                ?: RedirectionResult.Failure
        } catch (ex: DataSource.NetworkException) {
            RedirectionResult.Failure
        }
    }
}
