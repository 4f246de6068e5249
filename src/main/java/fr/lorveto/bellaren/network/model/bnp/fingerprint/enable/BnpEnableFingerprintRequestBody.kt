/*
 * Request body that Jackson writes with the device ID under the key deviceID.
 */
package fr.lorveto.bellaren.network.model.bnp.fingerprint.enable

import com.fasterxml.jackson.annotation.JsonProperty

data class BnpEnableFingerprintRequestBody( @JsonProperty("deviceID") val deviceId: String )
