/*
 * Jackson request body that sends a device ID and a token under the JSON keys deviceID and token.
 */
package fr.lorveto.bellaren.network.model.bnp.fingerprint.disable

import com.fasterxml.jackson.annotation.JsonProperty

data class BnpDisableFingerprintRequestBody( @JsonProperty("deviceID") val deviceId: String, @JsonProperty("token") val token: String )
