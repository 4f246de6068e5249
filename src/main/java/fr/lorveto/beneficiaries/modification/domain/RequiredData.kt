/*
 * Describes one field entirely as plain values: its RequirementType, field name, current value,
 * label, pattern and accepted values. Both character counts are held as Strings, so numeric use
 * needs parsing.
 */
package fr.lorveto.beneficiaries.modification.domain

data class RequiredData(val required: RequirementType,
                        val field: String,
                        val characterCount: String,
                        val value: String,
                        val minimalCharacterCount: String,
                        val label: String,
                        val pattern: String,
                        val acceptedValues: List<AcceptedValue>)
