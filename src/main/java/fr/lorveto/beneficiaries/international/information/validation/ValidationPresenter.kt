/*
 * Wraps a ValidationView and adds no behaviour of its own.
 */
package fr.lorveto.beneficiaries.international.information.validation

import fr.lorveto.beneficiaries.international.information.validation.infrastructure.ValidationView

class ValidationPresenter (val view: ValidationView) {

}
