package fr.lorveto.beneficiaries

/**
 * The string resources of the beneficiary modification's field errors, by the names the presenters use.
 */
object BeneficiaryErrorMessages {
    val countryErrorTitle = R.string.beneficiary_modification_country_error_title
    val countryErrorMessage = R.string.beneficiary_modification_country_error_message
    val nameErrorTitle = R.string.beneficiary_modification_name_error_title
    val nameErrorMessage = R.string.beneficiary_modification_name_error_message
}
