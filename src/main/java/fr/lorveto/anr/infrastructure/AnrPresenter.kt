/*
 * Forwards each step call unchanged to the AnrView it was built with.
 */
package fr.lorveto.anr.infrastructure

class AnrPresenter(private val view: AnrView) {
    fun showPhoneNumberStep() {
        view.showPhoneNumberStep()
    }

    fun showAnrMailStep() {
        view.showAnrMailStep()
    }
}
