/*
 * Tells the activity's controller that an error message has been displayed.
 */
package net.norvemex.mescomptes.emergency.soscard

class DisplayErrorMessageJob(private val activity: CardSOSActivity) {
    fun execute() {
        activity.controller.onErrorMessageDisplayed()
    }
}
