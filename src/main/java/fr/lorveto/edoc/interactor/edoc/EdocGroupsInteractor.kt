/*
 * Loads the document groups for a collect and turns each handled outcome into an EdocGroupsResult
 * instead of throwing. It reads iKpiPhysical from the session profile, queries EdocRepository, and
 * then updates a shared Flag that records whether exactly one group with exactly one family came
 * back.
 */
package fr.lorveto.edoc.interactor.edoc

import fr.lorveto.edoc.domain.DocumentGroup
import fr.lorveto.edoc.infrastructure.android.common.Flag
import fr.lorveto.edoc.interactor.EdocRepository
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore

class EdocGroupsInteractor(
    private val repository: EdocRepository,
    private val sessionRepository: SessionStore,
    private val inMemoryRepository: Flag
) {

    fun loadEdocGroups(idCollect: String): EdocGroupsResult =
        try {
            // A missing iKpiPhysical is thrown as IllegalArgumentException so that it reaches the
            // same Failure result as a network error.
            val iKpiPhysical = sessionRepository.profile.iKpiPhysical ?: throw IllegalArgumentException(INVALID_IKPI_PHYSICAL)
            val result = repository.fetchEdocGroups(idCollect, iKpiPhysical)
            // The flag is written only after a successful fetch. For example, one group with two
            // families sets it to false, while a failed fetch leaves it unchanged.
            inMemoryRepository.enabled = result.isSingleDocumentGroup()
            EdocGroupsResult.Success(result)
        } catch (exception: IllegalArgumentException) {
            EdocGroupsResult.Failure(exception)
        } catch (exception: NetworkException) {
            EdocGroupsResult.Failure(exception)
        }

    sealed class EdocGroupsResult {
        data class Success(val documentGroups: List<DocumentGroup>) : EdocGroupsResult()
        data class Failure(val exception: Throwable) : EdocGroupsResult()
    }

    /**
     * An empty list yields false, because the size check runs before first() is called.
     */
    private fun List<DocumentGroup>.isSingleDocumentGroup(): Boolean = size == 1 && this.first().families.size == 1

    companion object {
        private const val INVALID_IKPI_PHYSICAL = "The user iKpiPhysical is invalid"
    }
}
