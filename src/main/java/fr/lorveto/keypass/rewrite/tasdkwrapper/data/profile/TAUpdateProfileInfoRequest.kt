package fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile

/**
 * Null fields are left unset, so only the supplied values change.
 */
data class TAUpdateProfileInfoRequest(
    val newProfileID: String? = null,
    val newProfileName: String? = null,
    val newTerminalName: String? = null
)
