/*
 * Display contract for the key pass flow's two possible outcomes.
 */
package fr.lorveto.beneficiaries.keypass.infrastructure

interface KeyPassView{

    fun  showStrongAuthentication()

    fun showAuthenticationMeans()
}
