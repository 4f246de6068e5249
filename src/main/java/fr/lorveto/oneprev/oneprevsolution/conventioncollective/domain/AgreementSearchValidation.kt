/*
 * Outcome of checking agreement search input: the first required field that is empty, or Valid.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain

sealed class AgreementSearchValidation {
    object MissingBusinessLine : AgreementSearchValidation()
    object MissingCompanyName : AgreementSearchValidation()
    object MissingPostalCode : AgreementSearchValidation()
    object Valid : AgreementSearchValidation()
}
