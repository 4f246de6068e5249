/*
 * Loads a beneficiary's modification form through BeneficiaryModificationInteractor, backed by
 * sources for the field labels, the authorized countries and the prepare-modification response.
 * RequiredDataMapper combines each required field with its label, turns the country field into a
 * list of authorized countries, and takes character ranges from the field's pattern. The presenter
 * shows the name's fields as a group and the complementary fields separately, and the kept fields
 * end up in the store. prepare() sets the JSON that the prepare source answers, and countriesDown
 * cuts off the country list.
 */
package fr.lorveto.beneficiaries.modification

import androidx.collection.SimpleArrayMap
import fr.lorveto.beneficiaries.errors.interactor.ErrorsInteractor
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.AuthorizedCountriesRepository
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.JsonAuthorizedCountriesInternationalTransferResponse
import fr.lorveto.beneficiaries.modification.domain.JsonBeneficiaryPrepareModificationResponse
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.FormField
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.JsonBeneficiaryPrepareModificationRequest
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.PrepareFieldsPresenter
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.PrepareView
import fr.lorveto.beneficiaries.modification.interactor.BeneficiaryModificationInteractor
import fr.lorveto.beneficiaries.modification.interactor.RequiredDataMapper
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationInMemoryStore
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationLaunchSource
import fr.lorveto.beneficiaries.modification.repository.PrepareModificationRepository
import fr.lorveto.beneficiaries.modification.repository.PrepareModificationResponseBuilder
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.shared.additionaldata.GmtDataLabelRepository
import fr.lorveto.transfer.shared.additionaldata.JsonGmtDataLabelObjectResponse
import fr.lorveto.transfer.shared.additionaldata.JsonGmtDataLabelResponse
import fr.lorveto.transfer.shared.additionaldata.PlaceholderLengthParser
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A beneficiary's modification form: the fields the bank asks for, read with their labels and current values. */
@RunWith(RobolectricTestRunner::class)
class BeneficiaryModificationLoadTest {

    /**
     * Display calls recorded in order.
     */
    private val shown = mutableListOf<String>()
    /**
     * Beneficiary ids sent in prepare requests.
     */
    private val asked = mutableListOf<String>()
    /**
     * JSON of the prepare response; when it is empty the source throws.
     */
    private var prepared = ""
    /**
     * When true, the country source throws.
     */
    private var countriesDown = false
    /**
     * Receives the kept fields and the launch source.
     */
    private val store = BeneficiaryModificationInMemoryStore()
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    private fun <P, R> source(answer: (P) -> R) = object : DataSource<P, R> {
        override fun validate(param: P) = Unit
        override fun execute(param: P): R = answer(param)
    }

    /**
     * Labels by field code, returned by the label source; in the assertions the IBAN and country
     * labels appear with a trailing "*".
     */
    private val labels = listOf("lCpsntNompiVrt" to "Nom", "cIban" to "IBAN", "cBic" to "BIC", "lAdrBenefCPays" to "Pays",
        "dNaiss" to "Date de naissance", "nPassprt" to "Passeport")

