/*
 * Receives computed feature visibilities and feature-disabled error models from
 * PaymentSectionPresenter.
 */
package net.norvemex.mescomptes.card.paymentsection.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface PaymentSectionView {
    fun displayFeatures(featuresVisibilityDisplayModel: FeaturesVisibilityDisplayModel)
    fun displayFeatureDisabled(it: ErrorDisplayModel)
}
