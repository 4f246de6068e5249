/*
 * Screen callbacks driven by ValidationPresenter. showSpecimen and showError answer the loading of
 * the specimen, and showSuccess and showFailure answer the submission status.
 */
package fr.lorveto.demat.subscription.validation.infrastructure

import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.error.ErrorDisplayModel

interface ValidationView {

    fun showSpecimen(legalNoticeSubscription: FileReference)

    fun showSuccess()

    fun showError(error: ErrorDisplayModel)

    fun showFailure()


}
