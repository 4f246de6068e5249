package fr.lorveto.beneficiaries.add.strongauthentication.infrastructure

/**
 * Screen that opens the beneficiary confirmation once strong authentication has succeeded.
 */
interface StrongAuthenticationConfirmationView {

    fun displayConfirmation(flag: Boolean)
}
