/*
 * Loads the document group for a collect and its owners, trims its families, and reports the
 * result to EdocListPresenter. fetchDocumentGroup takes the iKpiPhysical from the session and
 * fetches the group from the repository. It drops NOT_ASKED families, then runs pruneEmptyTypes
 * and after it filterDocumentTypes on each remaining family. Both steps change only families whose
 * isList is true, and both treat null and empty conditionValues alike as unconditioned. Either
 * outcome goes to showResult, and also to showSingleOwnerResult when there is exactly one owner.
 */
package fr.lorveto.edoc.interactor.edoclist

import fr.lorveto.edoc.domain.DocumentFamily
import fr.lorveto.edoc.domain.DocumentGroup
import fr.lorveto.edoc.domain.DocumentType
import fr.lorveto.edoc.domain.Owner
import fr.lorveto.edoc.domain.Requirement
import fr.lorveto.edoc.interactor.EdocRepository
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore

class EdocListInteractor(private val repository: EdocRepository,
                         private val sessionRepository: SessionStore,
                         private val presenter: EdocListPresenter) {

    /**
     * Single types are kept if no single type in the family is conditioned, or if they are
     * conditioned themselves. Multi types are kept if no multi type has a conditioned sub type, or
     * if they have one.
     */
    private fun filterDocumentTypes(category: DocumentFamily): DocumentFamily =
            if (category.isList)
                category.copy(documentTypes = mutableListOf<DocumentType>().apply {
                    category.documentTypes.forEach {
                        if (isTypeAllowed(it, category)) add(it)
                    }
                })
            else category


    // When any multi type had its sub types filtered, only multi types are kept
    private fun pruneEmptyTypes(category: DocumentFamily): DocumentFamily {
        // Example: a list family holds single type A and multi type M with sub types X
        // (conditioned) and Y (unconditioned). M becomes M[X] with the flag set, so A is dropped
        // and the result is [M[X]]. If no multi type has a conditioned sub type, every type is
        // kept unchanged.
        val documentTypeList = if (category.isList) {
            val typesWithFilterState = category.documentTypes.map {
                toTypeFilter(it, category)
            }
            val shouldCleanUp = typesWithFilterState.any { it.shouldRemoveSingleType }

            if (shouldCleanUp)
                typesWithFilterState.map { it.documentType }.filterIsInstance<DocumentType.MultiType>()
            else
                typesWithFilterState.map { it.documentType }
        } else category.documentTypes;

        return category.copy(documentTypes = documentTypeList)
    }

    private fun toTypeFilter(documentType: DocumentType, documentFamily: DocumentFamily): DocumentTypeFilter =
            if (documentType is DocumentType.MultiType) {
                var shouldRemoveSingleType = false
                // When called from pruneEmptyTypes the family is always a list, so only the
                // condition check decides here.
                val filteredSubTypes = if (!documentFamily.isList ||
                        hasNoConditionValues(documentType)) {
                    documentType.subTypes
                } else {
                    shouldRemoveSingleType = true
                    documentType.subTypes.filter { !it.conditionValues.isNullOrEmpty() }
                }
                DocumentTypeFilter(shouldRemoveSingleType, documentType.copy(subTypes = filteredSubTypes))
            } else DocumentTypeFilter(false, documentType)

    private fun isAllowedForValueType(category: DocumentFamily, type: DocumentType.SingleType): Boolean =
            hasNoValueConditions(category) ||
                    !type.conditionValues.isNullOrEmpty()

    private fun isAllowedForFamilyWithAnyType(category: DocumentFamily, type: DocumentType.MultiType): Boolean =
            hasOnlyUnconditionedTypes(category) ||
                    type.subTypes.any { !it.conditionValues.isNullOrEmpty() }


    private fun hasOnlyUnconditionedTypes(category: DocumentFamily): Boolean =
            category.documentTypes.all { it is DocumentType.SingleType || hasNoConditionValues(it as DocumentType.MultiType) }

    private fun hasNoValueConditions(category: DocumentFamily): Boolean =
            category.documentTypes.none { it is DocumentType.SingleType && !it.conditionValues.isNullOrEmpty() }

    private fun hasNoConditionValues(type: DocumentType.MultiType): Boolean =
            type.subTypes.all { it.conditionValues.isNullOrEmpty() }

    private fun isTypeAllowed(documentType: DocumentType, documentFamily: DocumentFamily): Boolean =
            when (documentType) {
                is DocumentType.SingleType -> isAllowedForValueType(documentFamily, documentType)
                is DocumentType.MultiType -> isAllowedForFamilyWithAnyType(documentFamily, documentType)
            }

    sealed class ListResult {
        data class Success (val documentGroup: DocumentGroup) : ListResult()
        data class Failure(val exception : Throwable) : ListResult()
    }

    fun fetchDocumentGroup(idCollect: String,
                           owners: List<Owner>) {
        val listResult: ListResult = try {
            val iKpiPhys = sessionRepository.profile.iKpiPhysical
                    ?: throw WrongIKpiPhysicalException
            val documentGroup = repository.createEdoc(idCollect, iKpiPhys, owners)
            if (!documentGroup.families.isNullOrEmpty()) {
                // families is reassigned on the fetched object itself. A null or empty families
                // list skips both steps.
                documentGroup.families = documentGroup.families.filter { category ->
                    category.category != Requirement.NOT_ASKED
                }
                // Pruning comes first, so filtering judges multi types by their reduced sub types.
                // In the example above, M[X] still has a conditioned sub type and is kept.
                documentGroup.families = documentGroup.families
                        .map { pruneEmptyTypes(it) }
                        .map { filterDocumentTypes(it) }
            }
            ListResult.Success(documentGroup)

        } catch (e1: IllegalArgumentException) {
            ListResult.Failure(e1)
        } catch (e2: NetworkException) {
            ListResult.Failure(e2)
        }
        presenter.showResult(listResult)
        // Sent after showResult, with the same result.
        if (owners.size == 1)
            presenter.showSingleOwnerResult(listResult)
    }


    /**
     * Forwards owners to the presenter without fetching anything.
     */
    fun showOwners(owners: List<Owner>) {
        presenter.showOwners(owners)
    }

    /**
     * A single instance of IllegalArgumentException, so the catch in fetchDocumentGroup turns a
     * missing iKpiPhysical into ListResult.Failure.
     */
    object WrongIKpiPhysicalException : IllegalArgumentException()
}
