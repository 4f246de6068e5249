/*
 * Holds one account's already formatted text fields for display, with a mutable checked flag so
 * its selection can change in place.
 */
package fr.lorveto.aggregation.interactor.connection.displaymodel

data class AccountDisplayModel(
    val id: String,
    val label: String,
    val number: String,
    val balance: String,
    var isChecked: Boolean = false
) {
    /**
     * Prints all five fields, including the current checked state.
     */
    override fun toString(): String =
        "Dsp2AccountDisplayModel(id=$id, label=$label, number=$number, balance=$balance, isChecked=$isChecked)"
}
