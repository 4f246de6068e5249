/*
 * A tracked form's name and step; a null name sends no form keys.
 */
package fr.lorveto.shared.android.analytics

data class Form(val name: String?, val step: String)
