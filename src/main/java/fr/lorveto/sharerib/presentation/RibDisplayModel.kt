/*
 * Pairs a RIB's label with its description for display in a list.
 */
package fr.lorveto.sharerib.presentation

data class RibDisplayModel(
    val label: String,
    val description: String
)
