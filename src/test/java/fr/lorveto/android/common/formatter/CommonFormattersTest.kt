package fr.lorveto.android.common.formatter

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The common formatters of the screens: phone numbers as the bank sends them (the contact and
 * profile screens), rates and unit quantities (savings and life insurance).
 */
class CommonFormattersTest {

    private fun String.plainSpaces() = replace('\u202F', ' ').replace('\u00A0', ' ')

    @Test
    fun `phone numbers lose the trunk digit, rates and quantities use French separators`() {
        val phones = PhoneNumberFormatter()
        assertEquals("+336 12 34 56 78", phones.removeTrunkPrefix("+33(0)6 12 34 56 78"))
        assertEquals("06 12 34 56 78", phones.removeTrunkPrefix("06 12 34 56 78"))
        assertEquals("+33(0)6-12-34", phones.removeTrunkPrefix("+33(0)6-12-34"))

        assertEquals("12,50%", PercentFormatter().formatPercent(12.5))
        assertEquals("0,75%", PercentFormatter().formatPercent(0.75))
        assertEquals("12,5 %", PercentFormatter().formatPercentWithDigits(12.5, 1).plainSpaces())

        assertEquals("1 234,5679", QuantityFormatter().formatQuantity(BigDecimal("1234.56789")).plainSpaces())
        assertEquals("0,5", QuantityFormatter().formatQuantity(BigDecimal("0.5000")))
    }
}
