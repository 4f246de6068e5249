/*
 * Contract for looking up a transfer request's account data by its id.
 */
package fr.lorveto.pisp.account.repository.account

interface TransferRequestAccountRepository {
    fun findTransferRequestAccount(requestId: String): TransferRequestAccountResult
}
