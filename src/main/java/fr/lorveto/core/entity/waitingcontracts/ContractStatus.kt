/*
 * Enumerates top-level contract statuses, each with a string value; WaitingContractStatus pairs
 * one with a ContractSubStatus.
 */
package fr.lorveto.core.entity.waitingcontracts

enum class ContractStatus(val value: String) {
    IN_SIGNATURE("En Signature"),
    IN_PREPARATION("En préparation"),
    ABANDONED("Abandonné"),
    EXPIRED("Echu"),
    SIGNED("Sign"),
    DONE("Termine"),
    UNKNOWN("");
}
