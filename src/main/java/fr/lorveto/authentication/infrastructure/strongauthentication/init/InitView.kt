/*
 * Steps the init screen can show, plus closing the screen.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.init

interface InitView {
    fun close()
    fun showWelcome()
    fun showPhoneNumberStep()
    fun showVerificationStep()
}
