/*
 * Turns BeneficiaryModificationInformation records into FormField models and hands them to a
 * PrepareView, along with calls about loading state. Both display paths share toFormField, which
 * picks the field kind. displayFields drops non-displayable entries and keeps each label as given.
 * displayGroupedFields keeps every entry and appends an asterisk to each label. Apart from the
 * view, the presenter holds no state.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.prepare

import fr.lorveto.beneficiaries.modification.domain.BeneficiaryModificationInformation

class PrepareFieldsPresenter(private val view: PrepareView) {

    fun displayFields(information: List<BeneficiaryModificationInformation>) {
        // Filtering runs before mapping, so hidden entries never become FormField objects, and the
        // remaining ones keep their input order.
        val fields = information.filter { it.isDisplayable }
            .map { toFormField(it.label, it) }

        view.apply {
            showFields(fields)
        }
    }

    fun displayLoading() {
        view.hideProgress()
    }

    fun hideLoadingIndicator() {
        view.hideLoading5()
    }

    fun displayGroupedFields(name: String, information: List<BeneficiaryModificationInformation>) {
        // No isDisplayable filter applies here, and a label such as "Nom" is shown as "Nom*".
        view.showGroupedFields(name, information.map { toFormField("${it.label}*", it) })
    }

    /**
     * Branch order matters, because a non-empty acceptedValues list wins even for the dNaiss
     * field. That field becomes a calendar only when it has no accepted values, and everything
     * else falls back to text input.
     */
    private fun toFormField(
        label: String,
        beneficiaryModificationInformation: BeneficiaryModificationInformation
    ): FormField =
        when {
            beneficiaryModificationInformation.acceptedValues.isNotEmpty() -> {
                // toolbarTitle takes the raw label, so in grouped display it lacks the asterisk
                // that is added to label.
                FormField.DropdownListInput(
                    fieldCode = beneficiaryModificationInformation.field,
                    label = label,
                    value = beneficiaryModificationInformation.value,
                    information = beneficiaryModificationInformation.information,
                    acceptedValues = beneficiaryModificationInformation.acceptedValues,
                    toolbarTitle = beneficiaryModificationInformation.label
                )
            }

            beneficiaryModificationInformation.field == "dNaiss" -> {
                FormField.CalendarInput(
                    fieldCode = beneficiaryModificationInformation.field,
                    label = label,
                    value = beneficiaryModificationInformation.value,
                    information = beneficiaryModificationInformation.information
                )
            }

            else -> {
                // shouldWarnIfMissingCharacters keeps its default, derived from the minimum length
                FormField.TextInput(
                    fieldCode = beneficiaryModificationInformation.field,
                    label = label,
                    value = beneficiaryModificationInformation.value,
                    information = beneficiaryModificationInformation.information,
                    minimumCharacterCount = beneficiaryModificationInformation.minimumCharacterCount,
                    maximumCharacterCount = beneficiaryModificationInformation.maximumCharacterCount
                )
            }
        }

    companion object {}
}
