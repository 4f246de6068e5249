package fr.lorveto.lifeinsurance.infrastructure

/**
 * Holds one operation row, both fields kept as plain strings.
 */
internal data class OperationDisplayModel(val label: String, val type: String)
