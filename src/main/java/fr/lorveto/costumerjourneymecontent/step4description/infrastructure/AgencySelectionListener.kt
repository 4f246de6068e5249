/*
 * Receives the position of a chosen agency as an integer index.
 */
package fr.lorveto.costumerjourneymecontent.step4description.infrastructure

interface AgencySelectionListener {
    fun selectAgency(index: Int)
}
