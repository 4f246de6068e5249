/*
 * Relays value and error updates to a LoadView unchanged, keeping the same position argument.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.load

class LoadViewForwarder(
    private val view: LoadView
) {

    fun setValueAt(value: String, position: Int) {
        view.setValueAt(value, position)
    }

    fun showErrorAt(value: String, position: Int) {
        view.showErrorAt(value, position)
    }
}
