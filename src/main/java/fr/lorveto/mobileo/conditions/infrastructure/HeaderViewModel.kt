/*
 * Title and description taken from the first two conditions text elements.
 */
package fr.lorveto.mobileo.conditions.infrastructure

data class HeaderViewModel (

    val title: String,
    val description: String

)
