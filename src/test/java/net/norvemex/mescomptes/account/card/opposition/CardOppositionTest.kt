/*
 * Drives CardOppositionPresenter over a CardInteractor whose card source lists a physical and a
 * virtual card on C-0001. Its reason source returns two reasons, and its opposition service
 * records each request and answers REF-42 unless refuse is set. The view logs title, details,
 * confirmation and both error kinds as tagged strings in call order. A SessionStore proxy answers
 * only getProfile, and the same resources feed the presenter and its contact provider. The tests
 * run loadCard and submitOpposition in sequence, check that the card cache is cleared after a
 * success, and check that a missing card and a refused opposition reach different view methods.
 */
package net.norvemex.mescomptes.account.card.opposition

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.card.displaymodel.CardDisplayModel
import fr.lorveto.android.common.card.displaymodel.CardOppositionValidateDisplayModel
import fr.lorveto.android.common.card.opposition.OppositionView
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.card.domain.Card
import fr.lorveto.card.domain.CardType
import fr.lorveto.card.domain.opposition.OppositionConfiguration
import fr.lorveto.card.domain.opposition.OppositionReason
import fr.lorveto.card.domain.opposition.OppositionReference
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.card.interactor.DelayManager
import fr.lorveto.card.repository.CardListSource
import fr.lorveto.card.repository.OppositionListSource
import fr.lorveto.card.repository.OppositionService
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.HomeEntriesProvider
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import net.norvemex.mescomptes.contact.utils.AndroidContactResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** A card put in opposition: the card of a bank account and the reasons shown, the opposition sent and confirmed. */
@RunWith(RobolectricTestRunner::class)
class CardOppositionTest {

    private val shown = mutableListOf<String>()
    /**
     * Holds only accepted submissions, since a refusal throws before the append.
     */
    private val sent = mutableListOf<OppositionConfiguration>()
    /**
     * Counts clearCache calls on the card source.
     */
    private var cleared = 0
    /**
     * When true, submitOpposition throws SimpleNetworkException.
     */
    private var refuse = false
    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * All cards share the account, number and bearer; only the id and type differ, so any
     * difference in the confirmation comes from the type.
     */
    private fun card(id: String, type: CardType) = Card("C-0001", id, "Visa Premier", "4970 XXXX XXXX 1234", "CAMILLE MARTIN", "CAMILLE MARTIN",
        "D", LocalDate.of(2028, 5, 31), null, null, false, type, null, true, 0, "N-$id")

    /**
     * A dynamic proxy that answers getProfile with a private-profile user and throws
     * UnsupportedOperationException for any other method, so other session reads fail the test.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        when (m.name) {
            "getProfile" -> User("ID-1", "CAMILLE", null, ProfileType.PART)
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SessionStore

    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))

    private val presenter = CardOppositionPresenter(
        object : OppositionView {
            override fun showOppositionError(error: ErrorDisplayModel) { shown += "opposition error:${error.code}" }
            override fun showError(error: ErrorDisplayModel) { shown += "error:${error.code}" }
            override fun showConfirmation(model: CardOppositionValidateDisplayModel) {
                shown += "confirmed:${model.oppositionValidTitle}|${model.reference}|${model.cardType}|${model.isVirtual}"
            }
            override fun showTitle(title: String) { shown += "title:$title" }
            override fun showDetails(model: CardDisplayModel) {
                // The cast throws ClassCastException if the presenter passes any other display
                // model.
                model as GreenCardOppositionDisplayModel
                // The reason keys are listed in the order the reason source gave them.
                shown += "details:${model.cardId}|${model.cardNumber}|${model.reasons.map { it.reasonKey }}"
            }
        },
        CardInteractor(
            object : CardListSource {
                // K-1 is a physical card and K-2 a virtual one.
                override fun loadCards() = listOf(card("K-1", CardType.PREMIER),
                    card("K-2", CardType.VIRTUAL_MES_COMPTES))
                override fun clearCache() { cleared++ }
            },
            AccountsInteractor2(
                ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
                    override fun validate(param: Unit) = Unit
                    override fun execute(param: Unit): ListComptesResponse =
                        NetworkObjectMapper.mapper.readValue(javaClass.getResource("/bank/accounts.json"), ListComptesResponse::class.java)
                }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
                    override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                    override fun logWarning(tag: String, message: String) = Unit
                    override fun logInfo(tag: String, message: String) = Unit
                }),
                object : AccountRepository by untouched(AccountRepository::class.java) {
                    override val accounts = emptyList<RawAccount>()
                },
                QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)),
                sessionOf(ProfileType.PART)
            ),
            object : OppositionListSource {
                // Two reasons in this order, which the details line expects as [PERTE, VOL].
                override fun loadOppositions() = listOf(OppositionReason("PERTE", "Perte"), OppositionReason("VOL", "Vol"))
            },
            object : OppositionService {
                override fun submitOpposition(oppositResponseConfiguration: OppositionConfiguration): OppositionReference {
                    // The exception is thrown before the request is recorded or a reference is
                    // returned.
                    if (refuse) throw SimpleNetworkException("refused")
                    sent += oppositResponseConfiguration
                    return OppositionReference("REF-42")
                }
            },
            untouched(DelayManager::class.java),
            session
        ),
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // An error's code is the exception's simple class name, e.g. "CardRequestException".
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName, "", "", null)
        },
        resources, session, AndroidContactResourceProvider(resources)
    )

    @Test
    fun `the card and the reasons are shown, the opposition is sent and confirmed with its reference`() {
        // loadCard is expected to show the title and then the details.
        presenter.loadCard("K-1")
        // Submitting sends the card id and reason key, then shows the confirmation with the
        // returned reference.
        presenter.submitOpposition("K-1", "VOL")

        assertEquals(listOf(
            "title:Carte VISA PREMIER",
            "details:K-1|4970 XXXX XXXX 1234|[PERTE, VOL]",
            "confirmed:Votre carte a bien été mise en opposition.|Référence de la demande : REF-42|Visa Premier 4970 XXXX XXXX 1234|false",
        ), shown)
        // Exactly one configuration was sent, holding the card id and the chosen reason key.
        assertEquals(listOf(OppositionConfiguration("K-1", "VOL")), sent)
        assertEquals(1, cleared) // the card list is read again after the opposition
    }

    @Test
    fun `a virtual card is confirmed as virtual, and an unknown card or a refused opposition reach the view apart`() {
        // K-2 is VIRTUAL_MES_COMPTES, so the expected confirmation uses the virtual wording and
        // isVirtual is true, while the card line stays the same.
        presenter.submitOpposition("K-2", "PERTE")
        // K-9 is not in the card list, so the expected result is showError with
        // CardRequestException.
        presenter.loadCard("K-9")
        refuse = true
        // A refused opposition is expected at showOppositionError rather than showError.
        presenter.submitOpposition("K-1", "VOL")

        assertEquals(listOf(
            "confirmed:Votre carte virtuelle a bien été mise en opposition.|Référence de la demande : REF-42|Visa Premier 4970 XXXX XXXX 1234|true",
            "error:CardRequestException",
            "opposition error:SimpleNetworkException",
        ), shown)
    }
}
