package fr.lorveto.lifeinsurance.infrastructure

/**
 * Holds one operation row, both fields kept as plain strings.
 */
data class OperationDisplayModel(val label: String, val type: String)
