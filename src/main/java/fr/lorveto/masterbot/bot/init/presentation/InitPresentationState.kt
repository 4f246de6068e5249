/*
 * Four display states for the init screen: loading, ready, failed or hidden.
 */
package fr.lorveto.masterbot.bot.init.presentation

sealed class InitPresentationState {
    object Loading : InitPresentationState()
    object Ready : InitPresentationState()
    object Failed : InitPresentationState()
    object Hidden : InitPresentationState()
}
