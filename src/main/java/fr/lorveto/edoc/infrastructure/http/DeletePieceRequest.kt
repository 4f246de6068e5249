/*
 * Immutable value holding four string identifiers: idCollect, idType, idPiece and iKpiPhysical.
 */
package fr.lorveto.edoc.infrastructure.http

data class DeletePieceRequest(val idCollect : String, val idType : String, val idPiece : String,  val iKpiPhysical: String)
