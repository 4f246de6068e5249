/*
 * Either a success holding a URL string, or the data-less singleton Unavailable.
 */
package fr.lorveto.rop.repository

sealed class RopLinkResult {
    object Unavailable : RopLinkResult()
    data class Success(val url : String) : RopLinkResult()
}
