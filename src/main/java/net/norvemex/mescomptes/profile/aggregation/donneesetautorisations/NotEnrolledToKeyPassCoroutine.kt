/*
 * Suspending callable whose invocation only delegates to onConsentsRefresh on the activity's
 * controller.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations

class NotEnrolledToKeyPassCoroutine(private val activity: ListeDonneesEtAutorisationsActivity){
    suspend operator fun invoke() {
        activity.controller.onConsentsRefresh()
    }
}
