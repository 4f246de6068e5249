/*
 * Pairs a card's number with its id, and equality compares both strings.
 */
package fr.lorveto.core.entity.card.upgrade

data class PossessedCard(val number: String, val id: String)
