/*
 * Runs the international beneficiary form against a BankServer reached over HTTP, checking both
 * the field-by-field validation and the add and list calls. factory first asks the server's
 * versioning path for an endpoint map, so every data source built from it afterwards reaches the
 * paths that reply lists. SaveInformationInteractor and ValidationInteractor share contact, form,
 * options and errors, and the validation view appends incomplete or complete to shown as fields
 * change. The server is started per test instance; after each test it is closed and its port
 * setting cleared.
 */
package fr.lorveto.beneficiaries.international

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryResult
import fr.lorveto.beneficiaries.add.common.repository.ContactMapper
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryListRepository
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryListResult
import fr.lorveto.beneficiaries.configuration.repository.JsonBeneficiaryListRequest
import fr.lorveto.beneficiaries.international.add.InternationalAddDataSourceProvider
import fr.lorveto.beneficiaries.international.add.InternationalAddRepositoryModule
import fr.lorveto.beneficiaries.international.add.interactor.InternationalAddConfirmInteractor
import fr.lorveto.beneficiaries.international.add.repository.InternationalAddCache
import fr.lorveto.beneficiaries.international.information.common.interactor.AuthenticationRouter
import fr.lorveto.beneficiaries.international.information.common.repository.CountrySelection
import fr.lorveto.beneficiaries.international.information.common.repository.FormState
import fr.lorveto.beneficiaries.international.information.common.repository.OptionSelection
import fr.lorveto.beneficiaries.international.information.save.infrastructure.SaveFieldPresenter
import fr.lorveto.beneficiaries.international.information.save.infrastructure.SaveInformationView
import fr.lorveto.beneficiaries.international.information.save.interactor.SaveInformationInteractor
import fr.lorveto.beneficiaries.international.information.validation.ValidationErrorsInMemory
import fr.lorveto.beneficiaries.international.information.validation.infrastructure.ValidationView
import fr.lorveto.beneficiaries.international.information.validation.infrastructure.ValidationViewActions
import fr.lorveto.beneficiaries.international.information.validation.interactor.ValidationInteractor
import fr.lorveto.beneficiaries.modification.ModificationDataSources
import fr.lorveto.bellaren.network.model.bnp.version.VersionResponseData
import fr.lorveto.bellaren.network.repository.bnp.VersioningMapper
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ApiResult
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.VersionDataSource2
import fr.lorveto.core.entity.versioning.Application
import fr.lorveto.core.entity.versioning.OperatingSystem
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintResult
import fr.lorveto.shared.android.network.fingerprint.FingerprintState
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.bank.BankServer

/** An international beneficiary: its form filled and checked field by field, then added at the bank and listed. */
@RunWith(RobolectricTestRunner::class)
class InternationalBeneficiaryFromBankServerTest {

    /**
     * Started when the instance is built, so each test gets its own server.
     */
    private val bank = BankServer.start().publishPort()

    @After
    fun stop() {
        bank.close()
        // The port setting is a JVM-wide system property, so it is cleared here rather than left
        // for the next test.
        System.clearProperty(Server.MOCK_PORT_SETTING)
    }

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    private fun factory(): DataSourceFactory {
        // Empty until the versioning reply is mapped into it below.
        val endpoints = EndpointResolver()
        val factory = DataSourceFactory(
            sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper,
            CacheManager(SimpleArrayMap(), 1_000L), endpoints,
            GlobalErrorHandler(
                NetworkObjectMapper.mapper,
                FingerprintHandler(object : FingerprintInteractor {
                    // Every fingerprint challenge is answered with Retry.
                    override fun awaitResult() = FingerprintResult.Retry
                    override fun updateState(state: FingerprintState) = Unit
                }),
                WafErrorHandler(WafErrorPresenter(RuntimeEnvironment.getApplication().resources, object : WafErrorView {
                    // WAF errors are dropped; only the handler chain has to exist.
                    override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
                }))
            )
        )
        // Chosen before the versioning call, the first request made through this factory.
        factory.server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!
        // A fixed path is needed because no endpoint map exists yet.
        val versioning = factory.initForFixedPath(VersionDataSource2(), BankServer.VERSIONING_PATH)
            .execute(VersioningConfiguration(OperatingSystem("15"), Application(ApplicationName.MESCOMPTES, "4.58.1")))
        // The cast throws ClassCastException if the versioning call did not succeed, which stops
        // the test before any data call.
        endpoints.endpoints = VersioningMapper().buildUrlMap((versioning as ApiResult.Success).response.data as VersionResponseData)
        return factory
    }

