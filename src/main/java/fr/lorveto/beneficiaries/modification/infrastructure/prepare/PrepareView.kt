/*
 * Display contract for the prepare step, covering flat or named grouped field lists and two hide
 * calls.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.prepare

interface PrepareView {
    fun showFields(intermediateFields: List<FormField>)
    fun showGroupedFields(groupedFieldName: String, intermediateFields: List<FormField>)
    fun hideProgress()
    fun hideLoading5()
}
