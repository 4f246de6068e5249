/*
 * Contract for document groups: listing them, fetching one aggregated type, and creating a group
 * for owners, all keyed by collect id and iKpiPhysical. Each method declares NetworkException,
 * which EdocGroupsInteractor turns into a Failure result.
 */
package fr.lorveto.edoc.interactor

import fr.lorveto.edoc.domain.AggregateDocumentType
import fr.lorveto.edoc.domain.DocumentGroup
import fr.lorveto.edoc.domain.Owner
import fr.lorveto.shared.network.exception.NetworkException

interface EdocRepository {
    @Throws(NetworkException::class)
    fun fetchEdocGroups(idCollect: String, iKpiPhysical: String): List<DocumentGroup>

    @Throws(NetworkException::class)
    fun fetchEdoc(idCollect: String, idType: String, iKpiPhysical: String): AggregateDocumentType

    @Throws(NetworkException::class)
    fun createEdoc(idCollect: String, iKpiPhysical: String, owners: List<Owner>): DocumentGroup
}
