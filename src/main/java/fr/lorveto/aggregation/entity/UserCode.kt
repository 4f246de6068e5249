/*
 * Pairs an sgiCode with an agencyCode, both non-null strings.
 */
package fr.lorveto.aggregation.entity

data class UserCode(val sgiCode: String, val agencyCode: String)
