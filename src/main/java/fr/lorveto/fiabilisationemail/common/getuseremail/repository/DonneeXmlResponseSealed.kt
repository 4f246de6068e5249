/*
 * Gives the XML response a common type whose two subclasses share return code, message, F-158,
 * F-096, LISTE-FAM and LISTE-VALEURS and differ only in how they hold F-160. Code that needs only
 * the shared blocks can use the abstract properties, and needs to check the subclass only to reach
 * f160.
 */
package fr.lorveto.fiabilisationemail.common.getuseremail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Instance d'encapsulation de la réponse XML.
 * Le champ `F-160` se retrouve dans :
 *  - un objet unique dans [DonneeXmlResponse].
 *  - une liste dans [DonneeXmlResponseWithArray].
 */
@Keep
sealed class DonneeXmlResponseSealed {
    /**
     * These abstract members let callers read the shared fields without a when on the subclass;
     * f158, f096 and listeValeurs are var so they can be replaced after mapping, while cret, lret
     * and listeFam stay read-only.
     */
    abstract val cret: String?
    abstract val lret: String?
    abstract var f158: F158?
    abstract var f096: F096?
    abstract var listeValeurs: List<ListValue>?
    abstract val listeFam: ListFamily?

    @Keep
    data class DonneeXmlResponse(
        @JsonProperty("C-RET")
        override val cret: String?,
        @JsonProperty("L-RET")
        override val lret: String?,
        @JsonProperty("F-158")
        override var f158: F158?,
        @JsonProperty("F-096")
        override var f096: F096?,
        @JsonProperty("F-160")
        var f160: F160?,
        @JsonProperty("LISTE-FAM")
        override val listeFam: ListFamily?,
        @JsonProperty("LISTE-VALEURS")
        override var listeValeurs: List<ListValue>?,
    ) : DonneeXmlResponseSealed()

    /**
     * Here f160 is a val MutableList, so entries can be changed in place but the list itself
     * cannot be swapped, unlike the var single object in DonneeXmlResponse.
     */
    @Keep
    data class DonneeXmlResponseWithArray(
        @JsonProperty("C-RET")
        override val cret: String?,
        @JsonProperty("L-RET")
        override val lret: String?,
        @JsonProperty("F-158")
        override var f158: F158?,
        @JsonProperty("F-096")
        override var f096: F096?,
        @JsonProperty("F-160")
        val f160: MutableList<F160>?,
        @JsonProperty("LISTE-FAM")
        override val listeFam: ListFamily?,
        @JsonProperty("LISTE-VALEURS")
        override var listeValeurs: List<ListValue>?,
    ) : DonneeXmlResponseSealed()
}
