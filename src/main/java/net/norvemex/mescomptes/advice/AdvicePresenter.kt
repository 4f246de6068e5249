/*
 * Presents the advice screen: load picks content or unavailable from the device type and a feature
 * flag, then separately validates the advice id, and ends by hiding the loader unless another
 * exception escapes. Click handlers pass interactor strings straight to the view, and caught
 * interactor exceptions become error states.
 */
package net.norvemex.mescomptes.advice

import fr.lorveto.core.interactors.advice.AdviceInteractor
import fr.lorveto.core.interactors.advice.AdviceNotFoundException
import fr.lorveto.core.interactors.advice.EmptyAdviceException
import fr.lorveto.core.interactors.advice.RecommendationsUpdateException
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class AdvicePresenter(private val view: AdviceView,
                      private val interactor: AdviceInteractor,
                      private val deviceManager: DeviceInfoManager,
                      private val featureFlipper: FeatureFlipper) : AdviceController {
    /**
     * Only AdviceNotFoundException is caught here; it replaces the message with the generic error.
     */
    override fun onVideoClicked() {
        try {
            val item = interactor.getFirstAdviceItem()
            view.showMessage(item)
        } catch (exception: AdviceNotFoundException) {
            view.showGenericError()
        }

    }

    override fun load() {
        try {
            if (deviceManager.isTablet) {
                showRecommendationOrFallback()
                view.showContent()
            } else {
                view.showUnavailable()
            }
        } catch (exception: RecommendationsUpdateException) {
            // Reached on tablets when updateRecommendations fails in the fallback path, after
            // showDefault has already run, so showContent is skipped.
            view.showUnavailable()
        }

        // A separate try block, so a recommendation failure never prevents id validation or
        // hideLoading.
        try {
            interactor.validateAdviceId()
            view.showSuccess()
        } catch (exception: EmptyAdviceException) {
            view.showAdviceError()
        }
        view.hideLoading()
    }

    private fun showRecommendationOrFallback() {
        if (featureFlipper.isEnabled(FeatureFlag.BPF_RECOMMENDATION)) {
            view.showRecommendation()
        } else {
            view.showDefault()
            interactor.updateRecommendations()
        }
    }

    override fun onCommunicationClicked() {
        // The communication opens the feed's comex id (getAdviceText), the note below its caap id (getAdviceTitle).
        view.showTitle(interactor.getAdviceText())
    }

    override fun onNoteClicked() {
        view.showFooter(interactor.getAdviceTitle())
    }

}
