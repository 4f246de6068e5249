/*
 * Card states, each paired with a fixed uppercase text label.
 */
package fr.lorveto.smartcontestation.common.domain

enum class CardStatus(val label: String) {
    ACTIVE("ACTIF"),
    OPPOSED("OPPOSE"),
    CLOSED("CLOTURE"),
    FAILED("ECHU"),
    OTHER("NULL");
}
