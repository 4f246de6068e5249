package fr.lorveto.transfer.common.domain

/**
 * Speed type for a transfer
 */
enum class TransferSpeed {
    /**
     * Any speed other than instant maps to OTHER.
     */
    INSTANT, OTHER;
}
