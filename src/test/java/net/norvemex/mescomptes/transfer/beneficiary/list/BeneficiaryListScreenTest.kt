/*
 * Drives the beneficiary list through BeneficiaryListModule.provideInteractor and start(). The
 * collaborators are a proxy session, a repository returning a fixed list, a key pass status given
 * as a parameter, and a view that turns every callback into a label in shown. The executor runs
 * tasks inline, so each start finishes before the next one, and one test can chain several setups
 * and compare their combined labels in order. Title rows are recorded as "# letter" and
 * beneficiary rows as "name number status", so one expected list covers grouping, masking and
 * status text together.
 */
package net.norvemex.mescomptes.transfer.beneficiary.list

import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.shared.android.formatter.IbanFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListView
import fr.lorveto.transfer.beneficiary.list.interactor.BeneficiaryListInteractor
import fr.lorveto.transfer.beneficiary.list.repository.DeleteBeneficiaryRepository
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository
import fr.lorveto.transfer.shared.common.domain.ActivationChannel
import fr.lorveto.transfer.shared.common.domain.BeneficiaryStatus
import fr.lorveto.transfer.shared.common.domain.FeeType
import fr.lorveto.transfer.shared.common.domain.TransferBeneficiary
import fr.lorveto.transfer.shared.common.domain.TransferType
import fr.lorveto.transfer.shared.common.domain.UserTransferBeneficiaries
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import net.norvemex.mescomptes.transfer.viewmodel.BeneficiaryListTitleModel
import net.norvemex.mescomptes.transfer.viewmodel.BeneficiaryListViewHolderModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The transfer tab's beneficiaries list as its screen module builds it: rows under a header per initial,
 * IBANs masked, pending beneficiaries marked; a phone without key pass gets the restricted screen.
 */
@RunWith(RobolectricTestRunner::class)
class BeneficiaryListScreenTest {

    private val shown = mutableListOf<String>()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Every beneficiary shares one IBAN and the KeyPass channel, so only the name and status vary;
     * the id is "id-" followed by the name.
     */
    private fun beneficiary(name: String, status: BeneficiaryStatus) = TransferBeneficiary(name, "id-$name", "FR7630004000031234567890143",
        null, status, TransferType.SEPA, FeeType.UNKNOWN, Currency.EURO, null, null, null, ActivationChannel.KeyPass)

    /**
     * Each call builds a fresh session, flag set and module, but all calls append to the same
     * shown list.
     */
    private fun start(user: User, keypass: Boolean = true, flag: Int = 1, names: List<TransferBeneficiary>) {
        // getSegment answers PART and getAccount throws; any other session call fails with
        // UnsupportedOperationException.
        val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
            when (m.name) {
                "getProfile" -> user
                "getSegment" -> ProfileType.PART
                "getAccount" -> throw SessionStore.SessionException()
                else -> throw UnsupportedOperationException(m.name)
            }
        } as SessionStore
        val flags = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.BENEFICIARIES, flag) }
        val module = BeneficiaryListModule()
        module.provideInteractor(session, Executor { it.run() },
            object : BeneficiaryListView {
                override fun showRestricted() { shown += "restricted" }
                override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
                override fun showLoadError() { shown += "load error" }
                override fun showBlockedWarning() { shown += "warning" }
                // A row's status text is resolved from statusResId, and trim() drops the trailing
                // space when there is none, so an activated row reads "ADAM **** 0143".
                override fun showBeneficiaries(beneficiaries: List<CardDisplayModel>) {
                    shown += beneficiaries.map {
                        when (it) {
                            is BeneficiaryListTitleModel -> "# ${it.title}"
                            is BeneficiaryListViewHolderModel -> it.beneficiaryViewHolderValue!!.run {
                                "$name $number ${statusResId?.let { id -> app.getString(id) }.orEmpty()}".trim()
                            }
                            else -> it.toString()
                        }
                    }
                }
            },
            BeneficiaryListInteractor(object : BeneficiaryRepository {
                override fun loadBeneficiaries() = UserTransferBeneficiaries(false, true, true, "", null, "Jeanne", true, names.toMutableList())
                override fun clearCache() = Unit
            }, untouched(SessionStore::class.java), untouched(DeleteBeneficiaryRepository::class.java)),
            object : ErrorProvider by untouched(ErrorProvider::class.java) {
                // authenticationError is the only ErrorProvider method overridden; its message
                // "flag off" is how the flag-off case appears in shown.
                override fun authenticationError() = ErrorDisplayModel("flag off")
            },
            IbanFormatter(session, app.resources), flags,
            DeviceInfoManager(app, untouched(GoogleApiAvailability::class.java)),
            module.createBeneficiary(),
            object : StatusRepository by untouched(StatusRepository::class.java) {
                override fun getIsEnabled() = keypass
            }).start()
    }

    private val customer = User("123", "Camille", null, ProfileType.PART)

    @Test
    fun `beneficiaries are listed by name under a header for each initial, with masked IBANs and pending ones marked`() {
        // The input is unsorted and mixed-case. The expected output sorts it, uppercases the
        // names, and puts "# A" before ADAM and "# M" before MARC PETIT and MONA-LISA; only the
        // pending ADAM carries a status text.
        start(customer, names = listOf(beneficiary("marc Petit", BeneficiaryStatus.ACTIVATED), beneficiary("Adam", BeneficiaryStatus.PENDING),
            beneficiary("Mona-Lisa", BeneficiaryStatus.ACTIVATED)))

        assertEquals(listOf("# A", "ADAM **** 0143 En attente d'activation", "# M", "MARC PETIT **** 0143", "MONA-LISA **** 0143"), shown)
    }

    @Test
    fun `a phone without key pass is restricted unless a guest, who is warned, and the flag off is an error`() {
        val one = listOf(beneficiary("Adam", BeneficiaryStatus.ACTIVATED))
        // Four runs in order: without key pass, only "restricted"; a guest without key pass gets
        // "warning" and then the list; the flag off gives "error flag off"; an empty list gives
        // "load error".
        start(customer, keypass = false, names = one)
        start(customer.copy(isGuest = true), keypass = false, names = one)
        start(customer, flag = 0, names = one)
        start(customer, names = emptyList())

        assertEquals(listOf("restricted", "warning", "# A", "ADAM **** 0143", "error flag off", "load error"), shown)
    }
}
