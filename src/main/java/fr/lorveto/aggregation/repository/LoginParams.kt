/*
 * Login input: bankId, an optional website and a map of string fields.
 */
package fr.lorveto.aggregation.repository

data class LoginParams(
    val bankId: String,
    val website: String?,
    val fields: Map<String, String>
)
