/*
 * The two transfer kinds; BeneficiaryMapper requires the source type to match one exactly.
 */
package fr.lorveto.transfer.shared.common.domain

enum class TransferType {
    SEPA, INTER
}
