/*
 * Declares one callback that receives a PersonalLoanNonPokaValidationActivity.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.validation

interface NonPokaActivityVisitor {
    fun visit(activity: PersonalLoanNonPokaValidationActivity)
}
