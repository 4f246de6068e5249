/*
 * Holds the mutable set of field names currently flagged with errors.
 */
package fr.lorveto.beneficiaries.international.information.validation

class ValidationErrorsInMemory {
    var names = mutableSetOf<String>()
}
