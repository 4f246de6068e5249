/*
 * Checks the synthesis widget over an account list parsed from inline JSON, so each test chooses
 * its families, balances and active flags. synthesis() builds a fresh repository, cache and
 * AccountBalanceDashboardInteractor on each call. It returns a lambda, so the bank is only read
 * when the test invokes it. Passing no family makes the data source throw, which leads to the
 * error path.
 */
package fr.lorveto.core.interactors.dashboard

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.ServiceException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.threeten.bp.Clock

/** The old dashboard's synthesis widget: the balances of the bank's accounts totalled by family, assets apart from credits. */
class DashboardSynthesisWidgetTest {

    /**
     * One account in the bank's JSON: only the key, the balance and the active flag vary, and the
     * value field is the key with a leading 0.
     */
    private fun account(key: String, balance: String, active: Boolean) = """{"key":"$key","value":"0$key","libelleProduit":"P $key",
        "soldeDispo":$balance,"soldeAVenir":0,"dateSoldeDispo":"14/12/26","actif":$active,"eligibleSolde":true,"typeCompte":{"code":1},
        "typeIdentifiantProduit":1,"titulaire":{"ikpi":"IKPI-0001","civilite":"Mme","nom":"MARTIN","prenom":"CAMILLE"},"services":[]}"""

    /**
     * One family with the given id and label, its accounts joined in the order given.
     */
    private fun family(id: Int, label: String, vararg accounts: String) =
        """{"idFamilleCompte":$id,"libelleFamilleCompte":"$label","compte":[${accounts.joinToString(",")}]}"""

    private fun synthesis(vararg families: String): () -> fr.lorveto.core.entity.widget.SynthesisWidget {
        val bank = ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
            override fun validate(param: Unit) = Unit
            // The JSON is parsed even when no family is given; the also block then throws, so an
            // empty call ends in ServiceException rather than an empty list.
            override fun execute(param: Unit): ListComptesResponse = NetworkObjectMapper.mapper.readValue(
                """{"codeRetour":"0","data":{"infoUdc":{"familleCompte":[${families.joinToString(",")}]}}}""", ListComptesResponse::class.java)
                .also { if (families.isEmpty()) throw ServiceException("down") }
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })
        val widget = AccountBalanceDashboardInteractor(AccountsInteractor(bank, InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC())),
            untouched(TermsRepository::class.java), WeatherComputer(), untouched(UserRepository::class.java), untouched(ConnectionIdsRepository::class.java)))
        return { widget.loadWidget("") }
    }

    /**
     * Renders each family total as label=amount with two decimals, in the map's own iteration
     * order, so comparing with a list also checks the order of families; setScale(2) throws if a
     * total needs more decimals.
     */
    private fun Map<fr.lorveto.shared.entity.account.Family, java.math.BigDecimal>.lines() = map { (family, total) -> "${family.label}=${total.setScale(2).toPlainString()}" }

    @Test
    fun `active accounts are totalled by family, savings after current accounts, credits apart`() {
        // The JSON lists savings, then credits, then current accounts, yet the expected assets
        // start with current accounts, so the widget orders the families itself. Savings add up to
        // 8200.00 + 50.50 = 8250.50, leaving out the inactive E2's 100.00. The credit's -3000.00
        // stays out of the assets.
        val shown = synthesis(
            family(2, "Épargne", account("E1", "8200.00", true), account("E2", "100.00", false), account("E3", "50.50", true)),
            family(8, "Crédits", account("K1", "-3000.00", true)),
            family(1, "Comptes de dépôt", account("C1", "1250.50", true)))()

        assertEquals(listOf("Comptes de dépôt=1250.50", "Épargne=8250.50"), shown.assets.lines())
        assertEquals(listOf("Crédits=-3000.00"), shown.credits.lines())
    }

    @Test
    fun `with no active account every account counts, and a bank failure gives the dashboard's error`() {
        // No account is active here, so both count: 8200.00 + 100.00 = 8300.00.
        assertEquals(listOf("Épargne=8300.00"), synthesis(family(2, "Épargne", account("E1", "8200.00", false), account("E2", "100.00", false)))().assets.lines())
        // A synthesis with no family fails in the data source, and the widget is expected to turn
        // that failure into DashboardException.
        assertThrows(DashboardException::class.java) { synthesis()() }
    }
}
