/*
 * Loads themes through the shared data repository and maps the JSON reply into domain themes.
 * fetchThemes records an extra cache-key part, then calls load, and buildCacheKey reads that part.
 * A SimpleNetworkException comes back as a Failure outcome, while other exceptions propagate.
 */
package fr.lorveto.costumerjourneymecontent.step1themes.infrastructure

import fr.lorveto.costumerjourneymecontent.domain.Theme
import fr.lorveto.costumerjourneymecontent.step1themes.interactors.ThemesRepositoryPort
import fr.lorveto.costumerjourneymecontent.step1themes.interactors.ThemesRepositoryPort.ThemesOutcome
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.SimpleNetworkException

class ThemesRepository(dataSource: DataSource<Unit, JsonThemeResponse>,
                       cacheManager: CacheManager,
                       exceptionLogger: ErrorReporter) : DataRepository<Unit, JsonThemeResponse, ThemesOutcome>(dataSource, cacheManager, exceptionLogger), ThemesRepositoryPort {
    /**
     * Holds the last value passed to fetchThemes, so the cache key always follows the most recent
     * call.
     */
    private var cacheKey = ""
    override fun transformResponse(response: JsonThemeResponse): ThemesOutcome {
        // Sorted ascending by rang, so entries with rang 2, 1, 3 come out in the order 1, 2, 3;
        // rang itself is not carried into Theme.
        val sortedMessages = response.message.sortedBy { it.rang }
        val themes: MutableList<Theme> = ArrayList<Theme>(sortedMessages.size)
        for (theme in sortedMessages) {
            themes.add(Theme(theme.code, theme.label, theme.description))
        }
        return ThemesOutcome.Success(themes)
    }

    override fun fetchThemes(cacheKeyExtraParameter: String): ThemesOutcome {
        cacheKey = cacheKeyExtraParameter

        // network failures are returned as a failure outcome
        return try {
            load(Unit)
        } catch (e: SimpleNetworkException) {
            ThemesOutcome.Failure(e)
        }
    }

    /**
     * For an extra parameter of FR the key is CjMecontent_Theme_FR.
     */
    override fun buildCacheKey(param: Unit): String {
        return String.format("CjMecontent_Theme_%s", cacheKey)
    }

    companion object {
    }
}
