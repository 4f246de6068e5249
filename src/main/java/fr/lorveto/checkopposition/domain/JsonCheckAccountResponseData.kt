/*
 * Maps one element of comptesCheques to five non-null properties, with civiliteTitulaire read as
 * an Int and the other four as Strings.
 */
package fr.lorveto.checkopposition.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * JSON keys not declared here are skipped instead of failing the parse, so extra fields sent by
 * the server do not break this class.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCheckAccountResponseData(@JsonProperty("ibanCrypte") val ibanCrypte: String,
                                        @JsonProperty("libelleCompte") val libelleCompte: String,
                                        @JsonProperty("ibanAnonymise") val ibanAnonymise: String,
                                        @JsonProperty("titulaire") val titulaire: String,
                                        @JsonProperty("civiliteTitulaire") val civiliteTitulaire: Int) : BaseData()
