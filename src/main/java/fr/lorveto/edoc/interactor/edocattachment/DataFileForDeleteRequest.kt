/*
 * Holds the collect, type and piece ids that together name one piece to delete.
 */
package fr.lorveto.edoc.interactor.edocattachment

data class DataFileForDeleteRequest(val idCollect: String,
                                    val idType: String,
                                    val idPiece: String)
