/*
 * Maps a product sheet JSON document onto nested read-only Kotlin data classes for Jackson to
 * deserialize. The root wraps a Template, which holds optional metadata, an optional header bar
 * and a Body whose content sections are all optional. Each class ignores unknown JSON keys, so
 * extra server fields do not break parsing, and carries @Keep so code shrinking leaves the names
 * Jackson binds to intact. Several properties are renamed from their JSON keys, so the Kotlin
 * names cannot be used to look up keys in the payload.
 */
package fr.lorveto.bellaren.ficheproduit.fiche.repositories

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Root of the document; template is the only property and is non-null, so callers reach the body
 * without a null check at this level.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonFicheProduit(
    @JsonProperty("template") val template: Template
) {

    /**
     * The header bar is read from the "headerBar" key into header, and its "text" key becomes
     * title.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Template(
        @JsonProperty("metaData") val metaData: MetaData?,
        @JsonProperty("headerBar") val header: Header?,
        @JsonProperty("body") val body: Body
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class MetaData(
        @JsonProperty("description") val description: String?
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Header(
        @JsonProperty("text") val title: String?
    )

    /**
     * Every section here is nullable, so a body may carry any subset of them and callers must
     * check each one.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Body(
        @JsonProperty("legalContent") val legalContent: LegalContent?,
        @JsonProperty("highlighting") val highlighting: Highlighting?,
        @JsonProperty("inShort") val inShort: InShort?,
        @JsonProperty("complementaryDocuments") val complementaryDocument: ComplementaryDocuments?,
        @JsonProperty("action") val action: JsonNextStepAction?
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class LegalContent(
        @JsonProperty("headerContent") val headerContent: String?,
        @JsonProperty("footerContent") val footerContent: String?
    )

    /**
     * "picto" maps to iconUrl and "strengths" to items. The action defaults to null, so it can be
     * left out when building the object in code.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Highlighting(
        @JsonProperty("title") val title: String?,
        @JsonProperty("subTitle") val subTitle: String?,
        @JsonProperty("picto") val iconUrl: String?,
        @JsonProperty("strengths") val items: List<Item>?,
        @JsonProperty("imagesStart") val imagesStart: List<Image>?,
        @JsonProperty("imagesEnd") val imagesEnd: List<Image>?,
        @JsonProperty("promotionalOffer") val promotionalOffer: PromotionalOffer?,
        @JsonProperty("action") val action: JsonHighlightingAction? = null
    ) {
        /**
         * Three types in this file are named Item, so code outside this class needs the qualified
         * name Highlighting.Item. The JSON "info" object lands in bullet.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class Item(
            @JsonProperty("label") val text: String?,
            @JsonProperty("picto") val iconUrl: String?,
            @JsonProperty("info") val bullet: Bullet? = null
        )

        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class PromotionalOffer(
            @JsonProperty("title") val title: String?,
            @JsonProperty("subtitle") val subTitle: String?,
            @JsonProperty("text") val text: String?
        )

        /**
         * Every field is a nullable string, so nothing here guarantees that url or template is
         * present for a given type.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class JsonHighlightingAction(
            @JsonProperty("type") val type: String?,
            @JsonProperty("text") val text: String?,
            @JsonProperty("url") val url: String?,
            @JsonProperty("template") val template: String?
        )
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class InShort(
        @JsonProperty("title") val title: String?,
        @JsonProperty("elements") val items: List<Item>?,
        @JsonProperty("imagesStart") val imagesStart: List<Image>?,
        @JsonProperty("imagesEnd") val imagesEnd: List<Image>?
    ) {

        /**
         * The "template" key lands in templateUrl. Both it and bullet default to null.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class Item(
            @JsonProperty("type") val type: String?,
            @JsonProperty("subTitle") val subTitle: String?,
            @JsonProperty("text") val text: String?,
            @JsonProperty("picto") val iconUrl: String?,
            @JsonProperty("template") val templateUrl: String? = null,
            @JsonProperty("info") val bullet: Bullet? = null
        )
    }

    /**
     * The "documents" array maps to items. Each entry's "textLink" and "url" become text and
     * documentUrl.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class ComplementaryDocuments(
        @JsonProperty("title") val title: String?,
        @JsonProperty("documents") val items: List<Item>?
    ) {
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class Item(
            @JsonProperty("textLink") val text: String?,
            @JsonProperty("url") val documentUrl: String?
        )
    }

    /**
     * Only label is non-null here. The parameters come as a list of key/value pairs rather than a
     * map, so duplicate keys and their order are kept.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class JsonNextStepAction(
        @JsonProperty("type") val type: String?,
        @JsonProperty("label") val label: String,
        @JsonProperty("deepLink") val deepLink: DeepLink?,
        @JsonProperty("parcours") val parcours: String?,
        @JsonProperty("param") val param: List<JsonParam>?
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class JsonParam(
        @JsonProperty("key") val key: String,
        @JsonProperty("value") val value: String
    )

    /**
     * Only the "android" key is bound. Links for other platforms in the same object are dropped by
     * ignoreUnknown.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class DeepLink(
        @JsonProperty("android") val uri: String?
    )

    /**
     * This type is shared by Highlighting.Item and InShort.Item, both through their "info" key.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Bullet(
        @JsonProperty("title") val title: String?,
        @JsonProperty("text") val text: String?
    )

    /**
     * This type is shared by the imagesStart and imagesEnd lists of both Highlighting and InShort.
     * The JSON "path" value lands in imageUrl.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Image(
        @JsonProperty("path") val imageUrl: String?,
        @JsonProperty("contentDescription") val contentDescription: String?
    )
}
