/*
 * Lists the screens of the smart contestation flow a navigator can open.
 */
package net.norvemex.mescomptes.smartcontestation

interface SmartContestationNavigator {
    fun showCardSelection()

    fun showOperations()

    fun showReasonChoice()

    fun showAttachment()

    fun showDisputeCreation()

    fun showSummary()
}
