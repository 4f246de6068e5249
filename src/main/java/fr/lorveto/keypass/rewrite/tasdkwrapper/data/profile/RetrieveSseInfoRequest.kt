/*
 * Four flags, each false by default, choosing which profile and terminal details one retrieval
 * asks for.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile

data class RetrieveSseInfoRequest(
    val profileID: Boolean = false,
    val profileInformation: Boolean = false,
    val terminalName: Boolean = false,
    val terminalInfo: Boolean = false
)
