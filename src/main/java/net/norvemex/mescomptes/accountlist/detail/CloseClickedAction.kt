/*
 * When invoked, reports a click on the given view and content to the fragment's banner controller,
 * reading that controller at call time.
 */
package net.norvemex.mescomptes.accountlist.detail

import android.view.View

class CloseClickedAction(
    private val fragment: AccountListFragment,
    private val view: View,
    private val content: String
) {
    operator fun invoke() {
        fragment.celebrusUdcController.trackClick(view, content)
    }
}
