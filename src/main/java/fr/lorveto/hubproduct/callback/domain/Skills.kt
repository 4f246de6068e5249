/*
 * Pairs a tag with an id, both nullable; Parametres keeps a list of them.
 */
package fr.lorveto.hubproduct.callback.domain

data class Skills(val tag: String?, val id: String?)
