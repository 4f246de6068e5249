package fr.lorveto.fiabilisationemail.newcode.infrastructure

import fr.lorveto.fiabilisationemail.newcode.interactor.NewCodeInteractor

/**
 * Entry point of the e-mail step 2 screen's new code actions; the results come back through the
 * NewCodeView (code sent, attempt limit reached, retry later, the number of the advisor to call).
 */
class NewCodeController(private val interactor: NewCodeInteractor) {

    fun requestNewCode() = interactor.requestNewCode()

    fun contactAdvisor() = interactor.handleSessionStep()
}
