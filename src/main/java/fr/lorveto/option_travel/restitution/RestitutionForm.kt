/*
 * Holds the nullable fields of a restitution form, and clear() sets all three back to null.
 */
package fr.lorveto.option_travel.restitution

class RestitutionForm {

    var idCard: String? = null

    var reference: String? = null

    var label: String? = null

    fun clear() {
        idCard = null
        reference = null
        label = null
    }
}
