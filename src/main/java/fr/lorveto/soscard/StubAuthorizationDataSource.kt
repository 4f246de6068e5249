/*
 * A data source stub for authorization checks that ignores its parameters and returns a fixed
 * response.
 */
package fr.lorveto.soscard

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.soscard.infrastructure.problemeidentifie.JsonCardSOSAuthorizationResponse
import fr.lorveto.soscard.infrastructure.problemeidentifie.JsonCardSOSCheckAuthorizationResponseData
import fr.lorveto.soscard.interactor.problemeidentifie.AuthorizationParameters

class StubAuthorizationDataSource : AbstractDataSource<AuthorizationParameters, JsonCardSOSAuthorizationResponse>() {

    override fun execute(param: AuthorizationParameters): JsonCardSOSAuthorizationResponse {
        // A new response is built from the same constants on each call, so callers get equal but
        // separate objects.
        return JsonCardSOSAuthorizationResponse("0",
                "Traitement OK",
                JsonCardSOSCheckAuthorizationResponseData("01100","SEUL LE PORTEUR DE LA CARTE PEUT MODIFIER SES INDICATEURS PILOTAGE"))
    }
}
