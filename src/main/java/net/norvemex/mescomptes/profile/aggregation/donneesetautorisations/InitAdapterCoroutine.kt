/*
 * Suspending callable that forwards to the activity controller's onConsentsDone handler only.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations

class InitAdapterCoroutine(private val activity: ListeDonneesEtAutorisationsActivity){
    suspend operator fun invoke() {
        activity.controller.onConsentsDone()
    }
}
