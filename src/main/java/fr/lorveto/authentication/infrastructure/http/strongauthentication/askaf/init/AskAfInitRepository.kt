/*
 * Fetches the AskAF response through CachedRepository under AskAFCache.CACHE_KEY and reduces it to
 * an AskAfInitState. A BnpNetworkException is turned into NoModeState, so load never lets that
 * type escape.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.init

import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.AskAFCache
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.JsonAskAuthentForteResponseFromDatasource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class AskAfInitRepository(
    dataSource: DataSource<Unit, JsonAskAuthentForteResponseFromDatasource>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonAskAuthentForteResponseFromDatasource>(
    dataSource,
    cacheManager,
    exceptionLogger
), AskAfInitLoader {

    /**
     * Only codeRetour 0 looks at modeAF. For example, codeRetour 0 with modeAF "02" gives
     * ModeTwoState, while codeRetour 1, or codeRetour 0 with any mode other than "01" or "02",
     * gives NoModeState.
     */
    private fun JsonAskAuthentForteResponseFromDatasource.toState(): AskAfInitState =
        when (codeRetour) {
            0 -> when (jsonAskAFResponseData.modeAF) {
                "01" -> AskAfInitState.ModeOneState
                "02" -> AskAfInitState.ModeTwoState
                else -> AskAfInitState.NoModeState
            }
            else -> AskAfInitState.NoModeState
        }

    override fun load(): AskAfInitState {
        return try {
            fetchAndTransform(
                Unit,
                AskAFCache.CACHE_KEY,
                { response -> response.toState() }
            )
        } catch (e: BnpNetworkException) {
            // A network failure falls back to the same state as an unknown mode, so callers cannot
            // tell the two apart.
            AskAfInitState.NoModeState
        }
    }
}
