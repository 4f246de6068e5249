/*
 * Checks how AmountFormatter answers an edit given the previous text and the new text, and how
 * IbanFormatter and AccountNumberFormatter mask or group numbers. format answers Replace with the
 * text to show, Unchanged, or Invalid. The IBAN checks move one session repository from no
 * profile, to a profile, to password level.
 */
package fr.lorveto.shared.android.formatter

import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.User
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock

/**
 * The shared formatters behind the amount fields (transfers, savings) and the IBAN and account
 * number lines of the screens.
 */
@RunWith(RobolectricTestRunner::class)
class FormattersTest {

    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun `a typed amount is grouped by thousands, keeps two decimals and rolls back what is not allowed`() {
        val formatter = AmountFormatter()

        assertEquals(FormatResult.Replace("1 234"), formatter.format("123", "1234"))
        // A comma with a decimal part is kept as typed, not rewritten.
        assertEquals(FormatResult.Unchanged, formatter.format("1 234", "1 234,5"))
        assertEquals(FormatResult.Unchanged, formatter.format("12", "12,"))
        // A leading comma and an emptied field both give Invalid rather than a replacement.
        assertEquals(FormatResult.Invalid, formatter.format("", ",5"))
        assertEquals(FormatResult.Invalid, formatter.format("1", ""))
        // A third decimal, a letter or more than the maximum put the previous amount back.
        assertEquals(FormatResult.Replace("12,34"), formatter.format("12,34", "12,345"))
        assertEquals(FormatResult.Replace("12"), formatter.format("12", "12a"))
        // 100000000 is over the maximum, so the previous 99999999 comes back grouped. A trailing
        // comma after that value is rolled back the same way.
        assertEquals(FormatResult.Replace("99 999 999"), formatter.format("99999999", "100000000"))
        assertEquals(FormatResult.Replace("99 999 999"), formatter.format("99999999", "99999999,"))
        // parseAmount drops the grouping space and reads the comma as the decimal point, so "1
        // 234,5" gives 1234.5.
        assertEquals(BigDecimal("1234.5"), formatter.parseAmount("1 234,5"))
    }

    @Test
    fun `an IBAN is shown whole only after a password login, account numbers in groups of four`() {
        val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC()))
        val iban = IbanFormatter(session, resources)
        val raw = "FR7630001007941234567890185"

        assertEquals("**** 0185", iban.formatIban(raw))
        session.profile = User("42", "Jean", null, ProfileType.PART)
        // A profile alone does not unmask the IBAN; only the PASSWORD level set next does.
        assertEquals("**** 0185", iban.formatIban(raw))
        session.setStatus(session.account.copy(level = SecurityLevel.PASSWORD))
        // Groups of four from the start, so the 27 characters end with a group of three.
        assertEquals("FR76 3000 1007 9412 3456 7890 185", iban.formatIban(raw))
        // A four-character value is returned as it is, even without a password session.
        assertEquals("FR76", IbanFormatter(InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC())), resources).formatIban("FR76"))

        val accounts = AccountNumberFormatter(resources)
        // Existing spaces are dropped before regrouping, and the "N° " prefix is added.
        assertEquals("N° 1234 5678 9012", accounts.groupByFour("1234 56789012"))
        // Only the last four characters stay readable, after four stars.
        assertEquals("N° **** 9012", accounts.formatLastEight("30004XXXX9012"))
    }
}
