/*
 * Passes the footer's two user actions unchanged to the interactor, which decides what the view
 * then shows.
 */
package fr.lorveto.cashback.enlisted.rubric.footer.infrastructure

import fr.lorveto.cashback.enlisted.rubric.footer.interactor.FooterInteractor

class FooterController(private val interactor: FooterInteractor) {

    fun openGdprPage() = interactor.openGdprPage()

    fun openDigitalAssistance() = interactor.openDigitalAssistance()
}
