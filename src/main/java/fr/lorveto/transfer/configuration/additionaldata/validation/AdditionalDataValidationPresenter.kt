/*
 * Declares a presenter that only holds a ValidationView and has no behavior of its own.
 */
package fr.lorveto.transfer.configuration.additionaldata.validation

import fr.lorveto.transfer.configuration.additionaldata.validation.infrastructure.ValidationView

class AdditionalDataValidationPresenter(val view: ValidationView)
