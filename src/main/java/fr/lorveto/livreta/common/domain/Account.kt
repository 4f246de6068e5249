/*
 * Immutable account id and label, compared by value as a data class.
 */
package fr.lorveto.livreta.common.domain

data class Account (val id: String, val label: String)
