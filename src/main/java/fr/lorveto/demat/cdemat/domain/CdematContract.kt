/*
 * Domain record for one contract; only holderName and relationshipType are non-null.
 */
package fr.lorveto.demat.cdemat.domain

data class CdematContract(
    val branchCode: String?,
    val holderName: String,
    val relationshipType: RelationshipType,
    val format: String?,
    val relationshipId: String?,
    val holderId: String?
)
