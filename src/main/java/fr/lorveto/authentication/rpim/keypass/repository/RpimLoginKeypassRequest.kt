package fr.lorveto.authentication.rpim.keypass.repository

import fr.lorveto.authentication.rpim.login.repository.LclfTemplateData

/**
 * The identifier is raw here; KeypassRequestTransformer encodes it before sending.
 */
data class RpimLoginKeypassRequest(
    val loginUrl: String,
    val execution: String,
    val templateLCLFData: LclfTemplateData,
    val identifier: String,
    val password: String
)
