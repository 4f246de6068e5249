package fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.keypass

/**
 * Either a Failure singleton or a Success that carries the non-null transaction id and device
 * name.
 */
sealed class AskAfKeypassState {
    object Failure : AskAfKeypassState()
    data class Success(val transactionId: String, val deviceName: String) : AskAfKeypassState()
}
