/*
 * Turns the cached init response into an InitState through fetchAndTransform. A network exception
 * becomes Unconfigured instead of propagating, so callers always get a state back.
 */
package fr.lorveto.masterbot.bot.init.data

import fr.lorveto.masterbot.bot.init.domain.InitState
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class MasterbotInitRepository(
    dataSource: DataSource<Unit, JsonMasterbotInitResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonMasterbotInitResponse>(dataSource, cacheManager, exceptionLogger) {

    fun fetchInitState(): InitState {
        return try {
            fetchAndTransform(Unit, null, ::transformToEntity)
        } catch (e: BnpNetworkException) {
            InitState.Unconfigured
        }
    }

    private fun transformToEntity(response: JsonMasterbotInitResponse): InitState {
        // A disabled response yields Disabled even when a start intent is present, and only
        // enabled responses pass conversationStartIntent on.
        return if (response.enabled) {
            InitState.Enabled(response.conversationStartIntent)
        } else {
            InitState.Disabled
        }
    }
}
