/*
 * Implements the AskAf init loader so that every load returns ModeTwoState without making any
 * request.
 */
package fr.lorveto.authentication.mock

import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.init.AskAfInitLoader
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.init.AskAfInitState

class MockInitLoader : AskAfInitLoader {
    override fun load(): AskAfInitState.ModeTwoState = AskAfInitState.ModeTwoState
}
