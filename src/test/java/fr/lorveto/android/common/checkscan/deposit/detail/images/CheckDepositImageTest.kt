/*
 * Checks that the deposit image presenter finds a check by key in the deposit the interactor
 * fetched, then shows that check's bitmap with its formatted amount, or shows an error and asks
 * for no image when the key is not there. The deposit comes from a getDeposit source that answers
 * at once with two checks. The same image cache is given to both the repository and the presenter.
 * The executor runs each task on the calling thread, so the view calls are recorded before the
 * assertions. Each test must call getDepositDetails before loadImage.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.images

import android.content.Context
import android.graphics.Bitmap
import com.jalrilor.sdk.Check
import com.jalrilor.sdk.DepositDetails
import com.jalrilor.sdk.interfaces.GetCheckImageCallback
import fr.lorveto.bellaren.repository.tessi.TessiDataSource
import fr.lorveto.bellaren.repository.tessi.TessiDateParser
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageCache
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageDataSource
import fr.lorveto.bellaren.repository.tessi.getDeposit.GetDepositRepository
import fr.lorveto.core.checkscan.repository.DepositListSource
import fr.lorveto.core.checkscan.repository.EligibleAccountSource
import fr.lorveto.core.checkscan.repository.ProgressListener
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.core.interactors.checkscan.authenticate.CheckScanAuthenticateInteractor
import fr.lorveto.shared.android.AnalyticsTracker
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** Looking at one check of a deposit: its image, with its amount, or an error for a check it does not hold. */
@RunWith(RobolectricTestRunner::class)
class CheckDepositImageTest {

    /**
     * Robolectric application, used for the image data source, the analytics tracker and the
     * resources given to the presenter.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every view call is recorded here as one string, in order, so each test compares the whole
     * sequence at once.
     */
    private val shown = mutableListOf<String>()
    /**
     * Counts getImage calls across all checks; the test for an unknown key expects it to stay at
     * 0.
     */
    private var fetches = 0
    private val money = CurrencyFormatter()

    /** A check whose image the scan service answers with a 3x2 bitmap. */
    private fun check(number: String, amount: Double) = object : Check(amount, amount, "", "z2-$number", "z3", number, "OK", 0, "c") {
        // Answers on the same call with a 3x2 bitmap, so every shown image reads "3x2" followed by
        // the amount.
        override fun getImage(context: Context?, callback: GetCheckImageCallback) {
            fetches++
            callback.onGetCheckImageSuccess(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888))
        }
    }

    /**
     * The key passed in the first test, z2-0005678z30005678, is the fourth, fifth and sixth
     * constructor arguments of the second check joined: "z2-0005678" + "z3" + "0005678".
     */
    private val checks = arrayListOf<Check>(check("0001234", 100.0), check("0005678", 50.5))
    /**
     * One instance is passed to both GetDepositRepository and the presenter factory, so both read
     * and write the same cache.
     */
    private val images = CheckImageCache(CheckImageDataSource(app))

    /**
     * Only the GetDepositRepository here gets working sources. The other dependencies are built
     * with untouched.
     */
    private val interactor = CheckScanInteractor(
        untouched(EligibleAccountSource::class.java), untouched(AccountRepository::class.java),
        untouched(DepositListSource::class.java), untouched(CheckScanAuthenticateInteractor::class.java),
        GetDepositRepository(object : TessiDataSource<Int, DepositDetails>() {
            override val serviceName = "getDeposit"
            // Answers with a deposit whose id is the requested param and whose checks are the list
            // above, then counts down the latch after the response is set.
            override fun performRequest(param: Int) {
                onResponse(DepositDetails("Statut", "En cours", param, "", "150,50", "2026-12-10 14:30:00", "",
                    null, null, "", "2026-12-12 09:05:00", checks.size, checks))
                latch.countDown()
            }
        }, TessiEventLogger(AnalyticsTracker(app)), object : DataSource<Unit, String> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit) = "TSA 1234 75000 Paris"
        }, TessiDateParser(LocalDateConverter()), images),
        untouched(ProgressListener::class.java)
    )

    /**
     * Maps any exception to its simple class name, so the expected error text names the exception
     * type, e.g. "error RuntimeException".
     */
    private val errors = object : ErrorProvider by untouched(ErrorProvider::class.java) {
        override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName)
    }

    private val presenter = DepositImagesFactory().createPresenter({ it.run() }, object : DepositImageView {
        override fun showImage(bitmap: Bitmap, amount: String) { shown += "${bitmap.width}x${bitmap.height} $amount" }
        override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
    }, images, errors, interactor, money, app.resources)

    @Test
    fun `a check of the opened deposit shows its image and amount`() {
        interactor.getDepositDetails(7)

        presenter.loadImage(7, "z2-0005678z30005678")

        // The check with key …5678 has amount 50.5, formatted by the same CurrencyFormatter the
        // presenter uses and prefixed with "Montant : ".
        assertEquals(listOf("3x2 Montant : ${money.formatCurrency(BigDecimal.valueOf(50.5))}"), shown)
    }

    @Test
    fun `a check that is not in the deposit shows an error and fetches no image`() {
        interactor.getDepositDetails(7)

        // 0009999 matches neither check, so the presenter must fail before any getImage call,
        // which the fetch count of 0 confirms.
        presenter.loadImage(7, "z2-0009999z30009999")

        assertEquals(listOf("error RuntimeException"), shown)
        assertEquals(0, fetches)
    }
}
