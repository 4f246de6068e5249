/*
 * Contract with a single inject method that receives a KycAwarenessAndCoercionActivity.
 */
package net.norvemex.mescomptes.kyc.gsk

interface KycAwarenessActivityListener {
    fun inject(activity: KycAwarenessAndCoercionActivity)
}
