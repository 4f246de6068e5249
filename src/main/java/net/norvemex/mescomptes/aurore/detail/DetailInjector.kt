/*
 * Contract with one method that performs injection into an AuroreDetailActivity.
 */
package net.norvemex.mescomptes.aurore.detail

interface DetailInjector {
    fun inject(activity: AuroreDetailActivity)
}
