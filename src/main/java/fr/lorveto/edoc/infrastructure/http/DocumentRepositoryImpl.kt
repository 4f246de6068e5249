/*
 * Turns a collect's document response into domain document groups and answers lookups on them.
 * fetchEdocGroups passes a request to the inherited load. transformResponse then groups the JSON
 * families by their owner-id lists, resolves each id against the response's owners, and maps
 * types, subtypes and pieces, translating raw codes to enums. fetchEdoc and createEdoc each fetch
 * the groups again and search them. An unknown status or category code, or an owner id missing
 * from the owner list, aborts the mapping with an exception.
 */
package fr.lorveto.edoc.infrastructure.http

import fr.lorveto.edoc.domain.AggregateDocumentType
import fr.lorveto.edoc.domain.Attachment
import fr.lorveto.edoc.domain.AttachmentStatus
import fr.lorveto.edoc.domain.DocumentFamily
import fr.lorveto.edoc.domain.DocumentGroup
import fr.lorveto.edoc.domain.DocumentSubType
import fr.lorveto.edoc.domain.DocumentType
import fr.lorveto.edoc.domain.Owner
import fr.lorveto.edoc.domain.Requirement
import fr.lorveto.edoc.domain.Status2
import fr.lorveto.edoc.interactor.EdocRepository
import fr.lorveto.edoc.interactor.InteractorException
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

private typealias Response = JsonDocumentByCollectIdResponse

