/*
 * Injection contract for the waiting activity, called in onCreate before super.onCreate.
 */
package net.norvemex.mescomptes.personalloan.validation

interface WaitingActivityInjector {
    fun injectWaitingActivity(target: PersonalLoanValidationWaitingActivity)
}
