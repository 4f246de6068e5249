/*
 * Slot keys that keep the main and dependent subcompositions apart.
 */
package fr.lorveto.compose.legacyui.component

enum class SubcomposeSlot { Main, Dependent }
