package net.norvemex.mescomptes.tipsection.detail

/**
 * Declares one method to inject dependencies into a TipDetailActivity.
 */
interface TipDetailHost {

    fun inject(activity: TipDetailActivity)
}
