/*
 * A PDF's name, tracked as a tap with content type PDF.
 */
package fr.lorveto.shared.android.analytics

data class PDF(val name: String?)
