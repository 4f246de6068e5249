/*
 * Holds the values for a keypass RPIM login: telematics id, grid id, execution and the LCLF
 * template response.
 */
package fr.lorveto.authentication.rpim.keypass.domain

import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse

data class LoginKeypassRpimTypeAuthentication(val telematicsId: String,
                                              val gridId: String,
                                              val execution: String,
                                              val templateLCLF: JsonCASSecurityResponse)
