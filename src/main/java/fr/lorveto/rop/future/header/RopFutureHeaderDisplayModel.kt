/*
 * Holds the header's description text and formatted balance, both empty by default.
 */
package fr.lorveto.rop.future.header

data class RopFutureHeaderDisplayModel(val description: String = "", val balance: String = "")
