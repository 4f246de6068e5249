/*
 * Presenter contract for loading the four upgrade documents.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.pdf

interface PdfPresenter {

    fun loadDocument()

    fun loadAlternateDocument()

    fun loadThirdDocument()

    fun loadFourthDocument()
}
