/*
 * Checks a redirect URL and either renders a step screen or dismisses. handleOnePrevUrl reads four
 * query parameters and validates the step pair. It then hands both numbers, plus a web view URL
 * built from the two ids, to the presenter.
 */
package fr.valtalia.gedeo.oneprev.interactor

import android.net.Uri
import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevUrlBuilder
import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevViewModelFactory

class OnePrevRedirectHandler(
        private val webViewUrlBuilder: OnePrevUrlBuilder,
        private val presenter: OnePrevViewModelFactory) {

    fun handleOnePrevUrl(onePrevUrl: String?) {
        try {
            val onePrevUri = Uri.parse(onePrevUrl)
            // A missing key makes !! throw and a non-integer step makes toInt throw; the catch
            // turns both into a dismiss.
            val journeyId = onePrevUri.getQueryParameter(ONEPREV_PARAM_JOURNEY_ID)!!
            val requestId = onePrevUri.getQueryParameter(ONEPREV_PARAM_REQUEST_ID)!!
            val stepParam = onePrevUri.getQueryParameter(ONEPREV_PARAM_STEP)!!
            var step: Int = stepParam.toInt()
            val subStepParam=onePrevUri.getQueryParameter(ONEPREV_PARAM_SUB_STEP)!!
            var subStep:Int = subStepParam.toInt()

            if (isStepOutOfRange(step,subStep)) {
                presenter.dismiss()
            } else {

                presenter.render(step, subStep, webViewUrlBuilder.buildWebViewUrl(journeyId, requestId))
            }
        } catch (e: Exception) {
            presenter.dismiss()
        }
    }

    /**
     * Steps 1 and 3 accept substeps 1 to 3 and step 2 accepts 1 to 2, so step 2 with substep 3
     * dismisses while step 3 with substep 3 renders.
     */
    fun isStepOutOfRange(step:Int, subStep:Int): Boolean {
        //steps must be between 1 and 3
        return (step < 1 ||step> 3)
                || (step == 1 && (subStep < 1 || subStep > 3 ))
                ||( step == 2 && (subStep < 1 || subStep > 2 ))
                ||( step == 3 && (subStep < 1 || subStep > 3 ))
    }

    companion object {
        private const val ONEPREV_PARAM_JOURNEY_ID = "journeyId"
        private const val ONEPREV_PARAM_REQUEST_ID = "requestid"
        private const val ONEPREV_PARAM_STEP = "step"
        private const val ONEPREV_PARAM_SUB_STEP = "substep"
    }
}
