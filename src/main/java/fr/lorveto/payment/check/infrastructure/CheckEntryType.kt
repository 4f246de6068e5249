package fr.lorveto.payment.check.infrastructure

/**
 * Declaration order is not the display order; CheckEntryTypeProvider decides that.
 */
internal enum class CheckEntryType {
    SCAN_CHECK,
    SCAN_BOX,
    CHECKBOOKS_ORDER
}
