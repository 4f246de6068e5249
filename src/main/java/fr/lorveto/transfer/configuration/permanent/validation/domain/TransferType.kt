package fr.lorveto.transfer.configuration.permanent.validation.domain

/**
 * Types of transfer.
 *
 * @property SEPA the sepa transfer
 * @property INTER the inter transfer
 */

enum class TransferType {
    /**
     * Adding a constant makes exhaustive when expressions over this type fail to compile.
     */
    SEPA, INTER
}
