/*
 * Suspending wrapper whose invoke operator simply calls onConsentsCancel on the held activity's
 * controller.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations

class RevokeAuthorisationCoroutine(private val activity: ListeDonneesEtAutorisationsActivity){
    suspend operator fun invoke() {
        activity.controller.onConsentsCancel()
    }
}
