/*
 * Input to a keypass login; KeypassRequestTransformer converts only the template and identifier.
 */
package fr.lorveto.authentication.rpim.keypass.repository

import fr.lorveto.authentication.rpim.login.repository.TemplateLCLFData

data class RpimLoginKeypassRequest(
    val loginUrl: String,
    val execution: String,
    val templateLCLFData: TemplateLCLFData,
    val identifier: String,
    val password: String
)
