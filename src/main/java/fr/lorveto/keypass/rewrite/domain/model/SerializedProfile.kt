/*
 * Gson maps the named JSON keys onto these fields, and since every field defaults to null, absent
 * keys leave nulls.
 */
package fr.lorveto.keypass.rewrite.domain.model

import com.google.gson.annotations.SerializedName

data class SerializedProfile(
    @SerializedName("telematiqueId") val idTelematic: String? = null,
    @SerializedName("numTelANRAnonyme") val anonymousAnrPhoneNumber: String? = null,
    @SerializedName("seaId") val seaId: String? = null,
    @SerializedName("firstName") val name: String? = null
)
