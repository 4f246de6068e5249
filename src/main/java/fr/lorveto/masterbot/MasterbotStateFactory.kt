/*
 * Hands out a fresh, empty MasterbotState on each call.
 */
package fr.lorveto.masterbot

class MasterbotStateFactory {
  fun createState() = MasterbotState()
}
