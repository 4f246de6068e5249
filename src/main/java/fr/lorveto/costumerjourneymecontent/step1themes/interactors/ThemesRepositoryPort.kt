package fr.lorveto.costumerjourneymecontent.step1themes.interactors

import fr.lorveto.costumerjourneymecontent.domain.Theme
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Port used by this use case to get the data it needs.
 * Data access is done at the data layer by the repository.
 */
interface ThemesRepositoryPort {

    sealed class ThemesOutcome {
        data class Success(val themeList: List<Theme>) : ThemesOutcome()
        data class Failure(val exception: BnpNetworkException) : ThemesOutcome()
    }

    /**
     * Network errors come back as a Failure outcome carrying the exception, so callers branch on
     * the result instead of catching.
     */
    fun fetchThemes(cacheKeyExtraParameter : String) : ThemesOutcome

}
