/*
 * Events that drive the bot's init flow: start, stop or retry.
 */
package fr.lorveto.masterbot.bot.init.domain

sealed class InitEvent {
    object Start : InitEvent()
    object Stop : InitEvent()
    object Retry : InitEvent()
}
