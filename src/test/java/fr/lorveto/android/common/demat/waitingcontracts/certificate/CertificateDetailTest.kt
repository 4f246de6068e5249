/*
 * Runs the certificate controller, interactor and presenter against a contract display repository
 * whose data source parses the json field, or fails when that field is null. Each showCertificate
 * call passes the contract number down to the data source, which records it in asked. The
 * presenter turns the parsed response into a CertificateDetailViewModel, or into an error named
 * after the exception class. Tests set json before each call to pick the case.
 */
package fr.lorveto.android.common.demat.waitingcontracts.certificate

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.demat.viewmodel.CertificateDetailViewModel
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ContractDisplayInitResponse
import fr.lorveto.bellaren.network.repository.ContractDisplayInitRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractPresenter
import fr.lorveto.core.interactors.demat.waitingcontracts.certificate.CertificateInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signing certificate's detail of a waiting contract: its serial number, subject, issuer and validity, as the bank sends them. */
@RunWith(RobolectricTestRunner::class)
class CertificateDetailTest {

    private val shown = mutableListOf<Any>()
    private val asked = mutableListOf<String>()
    /**
     * Null stands for an unreachable service, so execute throws a network exception instead of
     * parsing.
     */
    private var json: String? = null

    private val certificate = CertificateController(CertificateInteractor(
        CertificatePresenter(object : CertificateView {
            override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
            override fun showCertificateDetail(certificateDetail: CertificateDetailViewModel) { shown += certificateDetail }
        }, object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // Naming the error after the exception's simple class lets the second test tell the
            // three failure kinds apart.
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!::class.simpleName!!)
        }, DateFormatter()),
        ContractDisplayInitRepository(object : DataSource<String, ContractDisplayInitResponse> {
            override fun validate(param: String) {}
            override fun execute(param: String): ContractDisplayInitResponse {
                // The parameter is recorded before parsing, so even a failing call shows which
                // contract was asked for.
                asked += param
                return NetworkObjectMapper.mapper.readValue(json ?: throw DataSource.NetworkException("down"), ContractDisplayInitResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        }, LocalDateConverter()),
        untouched(WaitingContractPresenter::class.java)))

    @Test
    fun `the certificate of the contract is shown with its validity dates`() {
        // notBefore uses a space and notAfter a T between date and time, and both come out as
        // day/month/year "à" hours "h" minutes. For example, 2026-12-01 09:30:00 becomes
        // 01/12/2026 à 09h30.
        json = """{"data":{"codeRetour":0,"serialNumber":"4F:2A","subjectDn":"CN=Jean Dupont","issuerDn":"CN=Banque AC",
            "notBefore":"2026-12-01 09:30:00","notAfter":"2026-12-31T18:05:00","certificate":"MIIB","numeroContrat":"K-7"}}"""
        certificate.showCertificate("K-7")

        assertEquals(listOf("K-7"), asked)
        assertEquals(listOf(CertificateDetailViewModel("4F:2A", "CN=Jean Dupont", "CN=Banque AC",
            "01/12/2026 à 09h30", "31/12/2026 à 18h05", "MIIB")), shown)
    }

    @Test
    fun `an unreachable service, a closed signing agent or a duplicate code is an error`() {
        // json is still null here, so the network failure reaches the view as
        // SimpleNetworkException.
        certificate.showCertificate("K-1")
        json = """{"data":{"codeRetour":-4}}"""
        // A codeRetour of -4 on its own gives GenericOtpException. Adding codeErreur 449014 on the
        // next call gives DuplicateOtpException instead.
        certificate.showCertificate("K-2")
        json = """{"data":{"codeRetour":-4,"codeErreur":449014}}"""
        certificate.showCertificate("K-3")

        assertEquals(listOf("error SimpleNetworkException", "error GenericOtpException", "error DuplicateOtpException"), shown)
    }
}
