/*
 * Receives the four button actions of the adapter's Paylib cell.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations

interface PaylibListener {
    fun onRevokeClicked()

    fun onEditClicked()

    fun onRetryClicked()

    fun onActivePaylibClicked()
}
