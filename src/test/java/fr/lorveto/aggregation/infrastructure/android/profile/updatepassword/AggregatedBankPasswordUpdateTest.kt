/*
 * Checks the password update of an aggregated bank through a real UpdatePasswordPresenter,
 * AggregationProfileInteractor and BankInfoService over fixed JSON sources. The account list links
 * bank 40 to connection 11. The bank list gives bank 40 a login field and a six-digit password
 * field. The update source records each UpdatePasswordConfiguration and parses answer, which a
 * test can change between calls, and the view appends each callback to shown. The last test
 * round-trips a PasswordEditText's saved state through a Parcel.
 */
package fr.lorveto.aggregation.infrastructure.android.profile.updatepassword

import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.util.SparseArray
import android.view.View
import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.infrastructure.android.connection.displaymodel.FieldDisplayModel
import fr.lorveto.aggregation.infrastructure.android.connection.external.BankInfoService
import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfileUpdatePasswordDisplayModel
import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor
import fr.lorveto.aggregation.repository.UpdatePasswordConfiguration
import fr.lorveto.android.common.ui.view.PasswordEditText
import fr.lorveto.bellaren.network.model.bnp.aggregation.AggregatedBanksResponse
import fr.lorveto.bellaren.network.model.bnp.aggregation.AggregatedUpdatePasswordResponse
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountListResponse
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightAccountListRepository2
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightBankRepository2
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightUpdatePasswordRepository
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper
import fr.lorveto.shared.android.error.ErrorMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Updating the password of an aggregated bank from the profile: the bank's form, the password checked on its pattern, and sent for the bank's connection. */
@RunWith(RobolectricTestRunner::class)
class AggregatedBankPasswordUpdateTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<Any>()
    /**
     * Each UpdatePasswordConfiguration the update source received, in order.
     */
    private val sent = mutableListOf<UpdatePasswordConfiguration>()
    /**
     * Default reply of the update source, with which the first test expects onPasswordUpdated; the
     * second test replaces it before each update.
     */
    private var answer = """{"code":"","last_update":"2026-12-16 10:00:00"}"""
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Parses the lambda's JSON into R on every call and records nothing.
     */
    private inline fun <P, reified R> answering(crossinline json: (P) -> String) = object : DataSource<P, R> {
        override fun validate(param: P) = Unit
        override fun execute(param: P): R = NetworkObjectMapper.mapper.readValue(json(param), R::class.java)
    }

    /**
     * The bank form comes from BankInfoService, while the connection id for an update comes from
     * the interactor's account list.
     */
    private val presenter = UpdatePasswordPresenter(
        object : UpdatePasswordView {
            override fun showPasswordValidity(isValid: Boolean) { shown += "valid:$isValid" }
            override fun showBankForm(aggregationProfileUpdatePasswordDisplayData: AggregationProfileUpdatePasswordDisplayModel) {
                shown += aggregationProfileUpdatePasswordDisplayData
            }
            override fun onPasswordUpdated() { shown += "updated" }
            override fun showError(error: ErrorDisplayModel) { shown += "error:${error.code}" }
            override fun showBankNotFound() { shown += "no bank" }
        },
        ErrorMapper(app),
        AggregationProfileInteractor(
            BudgetInsightAccountListRepository2(answering<Unit, BudgetInsightAccountListResponse> {
                """{"accounts":[{"id":"1","id_type":2,"balance":10,"name":"Compte courant","number":"FR761234","id_connection":11,
                    "connection":{"bank":{"id":40,"name":"Banque Bleue"}}}]}"""
            }, CacheManager(SimpleArrayMap(), 60_000L), BudgetInsightAccountMapper(LocalDateConverter()), reporter),
            BudgetInsightUpdatePasswordRepository(object : DataSource<UpdatePasswordConfiguration, AggregatedUpdatePasswordResponse> {
                override fun validate(param: UpdatePasswordConfiguration) = Unit
                // The configuration is recorded before answer is parsed, so sent also keeps
                // requests whose reply is an error.
                override fun execute(param: UpdatePasswordConfiguration): AggregatedUpdatePasswordResponse {
                    sent += param
                    return NetworkObjectMapper.mapper.readValue(answer, AggregatedUpdatePasswordResponse::class.java)
                }
            }, CacheManager(SimpleArrayMap(), 60_000L), reporter),
            untouched(fr.lorveto.aggregation.repository.CleanUserDataRepository::class.java),
            untouched(fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepository::class.java),
            untouched(SessionStore::class.java),
            untouched(fr.lorveto.aggregation.repository.DeleteBankRepository::class.java),
            untouched(fr.lorveto.aggregation.repository.DeleteAccountRepository::class.java),
            untouched(fr.lorveto.aggregation.repository.AddAccountRepository::class.java),
            untouched(fr.lorveto.aggregation.repository.cgu.CguRefresher::class.java),
            untouched(fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider::class.java),
            untouched(fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenProvider::class.java)),
        BankInfoService(BudgetInsightBankRepository2(answering<Unit, AggregatedBanksResponse> {
            """{"banks":[{"id":"40","name":"Banque Bleue","sources":[],"fields":[{"type":"text","name":"login","label":"Identifiant"},
                {"type":"password","name":"password","label":"Code secret","regex":"^[0-9]{6}$"}]}]}"""
        }, CacheManager(SimpleArrayMap(), 60_000L), reporter)),
        app.resources)

    /**
     * Expected form for bank 40: only the password field, as a number input because its regex
     * accepts only digits; retry is true when the form reopens after a wrong password.
     */
    private fun form(retry: Boolean) = AggregationProfileUpdatePasswordDisplayModel("Mot de passe Banque Bleue",
        "Mettre à jour votre mot de passe Banque Bleue", FieldDisplayModel.ExternalAccountDisplayModel(InputType.TYPE_CLASS_NUMBER,
            "Code secret", "password", null), retry)

    @Test
    fun `the bank's form asks its six-digit code, and the new code is sent for the bank's connection`() {
        presenter.loadBankForm("40")
        // "12a456" fails ^[0-9]{6}$ on its letter, so valid:false is expected.
        presenter.validatePassword("12a456", "40")
        presenter.validatePassword("123456", "40")
        // Expected to send the code with connection 11, found through bank 40's accounts.
        presenter.updatePassword("123456", "40")

        assertEquals(listOf(form(retry = false), "valid:false", "valid:true", "updated"), shown)
        assertEquals(listOf(UpdatePasswordConfiguration("123456", 11)), sent)
    }

    @Test
    fun `a wrong password reopens the form in error, an unknown bank and an unavailable site are said`() {
        // A wrongpass reply is expected to show the form again with retry set.
        answer = """{"code":"wrongpass","last_update":null}"""
        presenter.updatePassword("000000", "40")
        // Bank 41 is not in the bank list, so showBankNotFound is expected.
        presenter.loadBankForm("41")
        // websiteUnavailable is expected to end in error code -2.
        answer = """{"code":"websiteUnavailable"}"""
        presenter.updatePassword("000000", "40")

        assertEquals(listOf(form(retry = true), "no bank", "error:-2"), shown)
    }

    @Test
    fun `the password field's saved state is read back after the process ended, with its clear button`() {
        // Both fields get id 7 because View saves and restores hierarchy state keyed by view id.
        val states = SparseArray<Any>()
        @Suppress("UNCHECKED_CAST")
        PasswordEditText(app).apply { id = 7; setText("123456") }.saveHierarchyState(states as SparseArray<Parcelable>)
        // Writing and reading back through a Parcel mirrors how the state is kept past the
        // process; the position goes back to 0 so the read starts at the beginning.
        val parcel = Parcel.obtain().apply { writeSparseArray(states); setDataPosition(0) }
        val field = PasswordEditText(app).apply { id = 7 }
        // PasswordEditText's class loader lets the parcel recreate the saved state's class.
        field.restoreHierarchyState(parcel.readSparseArray(PasswordEditText::class.java.classLoader))

        // After the restore, the clear button, imagePairFirst, is expected to be visible.
        assertEquals(View.VISIBLE, field.findViewById<View>(R.id.imagePairFirst).visibility)
    }
}
