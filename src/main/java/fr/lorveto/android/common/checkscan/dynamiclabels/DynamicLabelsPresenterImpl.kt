/*
 * Translates two fixed label keys through the interactor and passes both texts to the view in one
 * call, capture first and address second.
 */
package fr.lorveto.android.common.checkscan.dynamiclabels

import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor

/**
 * Implementation of dynamic labels loading presenter
 */
class DynamicLabelsPresenterImpl(
        private val view: DynamicLabelsView,
        private val interactor: CheckScanLabelInteractor
) : DynamicLabelsPresenter {


    override fun load() {
        view.showLabels(
                interactor.translateLabel(LABEL_CAPTURE),
                interactor.translateLabel(LABEL_ADDRESS)
        )
    }

    /**
     * These keys are sent verbatim to translateLabel.
     */
    companion object {
        private const val LABEL_CAPTURE = "app.sdc.onboarding.envoyez"
        private const val LABEL_ADDRESS = "app.sdc.onboarding.adresse"
    }

}
