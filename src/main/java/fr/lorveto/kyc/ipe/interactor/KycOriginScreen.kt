/*
 * Turns an OriginScreen into the name string sent with the solicitation fetch.
 */
package fr.lorveto.kyc.ipe.interactor

interface KycOriginScreen {
    fun resolveOriginName(origin: OriginScreen): String
}
