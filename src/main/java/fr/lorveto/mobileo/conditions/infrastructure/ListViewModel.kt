/*
 * Titled list of plain strings, one per list element.
 */
package fr.lorveto.mobileo.conditions.infrastructure

data class ListViewModel (

    val title: String,
    val elements: List<String>

)
