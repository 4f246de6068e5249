/*
 * Lists transfer statuses, each carrying a private order value from 0 to 4.
 */
package fr.lorveto.transfer.common.domain

enum class TransferStatus(private val order: Int) {
    DELAYED(0), DONE(1), PENDING(2), CANCELED(3), REJECTED(4);
}
