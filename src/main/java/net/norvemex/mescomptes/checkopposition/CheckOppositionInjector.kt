/*
 * Injection entry points for the two check opposition activities and the account-choice
 * controller.
 */
package net.norvemex.mescomptes.checkopposition

interface CheckOppositionInjector {

    fun injectCheckOppositionActivity(activity: CheckOppositionActivity)
    fun injectChooseCheckAccountActivity(activity: ChooseCheckAccountActivity)
    fun injectCheckAccountController(controller: CheckAccountChooseController)

}
