/*
 * Holds the payload of the restituerDonnees reply as one restituerDonnees object, and skips any
 * other JSON keys.
 */
package fr.lorveto.profile.email.infrastructure.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonGetUserEmailData(
    @JsonProperty("restituerDonnees") val restituerDonnees: RestituerDonneesResponse
) : BaseData()
