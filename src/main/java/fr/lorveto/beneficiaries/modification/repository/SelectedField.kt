package fr.lorveto.beneficiaries.modification.repository

import fr.lorveto.beneficiaries.modification.domain.AcceptedValue

/**
 * The beneficiary field being edited: its place in the form, its label, the chosen code (null
 * until a value is picked from acceptedValues) and the value shown.
 */
data class SelectedField(
    val isMandatory: Boolean,
    val position: Int,
    val label: String,
    var code: String?,
    var value: String,
    val acceptedValues: List<AcceptedValue>
)
