/*
 * Turns field values and a total into display data for a FieldsView. presentFields asks the
 * subclass hooks for each position's texts, and presentTotalAmount formats the amount into a
 * resource string. Loading and error calls go straight to the view.
 */
package fr.lorveto.personalloan.nonpoka.fields.infrastructure

import android.content.res.Resources
import fr.lorveto.personalloan.AppResourceIds
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.util.formatDecimal
import java.math.BigDecimal

abstract class BaseFieldsPresenter(
    protected val view: FieldsView,
    protected val resources: Resources,
    private val currencyFormatter: CurrencyFormatter
) {

    /**
     * List order gives each value its position, so the first entry always gets the position 0
     * texts; a null entry yields a null default value, and an empty list shows no fields.
     */
    fun presentFields(fields: List<BigDecimal?>) {
        // isLastPosition is compared with the size of the full list, not the truncated one: with
        // three fields, only position 2 is marked last.
        view.apply {
            // Only the first four fields are displayed
            showFields(fields.take(4).mapIndexed { fieldPosition, field ->
                FieldViewModel(
                    fieldTitle = getFieldTitle(fieldPosition),
                    fieldPlaceholder = getFieldPlaceholder(fieldPosition),
                    fieldInfo = getFieldInfo(fieldPosition),
                    defaultValue = field?.formatDecimal(),
                    isLastPosition = (fieldPosition == fields.size - 1)
                )
            })
        }
    }


    @Throws(IllegalArgumentException::class)
    protected abstract fun getFieldTitle(fieldPosition: Int): String


    @Throws(IllegalArgumentException::class)
    protected abstract fun getFieldPlaceholder(fieldPosition: Int): String


    @Throws(IllegalArgumentException::class)
    protected abstract fun getFieldInfo(fieldPosition: Int): String


    /**
     * The amount is formatted without a currency symbol and then passed as the format argument of
     * the total_amount string; isButtonEnabled is forwarded unchanged.
     */
    fun presentTotalAmount(totalAmount: BigDecimal, isButtonEnabled: Boolean) {
        view.apply {
            val formattedTotalAmount =
                currencyFormatter.formatNumberWithoutCurrency(totalAmount)
            showTotalAmount(
                resources.getString(AppResourceIds.total_amount, formattedTotalAmount),
                isButtonEnabled
            )
        }
    }


    fun showLoading() = view.showLoading()

    fun showError() = view.showError()

}
