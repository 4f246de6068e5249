/*
 * Builds the wire-level KeypassRequest from an RpimLoginKeypassRequest. The URL, execution and
 * password are copied unchanged, the LCLF template is serialized by LclfTransformer, and the
 * identifier passes through the encoder's encodeUrlSafe before being sent.
 */
package fr.lorveto.authentication.rpim.keypass.repository

import fr.lorveto.authentication.rpim.login.repository.LclfTransformer

class KeypassRequestTransformer(
    private val lclfTransformer: LclfTransformer,
    private val base64Encoder: Base64Encoder
) {

    fun transform(request: RpimLoginKeypassRequest): KeypassRequest {
        return KeypassRequest(
            url = request.loginUrl,
            execution = request.execution,
            lclf = lclfTransformer.serializeTemplate(request.templateLCLFData),
            identifier = encodeIdentifier(request.identifier),
            password = request.password
        )
    }

    private fun encodeIdentifier(identifier: String): String {
        return base64Encoder.encodeUrlSafe(identifier)
    }
}
