/*
 * Used by InformationViewModelMapper for every widget label.
 */
package fr.lorveto.beneficiaries.international.information.init.infrastructure

import fr.lorveto.beneficiaries.international.information.init.domain.FieldRequirement

/**
 * Décore un label en fonction de la valeur "required".
 *
 */
class RequiredLabelDecorator() {

    fun decorateLabel(label: String, requiredValue: FieldRequirement): String {
        // For example, "IBAN" with ONE_OF_BOTH_REQUIRED becomes "IBAN*", while an OPTIONAL label
        // is returned unchanged.
        return if (listOf(FieldRequirement.MANDATORY, FieldRequirement.ONE_OF_BOTH_REQUIRED).contains(requiredValue)) {
            "$label*"
        } else {
            label
        }
    }
}
