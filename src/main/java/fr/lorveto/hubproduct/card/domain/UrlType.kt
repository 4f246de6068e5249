/*
 * Sealed choice between a dynamicUrl template and a plain url, each wrapping one string.
 */
package fr.lorveto.hubproduct.card.domain

sealed class UrlType {
    data class TypeTemplate(val dynamicUrl: String) : UrlType()
    data class TypeUrl(val url: String) : UrlType()
}
