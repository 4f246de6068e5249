/*
 * Declares how a dependency holder supplies the saving synthesis view model.
 */
package net.norvemex.mescomptes.newmc.hubsaving.di

import fr.lorveto.hubsaving.synthesis.presentation.HubSavingSynthesisViewModel

interface SynthesisDependencies {
    fun getSynthesisViewModel(): HubSavingSynthesisViewModel
}
