/*
 * Checks the device's user storage repository as the main application component provides it, under
 * Robolectric. The component holder is first initialised with the test application and a WAF view
 * that does nothing. Users are then saved, listed, read back, found as latest and deleted through
 * that one repository. The test expects that a demo user is not listed and that saving an
 * identifier again replaces its entry. It also expects a user's offline token and last balance to
 * come back intact, and a deleted user to be no longer found.
 */
package fr.lorveto.bellaren.network

import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorView
import fr.lorveto.shared.entity.offline.OfflineAccountInfos
import fr.lorveto.shared.entity.offline.OfflineBalanceThresholds
import fr.lorveto.shared.entity.offline.OfflineOperation
import fr.lorveto.shared.entity.user.OfflineToken
import fr.lorveto.shared.entity.user.OfflineTokenConfiguration
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.user.exception.UserException
import java.math.BigDecimal
import net.norvemex.mescomptes.main.AppComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * The users remembered on the device (the pre-home's list, the widget's user), kept in the
 * encrypted user store that the main component builds: saved, read back whole, replaced, deleted.
 */
@RunWith(RobolectricTestRunner::class)
class StoredUsersTest {

    @Test
    fun `a remembered user comes back whole, once per identifier, the latest first, until deleted`() {
        // Must run before getComponent, which reads the component this call builds.
        AppComponentHolder.INSTANCE.init(RuntimeEnvironment.getApplication(), object : WafErrorView { override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) {} })
        val users = AppComponentHolder.getComponent().getUserStorageRepository()
        // Balance and thresholds are BigDecimal values, read back later and compared with
        // compareTo.
        val balance = OfflineAccountInfos(
            BigDecimal("600.5"), LocalDate.of(2026, 12, 1), BigDecimal("-20"), BigDecimal("580.5"),
            listOf(OfflineOperation(LocalDate.of(2026, 11, 30), "CB BOULANGERIE", "Alimentation", BigDecimal("-4.2"))),
            OfflineBalanceThresholds(BigDecimal("100"), BigDecimal("500")),
        )
        val jean = User(
            "42", "M. Jean Dupont", null, ProfileType.PART, customName = "Jean",
            offlineTokenConfiguration = OfflineTokenConfiguration(OfflineToken.OfflineTokenV1("token"), isBalancePreviewActivated = true, isWeatherActivated = true),
            lastBalanceInfo = balance, lastLoginDate = LocalDateTime.of(2026, 12, 1, 9, 0),
        )
        val anne = User("43", "Mme. Anne Petit", null, ProfileType.PRO, lastLoginDate = LocalDateTime.of(2026, 12, 2, 9, 0))

        users.saveUser(jean)
        users.saveUser(anne)
        // The demo user "44" is saved, yet allUsers is expected to hold only "42" and "43".
        users.saveUser(User("44", "Démo", null, ProfileType.PART, isDemo = true))
        // A second save under "42" with another customName: allUsers still lists "42" once, and
        // findUser returns "Jeannot" as displayName.
        users.saveUser(jean.copy(customName = "Jeannot"))

        assertEquals(listOf("42", "43"), users.allUsers.map { it.identifier })
        val read = users.findUser("42")
        assertEquals("Jeannot", read.displayName)
        assertEquals(jean.offlineTokenConfiguration, read.offlineTokenConfiguration)
        // compareTo returns 0 for equal numeric values of any scale, so 600.5 and 600.50 both
        // pass.
        assertEquals(0, BigDecimal("600.5").compareTo(read.lastBalanceInfo!!.balance))
        assertEquals("CB BOULANGERIE", read.lastBalanceInfo!!.lastOperations.single().label)
        // Expects "43", whose login date is the later one, even though "42" was saved after it.
        assertEquals("43", users.getLatestUser().identifier)

        users.deleteUser("43")
        assertEquals(listOf("42"), users.allUsers.map { it.identifier })
        // findUser on a deleted identifier throws UserException rather than returning null.
        assertTrue(runCatching { users.findUser("43") }.exceptionOrNull() is UserException)
    }
}
