/*
 * Single-method contract that takes the follow-up step activity as its injection target.
 */
package net.norvemex.mescomptes.smartcontestation.followup

interface StepFollowUpInjector {
    fun inject(activity: SmartContestationStepFollowUpActivity)
}
