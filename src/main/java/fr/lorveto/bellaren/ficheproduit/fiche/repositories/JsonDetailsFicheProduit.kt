/*
 * Describes the JSON shape of a product sheet's details for Jackson to read: a template holds
 * metadata, a header bar and a body, whose elements are menus of items, each opening a details
 * page of typed content blocks that may carry lists of plain and bold text. Every class ignores
 * unknown JSON fields, and @Keep stops code shrinking from removing or renaming these classes.
 */
package fr.lorveto.bellaren.ficheproduit.fiche.repositories

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
internal data class JsonDetailsFicheProduit(
    @JsonProperty("template")
    val template: Template
) {
    /**
     * The JSON key headerBar is mapped onto header, so the Kotlin name differs from the payload.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Template(
        @JsonProperty("metaData")
        val metaData: MetaData,
        @JsonProperty("headerBar")
        val header: Header,
        @JsonProperty("body")
        val body: Body
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class MetaData(
        @JsonProperty("description")
        val description: String
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Header(
        @JsonProperty("text")
        val text: String
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Body(
        @JsonProperty("title")
        val title: String,
        @JsonProperty("elements")
        val elements: List<Menu>
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Menu(
        val items: List<Item>
    )

    /**
     * details is read from the singular JSON key detail.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Item(
        @JsonProperty("label")
        val label: String,
        @JsonProperty("detail")
        val details: Details
    )


    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Details(
        @JsonProperty("title")
        val title: String,
        @JsonProperty("elements")
        val elements: List<DetailsContent>
    )

    /**
     * Every field is nullable, so a block of any type can leave out fields it does not use;
     * titlebold, textbold and elements also default to null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class DetailsContent(
        @JsonProperty("type")
        val type: String?,
        @JsonProperty("title")
        val title: String?,
        @JsonProperty("titlebold")
        val titlebold: String? = null,
        @JsonProperty("textbold")
        val textbold: String? = null,
        @JsonProperty("text")
        val text: String?,
        @JsonProperty("elements")
        val elements: List<JsonListElement>? = null
    )

    /**
     * textBold is read from the lowercase JSON key textbold.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class JsonListElement(
        @JsonProperty("text")
        val text: String? = null,
        @JsonProperty("textbold")
        val textBold: String? = null
    )
}
