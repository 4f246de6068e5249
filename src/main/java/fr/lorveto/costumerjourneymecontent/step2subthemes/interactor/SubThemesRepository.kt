/*
 * Contract for fetching a theme's sub-themes, with the outcome returned as a value: either the
 * list or a BnpNetworkException.
 */
package fr.lorveto.costumerjourneymecontent.step2subthemes.interactor

import fr.lorveto.costumerjourneymecontent.domain.SubTheme
import fr.lorveto.shared.network.exception.BnpNetworkException

interface SubThemesRepository {

    /**
     * Fetch list of sub-themes matching the given theme.
     */
    fun fetchSubThemes(themeId: String, cacheKeyExtraParameter: String): SubThemesFetchResult

    /**
     * LoadSubThemesInteractor maps each case in an exhaustive when, so adding a case here requires
     * a matching branch there.
     */
    sealed class SubThemesFetchResult {
        data class Success(val subThemeList: List<SubTheme>) : SubThemesFetchResult()
        data class Failure(val exception: BnpNetworkException) : SubThemesFetchResult()
    }

}
