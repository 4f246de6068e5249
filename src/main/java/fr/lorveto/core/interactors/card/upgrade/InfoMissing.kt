/*
 * Names which contact data is absent: mail, phone or both.
 */
package fr.lorveto.core.interactors.card.upgrade

enum class InfoMissing {
    MAIL, PHONE, BOTH
}
