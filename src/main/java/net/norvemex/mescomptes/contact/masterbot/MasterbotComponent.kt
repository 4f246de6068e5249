/*
 * Declares a single inject operation that takes a MasterbotActivity.
 */
package net.norvemex.mescomptes.contact.masterbot

interface MasterbotComponent {
    fun inject(masterbotActivity: MasterbotActivity)
}
