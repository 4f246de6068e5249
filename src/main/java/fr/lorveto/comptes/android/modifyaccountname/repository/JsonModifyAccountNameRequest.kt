/*
 * Request body holding the list of account label changes, which Jackson writes under
 * listeMajLblPerso.
 */
package fr.lorveto.comptes.android.modifyaccountname.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonModifyAccountNameRequest(
    @param:JsonProperty("listeMajLblPerso") val modifyData: List<JsonModifyAccountNameData>
)
