/*
 * Immutable display data for one input field, built by BaseFieldsPresenter and handed to
 * FieldsView.showFields.
 */
package fr.lorveto.personalloan.nonpoka.fields.infrastructure

/**
 * defaultValue is the formatted field value, or null when the field has none.
 */
data class FieldViewModel(
    val fieldTitle: String,
    val fieldPlaceholder: String,
    val fieldInfo: String,
    val defaultValue: String?,
    val isLastPosition: Boolean
) {
    override fun toString() =
        "PersonalLoanNonPokaFieldViewModel(fieldTitle=$fieldTitle, fieldPlaceholder=$fieldPlaceholder, fieldInfo=$fieldInfo, defaultValue=$defaultValue, isLastPosition=$isLastPosition)"
}
