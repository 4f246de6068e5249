/*
 * The three authentication mechanisms that an AggregationSource can declare.
 */
package fr.lorveto.aggregation.entity

enum class AuthMechanism {
    WEBAUTH,
    OAUTH2,
    CREDENTIALS
}
