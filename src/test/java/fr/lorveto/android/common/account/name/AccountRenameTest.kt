/*
 * Exercises AccountNamePresenterImpl over real interactors and repositories whose data sources are
 * in-memory fakes. The account list is parsed from a JSON test resource, and each rename request
 * is recorded instead of sent. The view and the error provider turn every outcome into a short
 * string in shown. The flags refuse and listDown make the rename call or the list read throw a
 * network exception. Tests compare the view's strings, the requests sent and the ids kept in
 * renamed.
 */
package fr.lorveto.android.common.account.name

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.UniqueStringList
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.comptes.android.modifyaccountname.repository.JsonModifyAccountNameRequest
import fr.lorveto.comptes.android.modifyaccountname.repository.ModifyAccountNameRepository
import fr.lorveto.comptes.interactors.AccountDetailsInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.HomeEntriesProvider
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An account renamed: its current names read from the bank's account list, the new name sent to the bank. */
@RunWith(RobolectricTestRunner::class)
class AccountRenameTest {

    /**
     * View output in call order, as names:original|custom, renamed:name or error:code.
     */
    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<JsonModifyAccountNameRequest>()
    /**
     * When set, the rename data source throws before recording anything.
     */
    private var refuse = false
    /**
     * When set, every account list read throws.
     */
    private var listDown = false
    /**
     * Passed to the presenter; the assertions show it ends up holding only the ids of renames the
     * bank accepted.
     */
    private val renamed = UniqueStringList()

    private val logger = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))

    private val presenter = AccountNamePresenterImpl(
        AccountDetailsInteractor(
            ModifyAccountNameRepository(object : DataSource<JsonModifyAccountNameRequest, Unit> {
                override fun validate(param: JsonModifyAccountNameRequest) = Unit
                // The request is recorded only when not refused, so a refused call leaves sent
                // unchanged.
                override fun execute(param: JsonModifyAccountNameRequest) {
                    if (refuse) throw SimpleNetworkException("refused")
                    sent += param
                }
            }, CacheManager(SimpleArrayMap(), 1_000L), logger),
            AccountsInteractor2(
                ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
                    override fun validate(param: Unit) = Unit
                    // Each read parses the same resource again, so the list the presenter sees is
                    // identical on every call.
                    override fun execute(param: Unit): ListComptesResponse =
                        if (listDown) throw SimpleNetworkException("no network") else NetworkObjectMapper.mapper.readValue(javaClass.getResource("/bank/accounts.json"), ListComptesResponse::class.java)
                }, CacheManager(SimpleArrayMap(), 1_000L), logger),
                object : AccountRepository by untouched(AccountRepository::class.java) {
                    override val accounts = emptyList<RawAccount>()
                },
                QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)),
                sessionOf(ProfileType.PART)
            )
        ),
        object : AccountNameView {
            override fun showError(message: ErrorDisplayModel) { shown += "error:${message.code}" }
            override fun showAccountName(originalName: String, accountName: String?) { shown += "names:$originalName|$accountName" }
            override fun showRenameSuccess(accountName: String) { shown += "renamed:$accountName" }
        },
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // The error's code is the exception's simple class name, which the view writes as
            // error:code.
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName, "", "", null)
        },
        renamed
    )

    @Test
    fun `the account's names are shown and the new name goes to the bank`() {
        // C-0001's names come from the resource; the expected string gives originalName first and
        // accountName second.
        presenter.loadAccount("C-0001")
        presenter.renameAccount("C-0001", "Vacances")

        assertEquals(listOf("names:Compte de chèques|Compte courant", "renamed:Vacances"), shown)
        // Each request carries a modifyData list. Flattening all of them shows that one entry in
        // total was sent: C-0001 with the new label.
        assertEquals(listOf("C-0001" to "Vacances"), sent.flatMap { it.modifyData }.map { it.ibanCrypte to it.label })
        assertEquals(listOf("C-0001"), renamed.values)
    }

    @Test
    fun `a name equal to the product has no custom name, an emptied name shows the product, and failures reach the view`() {
        // E-0002's accountName comes back as an empty string, since a null would print as null.
        // Per the test name, this is the case of a name equal to the product.
        presenter.loadAccount("E-0002")
        // An emptied name is reported with the product name Livret A rather than an empty string.
        presenter.renameAccount("E-0002", "")
        // An id absent from the account list reaches the view as a RepositoryException.
        presenter.loadAccount("X-9999")
        refuse = true
        // The refused rename reaches the view as the data source's SimpleNetworkException and adds
        // nothing to renamed.
        presenter.renameAccount("C-0001", "Vacances")

        assertEquals(listOf("names:Livret A|", "renamed:Livret A", "error:RepositoryException", "error:SimpleNetworkException"), shown)
        assertEquals(listOf("E-0002"), renamed.values)
    }

    @Test
    fun `a rename the bank took is told as done even when the account list cannot be read again`() {
        // Only the list read fails here; the rename data source still accepts requests.
        listDown = true
        presenter.renameAccount("C-0001", "Vacances")

        // The rename is still reported, sent and recorded although the list cannot be read, so a
        // failing reread after a rename must not turn into an error on the view.
        assertEquals(listOf("renamed:Vacances"), shown)
        assertEquals(listOf("C-0001" to "Vacances"), sent.flatMap { it.modifyData }.map { it.ibanCrypte to it.label })
        assertEquals(listOf("C-0001"), renamed.values)
    }
}
