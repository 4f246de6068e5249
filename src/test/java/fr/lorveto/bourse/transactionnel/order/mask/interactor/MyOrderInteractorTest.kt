/*
 * Drives MyOrderInteractor through MyOrderPresenter into a recording MyOrderView, so each view
 * call becomes a tagged string in `shown`, and also reads the results written into the shared
 * OrderMaskValues. The mask is set to USD, an exchange rate of 0.9, an order price of 30 and zero
 * decimal places. The interactor reads the mask at each call, so changing its currency halfway
 * through takes effect without building a new interactor.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.myorder.MyOrderPresenter
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.myorder.MyOrderView
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskValues
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "my order" block of the order form: the amount and the quantity follow each other at the order's price. */
@RunWith(RobolectricTestRunner::class)
class MyOrderInteractorTest {

    /**
     * Every recorded view call is kept in call order, so assertions can check both content and
     * sequence.
     */
    private val shown = mutableListOf<String>()
    private val values = OrderMaskValues()
    /**
     * decimalPlaces = 0 shows up as the quantity half of the "decimals 0/2" call, which is why 100
     * / 30 gives a whole quantity of 3.
     */
    private val mask = OrderMaskData().apply { currency = "USD"; exchangeRate = BigDecimal("0.9"); priceOfOrder = BigDecimal("30"); decimalPlaces = 0 }
    private val myOrder = MyOrderInteractor(values, mask, MyOrderPresenter(object : MyOrderView {
        override fun showAmountText(text: String) { shown += "amount $text" }
        override fun showQuantityText(text: String) { shown += "quantity $text" }
        override fun showTotalInEuro(text: String) { shown += "euro $text" }
        override fun setDecimals(quantityDecimals: Int, amountDecimals: Int) { shown += "decimals $quantityDecimals/$amountDecimals" }
        // showMessage and showQuantityError record nothing, so no assertion below can see them.
        override fun showMessage(messageId: Int) = Unit
        override fun clearFields() { shown += "cleared" }
        override fun setCurrencySign(currencySign: String) { shown += "sign $currencySign" }
        override fun showQuantityError() = Unit
    }, RuntimeEnvironment.getApplication().resources))

    @Test
    fun `an amount gives the whole quantity it buys, a quantity gives its amount, and a foreign amount is also shown in euros`() {
        myOrder.refreshFields()
        myOrder.onAmountChanged(BigDecimal("100"))
        // The quantity computed from the amount, 100 / 30 truncated to 3, is stored in
        // values.amountMin.
        assertEquals(BigDecimal("3"), values.amountMin)
        myOrder.onQuantityChanged(BigDecimal("4"))
        // The amount computed from the quantity, 4 × 30 = 120, is stored in values.amountMax.
        assertEquals(BigDecimal("120"), values.amountMax)

        // refreshFields' calls come first, then the quantity computed from the first amount.
        assertEquals(listOf("cleared", "sign $", "decimals 0/2", "quantity 3"), shown.take(4))
        assertEquals("amount 120,00", shown.last())
        // Each foreign amount is converted at 0.9: 100 × 0.9 = 90 and 120 × 0.9 = 108.
        assertEquals(listOf("euro 90,00 €", "euro 108,00 €"), shown.filter { it.startsWith("euro") })

        mask.currency = "EUR"
        shown.clear()
        myOrder.onAmountChanged(BigDecimal("60"))
        // With EUR as the currency, the amount 60 still gives 60 / 30 = 2, but no euro line is
        // emitted.
        assertEquals(listOf("quantity 2"), shown)
    }
}