    private val shown = mutableListOf<String>()
    private val contact = BeneficiaryContact()
    private val form = FormState()
    private val options = OptionSelection()
    private val errors = ValidationErrorsInMemory()
    /**
     * Validation works on the same contact, form and errors as the save interactor, and options
     * supplies the selected options that it checks.
     */
    private val save = SaveInformationInteractor(
        SaveFieldPresenter(untouched(SaveInformationView::class.java)), CountrySelection(), contact, form, errors,
        ValidationInteractor(contact, form, errors, ValidationViewActions(object : ValidationView {
            override fun hideErrors() { shown += "hide errors" }
            override fun showValidState() { shown += "valid state" }
            override fun showFieldError() { shown += "incomplete" }
            override fun showHiddenFieldError() { shown += "complete" }
        }), untouched(AuthenticationRouter::class.java), options))

    @Test
    fun `the completed form adds the beneficiary at the bank, which then lists it`() {
        val factory = factory()
        // One cache shared by the add and list repositories.
        val cache = CacheManager(SimpleArrayMap(), 1_000L)
        val add = InternationalAddRepositoryModule().createAddRepository(InternationalAddDataSourceProvider().createDataSource(factory),
            cache, reporter, ContactMapper(), InternationalAddCache())
        val list = BeneficiaryListRepository(ModificationDataSources().beneficiaryListDataSource(factory), cache, reporter)
        // Before the addition the server lists one beneficiary, B1.
        assertEquals(listOf("B1"), (list.fetchBeneficiaryList() as BeneficiaryListResult.Success).beneficiaryListInformation.beneficiaries.map { it.id })

        // Selecting purpose brings that option into what the form needs before it is complete.
        options.selectedOptions += "purpose"
        save.setName("Ada Lovelace")
        save.setSecondValue("gb29nwbk60161331926819")
        save.setFirstValue("nwbkgb2l")
        save.putField("purpose", "family")
        // Name, IBAN and BIC each leave the form incomplete; the selected purpose value completes
        // it.
        assertEquals(listOf("incomplete", "incomplete", "incomplete", "complete"), shown)

        // provideInput reads the contact and form the save interactor filled above, so the request
        // carries exactly what was stored there.
        val added = add.map(InternationalAddConfirmInteractor(contact, form).provideInput())
        assertTrue(added.toString(), added is AddBeneficiaryResult.SuccessResult)
        // The server gives the new beneficiary the id B2.
        assertEquals("B2", (added as AddBeneficiaryResult.SuccessResult).beneficiaryId)

        // The bank's raw list: the stand-in keeps the type as sent (empty), which the app's list mapping does not read.
        val after = ModificationDataSources().beneficiaryListDataSource(factory).execute(JsonBeneficiaryListRequest()).data.dataBeneficiaryInformation.beneficiaryList
        // IBAN and BIC were typed in lower case and come back in upper case; the last entry is the
        // one just added.
        assertEquals(listOf("B2", "Ada Lovelace", "GB29NWBK60161331926819", "NWBKGB2L", "GB"),
            after.last().run { listOf(beneficiaryId, beneficiaryName, sepaSwiftData.ibanNumCompte, sepaSwiftData.bic, sepaSwiftData.countryCode) })
    }

    @Test
    fun `a too short field blocks the form until corrected, and an optional field left empty does not`() {
        save.setName("Ada Lovelace")
        save.setValueAndClearOther("12345678")          // an account number in place of an IBAN
        // routing is registered as required with the value 12, which the test name calls too
        // short.
        save.updateRequiredField(4, "routing", "12", true)
        // reference is registered as not required and left empty.
        save.updateRequiredField(4, "reference", "", false)
        save.putField("routing", "12")
        // routing is replaced by 026009593.
        save.updateRequiredField(4, "routing", "026009593", true)
        save.putField("routing", "026009593")
        save.updateRequiredField(4, "reference", "ab", false)
        save.putField("reference", "ab")

        // The states follow the test name: a short routing blocks the form, the corrected routing
        // completes it, and the two-letter reference makes it incomplete again.
        assertEquals(listOf("incomplete", "complete", "incomplete", "complete", "incomplete"), shown)
        // routing no longer appears once corrected, and the empty optional reference added no
        // error; only the two-letter reference is left.
        assertEquals(setOf("reference"), errors.names)
    }
}
