/*
 * Declares the hook that injects dependencies into the all-countries selection activity.
 */
package net.norvemex.mescomptes.beneficiary.international.country.list

interface ActivityInjector {
    fun injectInto(activity: AddInternationalBeneficiarySelectAllCountriesActivity)
}
