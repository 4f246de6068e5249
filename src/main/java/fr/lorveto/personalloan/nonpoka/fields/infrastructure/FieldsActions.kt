/*
 * Forwards the field screen's user actions to a BaseFieldsInteractor: submitting updates the
 * total, skipping saves, and editing sets one field by position and then updates the total.
 */
package fr.lorveto.personalloan.nonpoka.fields.infrastructure

import fr.lorveto.personalloan.nonpoka.fields.interactor.BaseFieldsInteractor
import java.math.BigDecimal

class FieldsActions(private val interactor: BaseFieldsInteractor) {

    fun submitFields() {
        interactor.updateTotal()
    }

    fun skipFields() {
        interactor.save()
    }

    fun updateField(position: Int, value: BigDecimal?) {
        interactor.setFieldAndUpdateTotal(position, value)
    }

}
