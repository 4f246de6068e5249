/*
 * Contract for objects that bind themselves to the loan amount activity.
 */
package net.norvemex.mescomptes.personalloan.getpoka

interface ActivityAttachable {
    fun attachTo(activity: PersonalLoanPokaAmountActivity)
}
