/*
 * Standalone response with a return code, a message and string data, not built on BaseResponse;
 * unknown fields are skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.fingerprint.template

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true) data class BnpTemplateFingerprintResponse( val codeRetour: Int, val message: String, val data: String )
