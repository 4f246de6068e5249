/*
 * An action's type, picto, displayed text and UrlType, all non-null.
 */
package fr.lorveto.hubproduct.card.domain

data class Action(val type: String, val picto: String, val text: String, val urlType: UrlType)
