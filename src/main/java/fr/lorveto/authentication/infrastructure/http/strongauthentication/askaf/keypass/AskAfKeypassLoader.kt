package fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.keypass

/**
 * Contract for fetching the AskAF keypass state as an AskAfKeypassState.
 */
interface AskAfKeypassLoader {
    fun load(): AskAfKeypassState
}
