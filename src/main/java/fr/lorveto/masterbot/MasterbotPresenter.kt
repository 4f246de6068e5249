/*
 * Holds the ChatView for the bot screen and exposes it.
 */
package fr.lorveto.masterbot

import fr.lorveto.masterbot.infrastructure.ChatView

class MasterbotPresenter(val view: ChatView)
