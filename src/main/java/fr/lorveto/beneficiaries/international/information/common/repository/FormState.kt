/*
 * Collects field values by key and a validity flag, which stays false until set.
 */
package fr.lorveto.beneficiaries.international.information.common.repository

class FormState {

    val fieldValues = mutableMapOf<String, String>()

    var valid : Boolean = false

    lateinit var maxLength : Number
}
