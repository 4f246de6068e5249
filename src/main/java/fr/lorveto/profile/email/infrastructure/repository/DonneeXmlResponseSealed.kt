/*
 * Two Jackson-mapped shapes of one response share the status codes, the F-158 block, the family
 * list and the value list through the sealed parent. They differ only in F-160, which is read
 * either as a single object or as a list of objects.
 */
package fr.lorveto.profile.email.infrastructure.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.F158
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.F160

@Keep
sealed class DonneeXmlResponseSealed {

    /**
     * These abstract members let callers read the shared fields without checking which variant
     * they hold; f158 and listeValeurs are declared var and can be reassigned after parsing.
     */
    abstract val cret: String?
    abstract val lret: String?
    abstract var f158: F158?
    abstract val listeFam: ListFamily?
    abstract var listeValeurs: List<ListValue>?

    @Keep
    data class DonneeXmlResponse (
        @JsonProperty("C-RET") override val cret: String?,
        @JsonProperty("L-RET") override val lret: String?,
        @JsonProperty("F-158") override var f158: F158?,
        @JsonProperty("F-160") var f160: F160?,
        @JsonProperty("LISTE-FAM")override val listeFam: ListFamily?,
        @JsonProperty("LISTE-VALEURS") override var listeValeurs: List<ListValue>?,
    ) : DonneeXmlResponseSealed()

    @Keep
    data class DonneeXmlResponseWithArray (
        @JsonProperty("C-RET") override val cret: String?,
        @JsonProperty("L-RET") override val lret: String?,
        @JsonProperty("F-158") override var f158: F158?,
        @JsonProperty("F-160") val f160: List<F160>?,
        @JsonProperty("LISTE-FAM")override val listeFam: ListFamily?,
        @JsonProperty("LISTE-VALEURS") override var listeValeurs: List<ListValue>?,
    ) : DonneeXmlResponseSealed()
}
