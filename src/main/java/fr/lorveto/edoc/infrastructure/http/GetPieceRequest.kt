/*
 * Carries the collection, type and piece ids and the userId header value.
 */
package fr.lorveto.edoc.infrastructure.http

data class GetPieceRequest(
    val idCollect: String,
    val idType: String,
    val idPiece: String,
    val iKpiPhysical: String
)
