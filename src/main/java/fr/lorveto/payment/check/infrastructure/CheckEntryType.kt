/*
 * Kinds of entry that the check screen can offer.
 */
package fr.lorveto.payment.check.infrastructure

enum class CheckEntryType {
    SCAN_CHECK,
    SCAN_BOX,
    CHECKBOOKS_ORDER
}
