/*
 * Single-method contract that returns a replacement link for a URI, or null.
 */
package fr.lorveto.account.message.interactor

fun interface DeepLinkResolver {

    fun resolve(uri: String): String?
}
