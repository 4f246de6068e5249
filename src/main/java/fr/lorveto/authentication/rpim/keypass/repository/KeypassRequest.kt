package fr.lorveto.authentication.rpim.keypass.repository

/**
 * The key pass login form as RpimLoginDataSource posts it: the login url, the execution flow, the
 * serialized LCLF template, the Base64 identifier and the grid password (KeypassRequestTransformer
 * builds it from an RpimLoginKeypassRequest).
 */
data class KeypassRequest(
    val url: String,
    val execution: String,
    val lclf: String,
    val identifier: String,
    val password: String
)
