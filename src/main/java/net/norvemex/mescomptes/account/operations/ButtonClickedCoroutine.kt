/*
 * Forwards its stored view and tag to the fragment's banner click handler on each invoke.
 */
package net.norvemex.mescomptes.account.operations

import android.view.View

class ButtonClickedCoroutine ( private val fragment : OperationsFragment, private val view  :  View, private val tag : String) {
        fun invoke( ) = fragment.celebrusRopController.handleBannerClick(view, tag)
    }
