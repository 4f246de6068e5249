/*
 * Screen actions for no FAQ URL, both confirmed, or opening one.
 */
package fr.lorveto.kyc.infrastructure

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

interface KycScreenView {

    fun onNoFaqUrl()

    fun onBothConfirmed()

    fun openFaqUrl(urlFaqKycEnum: ServiceEndpoint)
}
