/*
 * Receives row clicks with the transfer id and the permanent flag.
 */
package fr.lorveto.transfer.history.common

interface TransferActionCallback {
    fun onDetailClick(id: String, permanent: Boolean)
}
