/*
 * Profile id, profile name and terminal name for an update, each null by default.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile

data class UpdateProfileInfoRequest(
    val profileID: String? = null,
    val profileName: String? = null,
    val terminalName: String? = null
)
