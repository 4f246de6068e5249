/*
 * Declares how an authorized-countries setup receives the country-selection activity it serves.
 */
package net.norvemex.mescomptes.beneficiary.international.country.authorizedinternationaltransfer

interface ActivityCallback {
    fun bindActivity(authorizedCountriesView: AddInternationalBeneficiarySelectCountriesAuthorizedInternationalTransferActivity)
}
