/*
 * Enumerates contract sub-statuses with string values, from started through signed, archived and
 * published, plus OK, KO, cancel and waiting.
 */
package fr.lorveto.core.entity.waitingcontracts

enum class ContractSubStatus(val value: String) {
    STARTED("Started"),
    OK("OK"),
    KO("KO"),
    CANCEL("Annule"),
    WAITING("attente"),
    SIGNED("Signe"),
    SIGN_ARCHIVED("SigneArchive"),
    SIGN_ARCHIVED_AND_PUBLISHED("SigneArchivePublie"),
    UNKNOWN("");
}