    private val interactor = BeneficiaryModificationInteractor(
        RequiredDataMapper(
            GmtDataLabelRepository(source { _: Unit -> JsonGmtDataLabelResponse(labels.map { (id, label) -> JsonGmtDataLabelObjectResponse(id, label, "") }) },
                CacheManager(SimpleArrayMap(), 1_000L), reporter),
            AuthorizedCountriesRepository(source { _: Unit ->
                if (countriesDown) throw DataSource.NetworkException(IOException("down"))
                NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","message":"OK","service":"pays","data":{"countriesVirement":{"listePays":[
                    {"libellePays":"Allemagne","codePays":"DE","indicDomTom":0},{"libellePays":"Belgique","codePays":"BE","indicDomTom":0}]}}}""",
                    JsonAuthorizedCountriesInternationalTransferResponse::class.java)
            }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
            PlaceholderLengthParser()),
        PrepareModificationRepository(source { request: JsonBeneficiaryPrepareModificationRequest ->
            asked += request.idBeneficiaire
            if (prepared.isEmpty()) throw DataSource.NetworkException(IOException("down"))
            NetworkObjectMapper.mapper.readValue(prepared, JsonBeneficiaryPrepareModificationResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter, PrepareModificationResponseBuilder()),
        PrepareFieldsPresenter(object : PrepareView {
            // The complementary fields, recorded on one line that starts with "fields".
            override fun showFields(intermediateFields: List<FormField>) { shown += "fields " + intermediateFields.joinToString { describe(it) } }
            // Fields grouped under a name, recorded on a line that starts with the group name.
            override fun showGroupedFields(groupedFieldName: String, intermediateFields: List<FormField>) {
                shown += "$groupedFieldName: " + intermediateFields.joinToString { describe(it) }
            }
            override fun hideProgress() { shown += "progress hidden" }
            override fun hideLoading5() { shown += "loaded" }
        }),
        store, untouched(ErrorsInteractor::class.java))

    /**
     * Describes a field for the recorded lines: a text field gives its label, value and character
     * range, a date gives only its label, and a list gives its label, value and accepted codes.
     */
    private fun describe(field: FormField) = when (field) {
        is FormField.TextInput -> "${field.label}=${field.value} [${field.minimumCharacterCount}-${field.maximumCharacterCount}]"
        is FormField.CalendarInput -> "${field.label} (date)"
        is FormField.DropdownListInput -> "${field.label}=${field.value} ${field.acceptedValues.map { it.code }}"
    }

    /**
     * Builds one JSON entry of donneesRequises; the default pattern "{1,35}" appears on text
     * inputs as [1-35].
     */
    private fun field(required: Int, code: String, value: String, pattern: String = "{1,35}") =
        """{"requis":$required,"champ":"$code","numChar":"35","value":"$value","numCharMin":"1","libelle":"","pattern":"$pattern","acceptedValues":[]}"""

    private fun prepare(country: String, vararg fields: String) {
        // The fields go into donneesRequises, with the country code next to them.
        prepared = """{"codeRetour":"0","message":"OK","data":{"donneesPreparerModifBenef":{"donneesRequises":[${fields.joinToString(",")}],"codePays":"$country"}}}"""
    }

    @Test
    fun `the beneficiary's name heads its fields, the country is a list, and the complementary fields follow`() {
        // The IBAN pattern {14,34} is expected to give the range [14-34].
        prepare("FR", field(1, "lCpsntNompiVrt", "Jean Dupont"), field(2, "cIban", "DE89370400440532013000", "{14,34}"),
            field(2, "cBic", "COBADEFFXXX"), field(1, "lAdrBenefCPays", "DE"), field(3, "dNaiss", ""), field(3, "nPassprt", ""))
        interactor.loadBeneficiaryModification("B1", BeneficiaryModificationLaunchSource.InternationalTransfer)

        // The name heads the group. The BIC is neither shown nor kept. The country value DE
        // becomes a list showing Allemagne with the codes DE and BE. Of the two fields with requis
        // 3, only the date is displayed.
        assertEquals(listOf("Jean Dupont: IBAN*=DE89370400440532013000 [14-34], Pays*=Allemagne [DE, BE]",
            "fields Date de naissance (date)", "loaded"), shown)
        assertEquals(listOf("B1"), asked)
        // nPassprt is kept even though it is not displayed, and cBic is dropped.
        assertEquals(listOf("lCpsntNompiVrt", "cIban", "lAdrBenefCPays", "dNaiss", "nPassprt"), store.beneficiaries.map { it.field })
        assertEquals(BeneficiaryModificationLaunchSource.InternationalTransfer, store.launchSource)
    }

    @Test
    fun `a failed request only ends the progress, an empty account number is left out, and without the country list the country is typed as a code`() {
        // prepared is still empty, so the request fails: only "progress hidden" is recorded and no
        // field is shown.
        interactor.loadBeneficiaryModification("B1", BeneficiaryModificationLaunchSource.Default)
        countriesDown = true
        prepare("DE", field(1, "lCpsntNompiVrt", "Hans Muller"), field(2, "nCpt", ""), field(1, "lAdrBenefCPays", "DE"))
        // With the country list down, the country shows as a text input holding the code DE with
        // the default range, and the empty nCpt is left out; no "loaded" line is expected here.
        interactor.loadBeneficiaryModification("B2", BeneficiaryModificationLaunchSource.Default)

        assertEquals(listOf("progress hidden", "Hans Muller: Pays*=DE [1-35]"), shown)
        // The store holds only the fields kept by the second load.
        assertEquals(listOf("lCpsntNompiVrt", "lAdrBenefCPays"), store.beneficiaries.map { it.field })
    }
}
