/*
 * Display operations a fields presenter drives: the field list, the total amount with button
 * state, loading, and error.
 */
package fr.lorveto.personalloan.nonpoka.fields.infrastructure

interface FieldsView {

    fun showFields(fields: List<FieldViewModel>)

    fun showTotalAmount(totalAmount: String, isButtonEnabled: Boolean)

    fun showLoading()

    fun showError()

}
