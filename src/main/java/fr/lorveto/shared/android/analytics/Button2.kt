/*
 * Holds a button's name; a null name yields an empty button map.
 */
package fr.lorveto.shared.android.analytics

data class Button(val name: String?)
