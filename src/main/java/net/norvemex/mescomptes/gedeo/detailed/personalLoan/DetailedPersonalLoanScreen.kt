/*
 * Declares a single inject operation taking a GedeoDetailedPersonalLoanActivity.
 */
package net.norvemex.mescomptes.gedeo.detailed.personalLoan

interface DetailedPersonalLoanScreen {
    fun inject(activity: GedeoDetailedPersonalLoanActivity)
}
