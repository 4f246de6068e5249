/*
 * Maps card exceptions to error display models that carry a single message resource, falling back
 * to the ErrorMapper base for anything else. Branches are type tests checked in order, so an
 * exception matching several types gets the first listed message. CardErrorTwo and a non-HELLOBANK
 * CardErrorFour share the generic card text. CardCeilingUnavailableException comes from the
 * interactor layer, while the numbered errors come from the repository layer.
 */
package fr.lorveto.android.common.card

import android.content.Context
import fr.lorveto.android.common.StringResources
import fr.lorveto.core.interactors.card.CardCeilingUnavailableException
import fr.lorveto.core.repository.card.CardErrorFive
import fr.lorveto.core.repository.card.CardErrorFour
import fr.lorveto.core.repository.card.CardErrorOne
import fr.lorveto.core.repository.card.CardErrorThree
import fr.lorveto.core.repository.card.CardErrorTwo
import fr.lorveto.shared.android.error.ErrorMapper
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.error.ErrorDisplayModel

class CardErrorMapper(private val context2: Context,
                      private val applicationName: ApplicationName) : ErrorMapper(context2) {
    override fun toDisplayModel(exception: Throwable): ErrorDisplayModel =
            when {
                exception is CardErrorThree -> buildErrorWithMessage(StringResources.card_error_three)
                // Only the HELLOBANK application gets a dedicated message for this error.
                exception is CardErrorFour ->
                    if (applicationName == ApplicationName.HELLOBANK) {
                        buildErrorWithMessage(StringResources.card_error_four_hellobank)
                    } else {
                        buildErrorWithMessage(StringResources.card_error_generic)
                    }

                exception is CardErrorOne -> buildErrorWithMessage(StringResources.card_error_one)

                exception is CardErrorTwo -> buildErrorWithMessage(StringResources.card_error_generic)

                exception is CardCeilingUnavailableException -> buildErrorWithMessage(StringResources.card_ceiling_unavailable)

                exception is CardErrorFive -> buildErrorWithMessage(StringResources.card_error_five)

                else -> super.toDisplayModel(exception)
            }

    /**
     * Every card message uses -1 and 0 as the base's first two arguments; only the message id
     * changes.
     */
    private fun buildErrorWithMessage(messageId: Int): ErrorDisplayModel = super.buildErrorMessage(-1, 0, messageId)
}
