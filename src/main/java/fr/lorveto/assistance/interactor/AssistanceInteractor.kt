/*
 * Loads assistance categories from the repository and trims them to what the current user may see,
 * based on the session's profile segment and the authentication state. loadCategories runs
 * categories and then their subcategories through the same two checks. findCategoryId searches the
 * unfiltered data instead. Each public call triggers a fresh repository load, and a failed load
 * yields null.
 */
package fr.lorveto.assistance.interactor

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.assistance.domain.AssistanceCategories
import fr.lorveto.assistance.domain.AssistanceCategory
import fr.lorveto.assistance.domain.AssistanceSubCategory
import fr.lorveto.assistance.repository.AssistanceCategoriesRepository
import fr.lorveto.assistance.repository.AssistanceCategoriesResult.Failure
import fr.lorveto.assistance.repository.AssistanceCategoriesResult.Success
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.session.SessionStore

class AssistanceInteractor(
    private val repository: AssistanceCategoriesRepository,
    private val sessionRepository: SessionStore,
    private val infosClientRepository: AuthenticationRepository
) {

    /**
     * A category that passes both checks but loses all its subcategories is still kept, with an
     * empty list.
     */
    private fun filterCategories(categories: List<AssistanceCategory>) = categories
        .filter { it.isAvailableForMinors.isAllowedForMinors() && it.isAvailableForSegment() }
        .map { c ->
            c.copy(
                subcategories = c.subcategories.filter {
                    it.isAvailableForMinors.isAllowedForMinors() && it.isAvailableForSegment()
                }
            )
        }

    fun loadCategories(): AssistanceCategories? {
        return when (val result = repository.loadCategories()) {
            is Failure -> null
            is Success -> AssistanceCategories(categories = filterCategories(result.assistanceCategories.categories))
        }
    }

    /**
     * Returns the id of the first subcategory whose universal link equals deeplinkUrl exactly. The
     * segment and minor filters are not applied here. Returns null when loading fails or nothing
     * matches.
     */
    fun findCategoryId(deeplinkUrl: String): Int? {
        return when (val result = repository.loadCategories()) {
            is Failure -> null
            is Success -> result.assistanceCategories.categories
                .flatMap { it.subcategories }
                .find { it.selfcare.universalLink == deeplinkUrl }
                ?.id
        }
    }

    /**
     * Evaluates as (authenticated && flag) || !authenticated. For example, an unauthenticated user
     * passes every item, while an authenticated user passes only items whose flag is true.
     */
    private fun Boolean.isAllowedForMinors(): Boolean =
        infosClientRepository.isAuthenticated && this || !infosClientRepository.isAuthenticated

    private fun AssistanceCategory.isAvailableForSegment(): Boolean =
        when (sessionRepository.segment) {
            ProfileType.PART -> this.isAvailableForPart
            ProfileType.PRO -> this.isAvailableForPro
            ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> this.isAvailableForBpf
        }

    /**
     * Returns the authentication state unchanged.
     */
    fun isMinor(): Boolean = infosClientRepository.isAuthenticated

    private fun AssistanceSubCategory.isAvailableForSegment(): Boolean =
        when (sessionRepository.segment) {
            ProfileType.PART -> this.isAvailableForPart
            ProfileType.PRO -> this.isAvailableForPro
            ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> this.isAvailableForBpf
        }
}
