/*
 * Three relationship kinds, each paired with a fixed two-character string code.
 */
package fr.lorveto.demat.cdemat.domain

enum class RelationshipType(val type:String) {
    MAIN("01") , CHILD("05") , SPOUSE("04")
}
