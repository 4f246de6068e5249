package fr.lorveto.transfer.configuration.permanent.validation.domain

/**
 * Beneficiary statuses enum.
 *
 * @property ACTIVATED the activated beneficiary
 * @property PENDING the pending beneficiary
 * @property BLOCKED the blocked beneficiary
 * @property TEMPORISED the temporized beneficiary
 */

enum class BeneficiaryStatus {
    /**
     * Declaration order fixes each ordinal, so reordering changes ordinal-based comparisons or
     * persisted ordinal values.
     */
    ACTIVATED, PENDING, BLOCKED, TEMPORISED
}
