/*
 * Injection contract that supplies the dependencies of PersonalLoanValidationActivity.
 */
package net.norvemex.mescomptes.personalloan.validation

interface ValidationActivityInjector {
    fun injectValidationActivity(target: PersonalLoanValidationActivity)
}
