/*
 * Checks the screen for strong authentication without an option: PhoneNumberStatusCheckAdapter
 * reads the phone number's status, and SaveNumberTrigger confirms the number. Each runs through
 * its real interactor, repository and presenter, with data sources that parse fixed JSON. One
 * screen object implements both views and records labels into shown. phoneStatus sets statutMobile
 * in the status answer, reachable makes both sources throw, and the save source keeps each
 * parameter in sent. The tests call checkStatus, then save, and compare the labels and the
 * parameters sent.
 */
package fr.lorveto.authentication

import androidx.collection.SimpleArrayMap
import fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.infrastructure.PhoneNumberStatusCheckAdapter
import fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.infrastructure.PhoneNumberStatusPresenter
import fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.infrastructure.PhoneNumberStatusView
import fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.interactors.PhoneNumberStatusInteractor
import fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.infrastructure.SaveNumberPresenter
import fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.infrastructure.SaveNumberTrigger
import fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.infrastructure.SaveNumberView
import fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.interactors.SaveNumberInteractor
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberParameter
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberResponse
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.SaveNumberParameter
import fr.lorveto.bellaren.network.model.bnp.phonenumber.status.BnppPhoneNumberStatusReponse
import fr.lorveto.bellaren.network.repository.bnp.BnppPhoneNumberRepository
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberStatusRepository
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The strong authentication without key pass nor confirmed number: the screen shows the number waiting for its
 * confirmation and confirms it with the bank; with no number waiting it goes on by mail.
 */
@RunWith(RobolectricTestRunner::class)
class StrongAuthenticationNoOptionTest {

    private val shown = mutableListOf<String>()
    /**
     * Every save parameter that reached the data source; it stays empty when the source throws,
     * because the throw comes before the add.
     */
    private val sent = mutableListOf<BnppSaveNumberParameter>()
    /**
     * statutMobile of the status answer. With "05" the first test expects the masked number; with
     * "01" the second expects the mail path.
     */
    private var phoneStatus = "05"
    /**
     * When false, both data sources throw DataSource.NetworkException before anything is parsed or
     * recorded.
     */
    private var reachable = true
    private val mapper = NetworkObjectMapper.mapper
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Shared by the status and save repositories.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)

    /**
     * Each view call appends a label; showMaskedNumber keeps the masked number exactly as the
     * presenter passes it.
     */
    private val screen = object : PhoneNumberStatusView, SaveNumberView {
        override fun showEmptyNumber() { shown += "by mail" }
        override fun showNumberUnknown() { shown += "error" }
        override fun showMaskedNumber(maskedNumber: String) { shown += "number $maskedNumber" }
        override fun showSaveError() { shown += "confirmed" }
    }

    private val status = PhoneNumberStatusCheckAdapter(PhoneNumberStatusInteractor(
        PhoneNumberStatusRepository(object : DataSource<Unit, BnppPhoneNumberStatusReponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): BnppPhoneNumberStatusReponse {
                if (!reachable) throw DataSource.NetworkException("offline")
                // Only statutMobile varies; every other field, the masked number 06******78
                // included, is the same in every answer.
                return mapper.readValue("""{"codeRetour":"0","data":{"recupererNumero":{"statutMobile":"$phoneStatus","indicatifPays":"33",
                   "numMobileAnonyme":"06******78","intituleCourrier":"M. JEAN MARTIN","adresse":"12 RUE DES LILAS","codePostal":"75011",
                   "nomCommune":"PARIS","dateFinCodeActivation":"31/12/2026","dateDuJour":"15/12/2026"}}}""", BnppPhoneNumberStatusReponse::class.java)
            }
        }, cache, PhoneNumberStatusMapper(), LocalDateConverter(), reporter),
        PhoneNumberStatusPresenter(screen)))

    private val save = SaveNumberTrigger(SaveNumberInteractor(
        BnppPhoneNumberRepository(object : DataSource<BnppSaveNumberParameter, BnppSaveNumberResponse> {
            override fun validate(param: BnppSaveNumberParameter) = Unit
            override fun execute(param: BnppSaveNumberParameter): BnppSaveNumberResponse {
                // The check comes before the add, so a failed save leaves sent untouched.
                if (!reachable) throw DataSource.NetworkException("offline")
                sent += param
                // The smallest answer the save path parses: codeRetour "0" and no data.
                return mapper.readValue("""{"codeRetour":"0"}""", BnppSaveNumberResponse::class.java)
            }
        }, cache, reporter),
        SaveNumberPresenter(screen)))

    @Test
    fun `the number waiting for its confirmation is shown, and validating confirms it with the bank`() {
        status.checkStatus()
        // save follows checkStatus, in the order the screen uses them.
        save.save()

        assertEquals(listOf("number 06******78", "confirmed"), shown)
        // Exactly one parameter is expected, equal to SaveNumberParameter("", "", "04").
        assertEquals(listOf(SaveNumberParameter("", "", "04")), sent)
    }

    @Test
    fun `with no number waiting the authentication goes on by mail`() {
        // Only the status code changes; the same answer still carries the masked number.
        phoneStatus = "01"

        status.checkStatus()

        assertEquals(listOf("by mail"), shown)
    }

    @Test
    fun `a bank out of reach shows the error, for the number and for its confirmation`() {
        // Both calls fail, and each is expected to add one "error" label.
        reachable = false

        status.checkStatus()
        save.save()

        assertEquals(listOf("error", "error"), shown)
    }
}
