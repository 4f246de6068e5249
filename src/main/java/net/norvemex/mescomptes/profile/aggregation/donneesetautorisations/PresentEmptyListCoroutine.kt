/*
 * Invoking this suspending wrapper calls forwardProOrFallback on the activity's
 * subscriptionController, adding no logic.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations

class PresentEmptyListCoroutine(private val activity: ListeDonneesEtAutorisationsActivity){
    suspend operator fun invoke() {
        activity.subscriptionController.forwardProOrFallback()
    }
}
