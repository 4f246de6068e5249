/*
 * Generic base that holds one typed value; by default toString prints just that value.
 */
package fr.lorveto.comptes.specification.repository

abstract class SpecificationField<FieldType>(
    val value: FieldType
) {

    override fun toString(): String {
        return "$value"
    }
}
