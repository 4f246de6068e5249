/*
 * A shared listener that takes a channel display model and a phone number string and ignores both.
 */
package net.norvemex.mescomptes.assistance.detail

import fr.lorveto.assistance.detail.infrastructure.AssistanceChannelDisplayModel

internal object NoOpSelectionListener : (AssistanceChannelDisplayModel, String) -> Unit {
    override fun invoke(action: AssistanceChannelDisplayModel, phoneNumber: String) = Unit
}
