/*
 * Shows a BigDecimal amount as text, with a matching content description for accessibility. Each
 * setter builds a new AmountFormatter from a CurrencyFormatter and the view's resources, calls one
 * of its formatting methods, and copies the result's displayed and accessibility strings into text
 * and contentDescription. When the view is inflated from XML, the constructors read an amount
 * attribute and pass it to setAmount, so the first text follows that setter's format. Colour is
 * set separately, from a colour resource.
 */
package fr.lorveto.shared.android.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import fr.lorveto.shared.android.AmountAttrs
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import java.math.BigDecimal

class AmountTextView : AppCompatTextView {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        applyAttributes(attributeSet)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyle: Int
    ) : super(context, attributeSet, defStyle) {
        applyAttributes(attributeSet, defStyle)
    }

    fun applyAttributes(set: AttributeSet, defStyle: Int = 0) {
        val a = context.obtainStyledAttributes(set, AmountAttrs.ATTRS, defStyle, 0)
        // The attribute is read as a float (zero when absent) and widened to double, so float
        // precision carries over: 0.1 becomes 0.10000000149011612.
        val amount = BigDecimal.valueOf(a.getFloat(AmountAttrs.AMOUNT, 0.toFloat()).toDouble())
        setAmount(amount)
        // Recycling returns the TypedArray to its pool, so it must not be read after this line.
        a.recycle()
    }

    fun setFormattedAmount(
        @StringRes stringResource: Int,
        amount: BigDecimal
    ) {
        val displayModel = AmountFormatter(CurrencyFormatter(), resources).formatAmountWithResource(
            stringResource,
            amount
        )
        text = displayModel.displayedAmount
        contentDescription = displayModel.accessibilityAmount
    }

    fun setAmount(amount: BigDecimal) {
        val displayModel = AmountFormatter(CurrencyFormatter(), resources).formatAmount(amount)
        // Puts a space after every minus sign
        text = displayModel.displayedAmount.replace("-", "- ")
        contentDescription = displayModel.accessibilityAmount
    }

    fun setAmountWithDash(amount: BigDecimal) {
        val displayModel = AmountFormatter(CurrencyFormatter(), resources).formatAmountNoZero(amount)
        text = displayModel.displayedAmount
        contentDescription = displayModel.accessibilityAmount
    }

    fun setAmountWithDoubleDashZeroFormat(amount: BigDecimal) {
        val displayModel = AmountFormatter(CurrencyFormatter(), resources).formatAmountOrZero(amount)
        text = displayModel.displayedAmount
        contentDescription = displayModel.accessibilityAmount
    }

    fun setAmountWithPositiveSign(amount: BigDecimal) {
        val displayModel = AmountFormatter(CurrencyFormatter(), resources).formatAmountCompact(amount)
        text = displayModel.displayedAmount
        contentDescription = displayModel.accessibilityAmount
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through ContextCompat.
     */
    fun setAmountTextColor(@ColorRes color: Int) {
        setTextColor(ContextCompat.getColor(context, color))
    }

    companion object
}
