/*
 * States a beneficiary can be in, as chosen by BeneficiaryMapper.
 */
package fr.lorveto.transfer.shared.common.domain

enum class BeneficiaryStatus {
    ACTIVATED, PENDING, BLOCKED, TEMPORISED, TO_CORRECT
}
