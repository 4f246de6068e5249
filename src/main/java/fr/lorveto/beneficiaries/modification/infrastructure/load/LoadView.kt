/*
 * Display contract for the load step, where fields are addressed by integer position.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.load

interface LoadView {
    fun setValueAt(value: String, position: Int)
    fun showErrorAt(error: String, position: Int)
}
