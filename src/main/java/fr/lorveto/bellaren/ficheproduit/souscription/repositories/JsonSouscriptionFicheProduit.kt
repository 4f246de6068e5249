/*
 * Models the JSON payload of a subscription product sheet, so that Jackson can read it into
 * immutable Kotlin objects. A root wraps a template, which holds a header and an optional body of
 * elements and highlighted strengths. Every class ignores unknown JSON keys. Several Kotlin names
 * differ from their keys: headerBar is read as header, and picto is read as iconUrl.
 */
package fr.lorveto.bellaren.ficheproduit.souscription.repositories

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class JsonSouscriptionFicheProduit(
    @JsonProperty("template")
    val template: Template
) {

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Template(
        @JsonProperty("headerBar")
        val header: Header,
        @JsonProperty("body")
        val body: Body?
    )

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Header(
        @JsonProperty("text")
        val title: String
    )

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Body(
        @JsonProperty("title")
        val title: String?,
        @JsonProperty("elements")
        val elements: List<Element>?,
        @JsonProperty("highlighting")
        val highlighting: Highlighting?
    )

    /**
     * Only type is non-null; the remaining fields are nullable, so one class can hold elements
     * whose keys differ.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Element(
        @JsonProperty("type")
        val type: String,
        @JsonProperty("number")
        val number: Int? = null,
        @JsonProperty("text")
        val text: String?,
        @JsonProperty("textbold")
        val textBold: String? = null,
        @JsonProperty("textlink")
        val textLink: String? = null,
        @JsonProperty("subTitle")
        val subTitle: String? = null,
        @JsonProperty("picto")
        val picto: String? = null,
        @JsonProperty("template")
        val template: String? = null
    )

    /**
     * The strengths list is non-null here, although Body may omit the whole highlighting block.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Highlighting(
        @JsonProperty("strengths")
        val strengths: List<Strength>
    )

    /**
     * Each strength needs an icon and a label; info is the only optional part.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Strength(
        @JsonProperty("picto")
        val iconUrl: String,
        @JsonProperty("label")
        val label: String,
        @JsonProperty("info")
        val info: Info? = null
    )

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Info(
        @JsonProperty("title")
        val title: String,
        @JsonProperty("text")
        val text: String
    )
}
