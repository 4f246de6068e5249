/*
 * Holds a PIN code request's return code, message, integer price, code and identifiers; only
 * cardId and filler may be null.
 */
package fr.lorveto.core.entity.soscard

data class CardSOSPinCode(val returnCode: Int,
                          val message: String,
                          val price: Int,
                          val code: String,
                          val cardId: String?,
                          val clientId: String,
                          val telematicId: String,
                          val contractId: String,
                          val filler: String?)
