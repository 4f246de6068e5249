/*
 * Declares one callback that receives a PersonalLoanNonPokaValidationWaitingActivity.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.validation

interface WaitingActivityVisitor {
    fun visit(activity: PersonalLoanNonPokaValidationWaitingActivity)
}
