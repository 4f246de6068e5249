/*
 * Operations the footer logic drives on screen: opening pages and reporting failures.
 */
package fr.lorveto.cashback.enlisted.rubric.footer.infrastructure

interface FooterView {

    fun showError()

    fun openUrl(url: String)

    fun showDigitalAssistanceUnavailable()

    fun openLink(link: String)
}
