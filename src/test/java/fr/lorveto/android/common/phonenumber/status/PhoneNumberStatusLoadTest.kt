/*
 * Checks the status pill pipeline. A repository reads a fixed status, the phone interactor passes
 * it on, and the profile package's mapper turns it into a PillViewModel. A deferred sink then
 * hands that model to the attached StatusSink. A direct executor runs every task on the calling
 * thread, so each `load` has finished publishing when it returns. Each call builds all of this
 * anew, and only `published` is shared between calls.
 */
package fr.lorveto.android.common.phonenumber.status

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.phonenumber.status.BnppPhoneNumberStatusReponse
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberStatusRepository
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository
import fr.lorveto.shared.untouched
import java.util.concurrent.Executor
import net.norvemex.mescomptes.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile's mobile number pill loaded from the bank: the status read, mapped and published to the attached pill. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberStatusLoadTest {

    /**
     * Pills received by the attached sink across all `load` calls, in call order.
     */
    private val published = mutableListOf<PillViewModel>()

    private fun load(answer: String?, attached: Boolean = true) {
        // Runs each task immediately on the calling thread. It is given to both the sink and the
        // loader, so the assertion needs no waiting.
        val direct = Executor { it.run() }
        val sink = DeferredStatusSink(direct)
        // A detached sink gets no target, and the test expects nothing published for that call.
        if (attached) sink.setValue(object : StatusSink { override fun publish(viewModel: PillViewModel) { published += viewModel } })
        val repository = PhoneNumberStatusRepository(object : DataSource<Unit, BnppPhoneNumberStatusReponse> {
            override fun validate(param: Unit) = Unit
            // A null answer throws while the string template is evaluated, so `execute` fails
            // before any parsing.
            override fun execute(param: Unit): BnppPhoneNumberStatusReponse = NetworkObjectMapper.mapper.readValue(
                """{"codeRetour":"0","data":{"recupererNumero":{"statutMobile":"${answer ?: throw DataSource.NetworkException("down")}",
                "indicatifPays":"33","numMobileAnonyme":"06******78","intituleCourrier":"M. Martin","adresse":"1 rue Haute",
                "codePostal":"75001","nomCommune":"Paris","dateFinCodeActivation":"09/03/2026","dateDuJour":"02/03/2026"}}}""",
                BnppPhoneNumberStatusReponse::class.java)
        }, CacheManager(SimpleArrayMap(), 60_000L), PhoneNumberStatusMapper(), LocalDateConverter(), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })
        // This mapper comes from the app's profile package, not the network
        // PhoneNumberStatusMapper above, and is built with the application.
        StatusLoaderFactory.provideLoader(direct, StatusFactory.provideStatus(sink),
            PhoneNumberInteractor(repository, untouched(PhoneNumberRepository::class.java), untouched(PhoneNumberFlow::class.java)),
            net.norvemex.mescomptes.profile.PhoneNumberStatusMapper(RuntimeEnvironment.getApplication())).load()
    }

    @Test
    fun `the status read from the bank is published to the attached pill, a failure or a detached pill get nothing`() {
        // "02" must give a green "À jour" pill with true and "07" a red "Bloqué" pill with false.
        // The failed read and the detached "01" add nothing.
        load("02")
        load("07")
        load(null)
        load("01", attached = false)

        assertEquals(listOf(PillViewModel("À jour", true, R.color.shamrockGreen), PillViewModel("Bloqué", false, R.color.status_error)), published)
    }
}
