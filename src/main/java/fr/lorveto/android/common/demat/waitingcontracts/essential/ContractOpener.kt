/*
 * Starts opening a contract identified by its id.
 */
package fr.lorveto.android.common.demat.waitingcontracts.essential

interface ContractOpener {
    fun open(id: String)
}
