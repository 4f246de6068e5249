/*
 * A shared listener that takes a channel display model and a title string and ignores both.
 */
package net.norvemex.mescomptes.assistance.detail

import fr.lorveto.assistance.detail.infrastructure.AssistanceChannelDisplayModel

internal object NoOpContactListener : (AssistanceChannelDisplayModel, String) -> Unit {
    override fun invoke(action: AssistanceChannelDisplayModel, title: String) = Unit
}
