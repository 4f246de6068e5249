/*
 * Keeps a list of optional amounts and pushes its sum to a presenter, counting each null as zero.
 * Subclasses supply the list and the save step. updateTotal presents every field and then the
 * total, while setFieldAndUpdateTotal writes one slot and presents only the total.
 */
package fr.lorveto.personalloan.nonpoka.fields.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.BaseFieldsPresenter
import java.math.BigDecimal

abstract class BaseFieldsInteractor(open val presenter: BaseFieldsPresenter,
                                    val inMemory: LoanState) {

    companion object {
        private const val FIELD_COUNT = 4

        @JvmStatic
        fun getRequiredFieldCount() = FIELD_COUNT
    }

    abstract val values: MutableList<BigDecimal?>

    abstract fun save()

    fun updateTotal() {
        presenter.presentFields(values)
        val total = values.fold(BigDecimal.valueOf(0L)) { acc, value -> acc.plus(value ?: BigDecimal.ZERO) }
        // The total is complete only when every field has a value
        presenter.presentTotalAmount(total, values.all { it != null })
    }

    fun setFieldAndUpdateTotal(index: Int, value: BigDecimal?) {
        // The index must be inside the list, because set does not grow it; the subclasses pad
        // their lists to at least FIELD_COUNT entries.
        values[index] = value
        val total = values.fold(BigDecimal.valueOf(0L)) { acc, v -> acc.plus(v ?: BigDecimal.ZERO) }
        presenter.presentTotalAmount(total, values.all { it != null })
    }

}
