/*
 * Carries the single codeIsin string that Jackson reads from or writes to JSON.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
internal data class JsonUrlDocumentDataSource(
    @JsonProperty("codeIsin")
    val codeIsin: String
)
