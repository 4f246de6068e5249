/*
 * Interaction source that discards every interaction, so components bound to it never see presses
 * or hovers.
 */
package fr.lorveto.designsystem.common

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleInteractionSource : MutableInteractionSource {
    override suspend fun emit(interaction: Interaction) {}
    /**
     * Returns true, so emitters treat each interaction as accepted.
     */
    override fun tryEmit(interaction: Interaction): Boolean = true
    override val interactions: Flow<Interaction> = emptyFlow()
}
