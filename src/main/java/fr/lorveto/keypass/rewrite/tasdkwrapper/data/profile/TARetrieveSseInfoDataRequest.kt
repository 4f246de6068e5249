package fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile

/**
 * Flags default to false, so only requested fields are asked for.
 */
data class TARetrieveSseInfoDataRequest(
    val getProfileID: Boolean = false,
    val getProfileInformation: Boolean = false,
    val getTerminalName: Boolean = false,
    val getTerminalInfo: Boolean = false
)
