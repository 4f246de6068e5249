/*
 * Three fixed requirement levels, of which only Mandatory is required.
 */
package fr.lorveto.smartcontestation.common.domain

sealed class Requirement(val required: Boolean) {

    object Mandatory : Requirement(true)

    object Disabled : Requirement(false)

    object Optional : Requirement(false)
}
