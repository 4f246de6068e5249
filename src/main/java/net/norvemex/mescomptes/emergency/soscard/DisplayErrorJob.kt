/*
 * Tells the activity's controller that an error has been displayed.
 */
package net.norvemex.mescomptes.emergency.soscard

class DisplayErrorJob(private val activity: CardSOSActivity) {
        fun execute() {
        activity.controller.onErrorDisplayed()
    }
}
