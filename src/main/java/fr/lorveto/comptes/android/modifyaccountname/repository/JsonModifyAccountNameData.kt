/*
 * One account's ibanCrypte and new label, which Jackson writes under the keys ibanCrypte and
 * nouveauLibelle.
 */
package fr.lorveto.comptes.android.modifyaccountname.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonModifyAccountNameData(
    @param:JsonProperty("ibanCrypte") val ibanCrypte: String,
    @param:JsonProperty("nouveauLibelle") val label: String
)
