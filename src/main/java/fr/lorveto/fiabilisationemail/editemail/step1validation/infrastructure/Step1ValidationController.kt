/*
 * Exposes validate, which only forwards to the status checker's checkEmailStatus and returns what
 * it returns.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation.infrastructure

import fr.lorveto.fiabilisationemail.editemail.step1validation.interactor.Step1ValidationStatusChecker

class Step1ValidationController(
    val interactor: Step1ValidationStatusChecker,
) {

    fun validate() = interactor.checkEmailStatus()

}
