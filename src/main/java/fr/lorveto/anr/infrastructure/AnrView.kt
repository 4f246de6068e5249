/*
 * Callback contract through which the presenter shows the phone number step or the mail step.
 */
package fr.lorveto.anr.infrastructure

interface AnrView {
    fun showPhoneNumberStep()
    fun showAnrMailStep()
}