class DocumentRepositoryImpl(dataSource: DataSource<DocumentByCollectIdRequest, Response>, cacheManager: CacheManager, exceptionLogger: ErrorReporter) :
  DataRepository<DocumentByCollectIdRequest, Response, List<DocumentGroup>>(
    dataSource,
    cacheManager,
    exceptionLogger
  ), EdocRepository {

  /**
   * Returns null for every request, so no cache key is ever built.
   */
  override fun buildCacheKey(param: DocumentByCollectIdRequest): String? {
    return null
  }

  override fun transformResponse(response: Response): List<DocumentGroup> {
    val owners = response.owners.map {
      Owner(
        it.reference,
        it.firstName,
        it.lastName
      )
    }

    // Example: families with owner ids [A], [A, B], [A] give two groups. [A] holds the first and
    // third family and [A, B] the second. groupBy keeps first-seen order and compares the id lists
    // element by element.
    return groupFamiliesByOwners(response).map { (owners_, families) ->
      DocumentGroup(
        resolveOwners(owners, owners_),
        families
      )
    }
  }

  private fun groupFamiliesByOwners(
    response: Response
  ) = response.families.groupBy { it.owners }.mapValues { (_, families_) ->
    families_.map { family ->
      mapFamily(family)
    }
  }

  /**
   * Keeps the order of the ids. An id that matches no Owner's id throws DefaultHttpException,
   * which fails the whole transform.
   */
  private fun resolveOwners(
    owners: List<Owner>,
    owners_: List<String>
  ) = owners_.map { id ->
    owners.firstOrNull { it.id == id } ?: throw DefaultHttpException()
  }

  override fun fetchEdocGroups(
    idCollect: String,
    iKpiPhysical: String
  ): List<DocumentGroup> {
    return load(DocumentByCollectIdRequest(idCollect, iKpiPhysical))
  }

  override fun fetchEdoc(
    idCollect: String,
    idType: String,
    iKpiPhysical: String
  ): AggregateDocumentType {

    // Goes through fetchEdocGroups, so each call issues its own load.
    val documentGroups = fetchEdocGroups(idCollect = idCollect, iKpiPhysical = iKpiPhysical)

    val singleTypeById = findTypeByIdType(documentGroups, idType)

    val documentSubTypeById = findSubTypeByIdType(documentGroups, idType)

    // A SingleType is checked first, so an id matching both a single type and a subtype resolves
    // to the single type. Null attachments become an empty list.
    return if (singleTypeById != null) {
      AggregateDocumentType(
        singleTypeById.id,
        singleTypeById.label,
        singleTypeById.attachments ?: emptyList(),
        singleTypeById.piecesRequired,
        singleTypeById.isDigitalAllowed,
        singleTypeById.additionalInformation
      )
    } else if (documentSubTypeById != null) {
      // mapSubType gives subtypes no additional information, so it is taken from the MultiType
      // that contains this subtype.
      AggregateDocumentType(
        documentSubTypeById.id,
        documentSubTypeById.label,
        documentSubTypeById.attachments ?: emptyList(),
        documentSubTypeById.piecesRequired,
        documentSubTypeById.isDigitalAllowed,
        findAdditionalInformation(documentGroups, documentSubTypeById)
      )
    } else {
      throw InteractorException("This idType : $idType does not match any Document Type/SubType")
    }

  }

  override fun createEdoc(
    idCollect: String,
    iKpiPhysical: String,
    owners: List<Owner>
  ): DocumentGroup {
    // Compares owner lists with List equality, in order, so the same owners in another order find
    // no group. No match throws DocumentNotFoundException.
    return fetchEdocGroups(idCollect, iKpiPhysical).find { it.owners == owners } ?: throw DocumentNotFoundException()
  }

  /**
   * The third argument is true only for the exact property type "Liste". The category code goes
   * through mapCategory.
   */
  private fun mapFamily(family: JsonFamilies) = DocumentFamily(
    family.label,
    family.id,
    family.propertyType == "Liste",
    family.types.map { mapType(it) },
    mapCategory(family.category)
  )

  /**
   * A type with null or empty subTypes becomes a SingleType with its own pieces; otherwise it
   * becomes a MultiType of mapped subtypes. Null pieces stay null rather than becoming an empty
   * list.
   */
  private fun mapType(type: JsonTypes) = if (type.subTypes.isNullOrEmpty()) {
    DocumentType.SingleType(
      type.label,
      type.id,
      type.additionalInformation,
      type.piecesRequiredLabel,
      type.digitalAllowed,
      type.pieces?.let { mapPieces(it, type.pendingDocument) }
    )
  } else {
    DocumentType.MultiType(
      type.label,
      type.id,
      type.additionalInformation,
      type.piecesRequiredLabel,
      type.subTypes.map { mapSubType(it) }
    )
  }

  private fun mapSubType(subType: JsonSubTypes) = DocumentSubType(
    subType.label,
    subType.pieces?.let { mapPieces(it, subType.pendingDocument) },
    subType.piecesRequiredLabel,
    subType.digitalAllowed,
    subType.id
  )

  /**
   * Every piece gets its parent's pendingDocument flag. Status2 keeps both the mapped status and
   * the raw code.
   */
  private fun mapPieces(pieces: List<JsonPiece>, isPending: Boolean) =
    pieces.map { piece ->
      Attachment(
        piece.id,
        piece.label,
        piece.ownerId,
        piece.employeeId,
        piece.channel,
        piece.acquisitionDate,
        piece.size,
        piece.receivedFormat,
        Status2(mapPieceStatus(piece.status), piece.status),
        piece.rejectionReason,
        piece.rejectionComment,
        piece.controlIterationAchieved,
        piece.position,
        isPending = isPending
      )
    }

  /**
   * Several codes collapse to PROCESSING: "VA" gives VALIDATED, but "VA_EC" gives PROCESSING.
   * Matching is exact, so any other code throws DocumentHttpException.
   */
  private fun mapPieceStatus(status: String) = when (status) {
    "DF" -> AttachmentStatus.ALREADY_OWNED
    "DP" -> AttachmentStatus.PROCESSING
    "DP_EC" -> AttachmentStatus.PROCESSING
    "RC" -> AttachmentStatus.PROCESSING
    "RC_EC" -> AttachmentStatus.PROCESSING
    "VA" -> AttachmentStatus.VALIDATED
    "VA_EC" -> AttachmentStatus.PROCESSING
    "RF" -> AttachmentStatus.REFUSED
    "TP" -> AttachmentStatus.TO_SEND
    "DP_err" -> AttachmentStatus.PROCESSING
    else -> throw DocumentHttpException()
  }

  /**
   * Any code other than these four throws PieceHttpException and aborts the transform.
   */
  private fun mapCategory(category: String) = when (category) {
    "OB" -> Requirement.MANDATORY
    "FA" -> Requirement.OPTIONAL
    "ND" -> Requirement.NOT_ASKED
    "DR" -> Requirement.DISPENSED
    else -> throw PieceHttpException()
  }

  /**
   * Searches only subtypes under MultiType entries, across all groups and families in order. The
   * first id match wins.
   */
  private fun findSubTypeByIdType(documentGroups: List<DocumentGroup>, idType: String): DocumentSubType? {

    val documentTypes = documentGroups.flatMap { documentGroup ->
      documentGroup.families.flatMap { documentFamily ->
        documentFamily.documentTypes.filterIsInstance<DocumentType.MultiType>().flatMap { documentType ->
          documentType.subTypes
        }
      }
    }

    return documentTypes.firstOrNull { it.id == idType }

  }

  /**
   * Searches all groups: the first parent type containing the subtype wins, else null.
   */
  private fun findAdditionalInformation(
    documentGroups: List<DocumentGroup>,
    documentSubType: DocumentSubType
  ) = documentGroups.flatMap { documentGroup ->
    documentGroup.families.flatMap { documentFamily ->
      documentFamily.documentTypes.filterIsInstance<DocumentType.MultiType>()
    }
  }.find { documentType ->
    documentType.subTypes.contains(documentSubType)
  }?.additionalInformation

  /**
   * Skips MultiType entries. The first SingleType with this id wins, else null.
   */
  private fun findTypeByIdType(documentGroups: List<DocumentGroup>, idType: String): DocumentType.SingleType? {
    val documentTypes = documentGroups.flatMap { documentGroup ->
      documentGroup.families.flatMap { documentFamily ->
        documentFamily.documentTypes.filterIsInstance<DocumentType.SingleType>()
      }
    }

    return documentTypes.firstOrNull { it.id == idType }
  }

  companion object
}
