/*
 * Closes a banner: on invoke it first reports the click for the stored view and tag, then removes
 * that tagged banner.
 */
package net.norvemex.mescomptes.account.operations

import android.view.View

    class CloseClickedCoroutine constructor (private val fragment : OperationsFragment, private val view  : View, private val tag: String) {
        fun invoke()  {
            fragment.celebrusRopController.handleBannerClick(view, tag)
            fragment.celebrusRopController.removeBanner(tag)
        }
    }
