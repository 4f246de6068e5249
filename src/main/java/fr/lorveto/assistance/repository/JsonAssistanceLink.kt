/*
 * Jackson model of an assistance link that accepts two key spellings for several fields through
 * aliases.
 */
package fr.lorveto.assistance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAssistanceLink(
    @param:JsonAlias("sheetTitle")
    @param:JsonProperty("title")
    val title: String,

    @param:JsonProperty("description")
    val description: String?,

    @param:JsonAlias("key")
    @param:JsonProperty("journey")
    val journey: String,

    @param:JsonAlias("PopinTitle")
    @param:JsonProperty("topTitle")
    val topTitle: String?,

    @param:JsonAlias("popinContent")
    @param:JsonProperty("topSubtitle")
    val topSubtitle: String?,

    @param:JsonProperty("param")
    val params: List<JsonAssistanceLink>?,

    @param:JsonProperty("value")
    val value: String?
)
