/*
 * Receives each menu model the presenter builds, through render.
 */
package net.norvemex.mescomptes.contact.menu.infrastructure

interface ContactMenuView {

    fun render(viewModel: ContactMenuViewModel)

}
