/*
 * Error details for tracking; a null name produces no error keys.
 */
package fr.lorveto.shared.android.analytics

data class Error(val name: String?, val caseType: String?, val code: String?)
