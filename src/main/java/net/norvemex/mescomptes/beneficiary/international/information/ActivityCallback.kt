/*
 * Functional interface that applies one action to the given activity.
 */
package net.norvemex.mescomptes.beneficiary.international.information

fun interface ActivityCallback {
  fun applyTo(activity: AddInternationalBeneficiaryInformationActivity)
}
