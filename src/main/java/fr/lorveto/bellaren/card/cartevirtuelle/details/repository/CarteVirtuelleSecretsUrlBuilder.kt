/*
 * Builds the service URL from the base Uri. It always adds functionId, adds seaId and scaToken
 * only when they are not empty, and then inserts the contractId into the placeholder in the
 * resulting string.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.repository

import android.net.Uri
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CarteVirtuelleSecretsParameters

class CarteVirtuelleSecretsUrlBuilder {

    fun buildUrl(param: CarteVirtuelleSecretsParameters, builder: Uri): String {
        val uriBuilder = builder.buildUpon()
            .appendQueryParameter("functionId", param.functionId.code)

        param.seaId.takeIf { it.isNotEmpty() }?.let {
            uriBuilder.appendQueryParameter("seaId", it)
        }

        param.scaToken.takeIf { it.isNotEmpty() }?.let {
            uriBuilder.appendQueryParameter("scaToken", it)
        }

        // The replacement runs on the built string, so contractId goes into the URL as given,
        // without Uri encoding.
        return uriBuilder.toString().replace("{contractId}", param.contractId)
    }
}
