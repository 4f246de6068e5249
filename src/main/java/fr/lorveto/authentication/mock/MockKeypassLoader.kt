/*
 * Implements the AskAf keypass loader so that every load succeeds with fixed literal transaction
 * id and device name strings, without making any request.
 */
package fr.lorveto.authentication.mock

import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.keypass.AskAfKeypassLoader
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.keypass.AskAfKeypassState

class MockKeypassLoader : AskAfKeypassLoader {
    override fun load(): AskAfKeypassState.Success = AskAfKeypassState.Success(
        "transactionId",
        "deviceName"
    )
}
