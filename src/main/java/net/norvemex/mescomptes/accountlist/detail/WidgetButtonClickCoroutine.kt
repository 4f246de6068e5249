package net.norvemex.mescomptes.accountlist.detail

import android.view.View

/**
 * Reports a click on a button of a Celebrus widget.
 */
internal fun AccountListFragment.widgetButtonClickCoroutine(
    button: View,
    action: String
) {
    // Forwards both the clicked view and its action string unchanged.
    celebrusUdcController.trackClick(button, action)
}
