/*
 * Key and label pair, where data class equality compares both fields.
 */
package fr.lorveto.livreta.common.domain

data class Frequency(val key: String, val label: String)
