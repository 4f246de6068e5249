package fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.init

/**
 * Contract for fetching the AskAF init state as an AskAfInitState.
 */
interface AskAfInitLoader {
    fun load(): AskAfInitState
}
