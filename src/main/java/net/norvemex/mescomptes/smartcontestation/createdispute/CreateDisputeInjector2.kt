/*
 * Single-method contract that takes the create-dispute activity as its injection target.
 */
package net.norvemex.mescomptes.smartcontestation.createdispute

interface CreateDisputeInjector2 {
    fun inject(activity: SmartContestationCreateDisputeActivity)
}
