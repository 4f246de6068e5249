/*
 * Init outcomes; only Enabled carries data, the conversation start intent string.
 */
package fr.lorveto.masterbot.bot.init.domain

sealed class InitState {
    data class Enabled(val conversationStartIntent: String) : InitState()
    object Disabled : InitState()
    object Unconfigured : InitState()
}
