package net.norvemex.mescomptes.formatter

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Account and card numbers as the app's screens show them (account lists, checkbook orders):
 * the mask is dropped and only the last four figures are shown in the app's patterns.
 */
@RunWith(RobolectricTestRunner::class)
class AccountNumberFormatterTest {

    private val formatter = AccountNumberFormatter(RuntimeEnvironment.getApplication())

    @Test
    fun `a masked number shows its last four figures in the account, card and message patterns`() {
        assertEquals("Compte n°****5678", formatter.formatWithPattern("****1234 5678"))
        assertEquals("n° **** 9012", formatter.formatFull("****1234 9012"))
        assertEquals("**** 9012", formatter.formatShort("4970********9012"))
        assertEquals("Carte se terminant par 9012", formatter.formatMessage("9012"))
        // Four figures or fewer are kept whole.
        assertEquals("Compte n°****12", formatter.formatWithPattern("**12"))
    }
}
