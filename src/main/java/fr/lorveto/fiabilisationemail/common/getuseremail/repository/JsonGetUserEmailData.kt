/*
 * Holds the data part of the response, which carries the restituerDonnees block. Unknown JSON
 * fields are ignored instead of failing deserialization.
 */
package fr.lorveto.fiabilisationemail.common.getuseremail.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGetUserEmailData(@JsonProperty("restituerDonnees") val restituerDonnees: RestituerDonneesResponse) : BaseData()
