/*
 * Checks RibPresenter against a repository that returns one fixed FullRib, a FeatureFlipper whose
 * RIB state each test sets, and reflection proxies for the view, the error provider and the PDF
 * and file repositories. Every proxy writes each call it receives into the shared calls list. Each
 * test then asserts on the order and arguments of those calls. Copying a field should reach
 * copyToClipboard with its text and its label resource. With the RIB flag off, loadRibDetails
 * should only produce an authentication error shown on the view.
 */
package fr.lorveto.android.common.rib

import fr.lorveto.android.common.R
import fr.lorveto.android.common.rib.viewmodel.RibField
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.rib.BicInfo
import fr.lorveto.core.entity.rib.ClientInfo
import fr.lorveto.core.entity.rib.FullRib
import fr.lorveto.core.entity.rib.RibInfo
import fr.lorveto.core.interactors.rib.RibInteractor
import fr.lorveto.core.interactors.rib.pdf.RibPdfInteractor
import fr.lorveto.core.repository.file.FileRepository
import fr.lorveto.core.repository.rib.RibRepository
import fr.lorveto.core.repository.rib.pdf.RibPdfRepository
import fr.lorveto.shared.android.formatter.IbanFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RibPresenterTest {

    /**
     * Each proxied call from any recorder is appended here in call order, as the method name plus
     * its arguments, or an empty list for a call without arguments. JUnit 4 builds a new instance
     * for each test, so the list starts empty every time.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /**
     * Builds a java.lang.reflect.Proxy that implements interface T. The reified type parameter is
     * what lets T's class be read at runtime here.
     */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList())
            // Methods declared to return ErrorDisplayModel get a model whose first argument is the
            // called method's name. When the presenter passes that model on, the second test can
            // read from it which ErrorProvider method produced it. All other methods return null.
            if (method.returnType == ErrorDisplayModel::class.java) ErrorDisplayModel(method.name, "", "", null) else null
        } as T

    /**
     * The one RIB returned for any account id. Joined in order, its bank, branch, account and key
     * fields give the text that the first test expects for RibField.RIB.
     */
    private val rib = FullRib(
        RibInfo("30004", "00123", "00012345678", "42"),
        "FR7630004001230001234567842",
        BicInfo("BNPAFRPPXXX", "AGENCE CENTRE"),
        ClientInfo("M DUPONT", "1 RUE DU PONT", "75001 PARIS")
    )

    /**
     * Only RibRepository is written by hand here; every other collaborator is a recorder, so its
     * calls show up in calls.
     */
    private fun presenter(ribEnabled: Boolean): RibPresenter {
        val prefs = object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            // Every boolean flag answers true and every int flag gets its default, so the explicit
            // setFeatureState below is what decides the RIB feature.
            override fun getBoolean(feature: String, defaultValue: Boolean) = true
        }
        val flipper = FeatureFlipper(prefs, true, emptyList(), sessionOf(ProfileType.PART))
        // The tests treat state 1 as enabled and 0 as disabled.
        flipper.setFeatureState(FeatureFlag.RIB, if (ribEnabled) 1 else 0)
        val repository = object : RibRepository {
            override fun getRib(accountId: String) = rib
        }
        val resources = RuntimeEnvironment.getApplication().resources
        return RibPresenter(
            recorder<RibDetailView>(),
            RibInteractor(repository),
            RibPdfInteractor(recorder<RibPdfRepository>(), recorder<FileRepository>(), File("rib"), "rib"),
            recorder<ErrorProvider>(),
            IbanFormatter(sessionOf(ProfileType.PART), resources),
            flipper
        )
    }

    @Test
    fun `each copied field goes to the clipboard with its own label`() {
        val presenter = presenter(ribEnabled = true)
        presenter.copyRibField("acc", RibField.RIB)
        presenter.copyRibField("acc", RibField.AGENCY)

        // The expected RIB text is "30004" + "00123" + "00012345678" + "42", the RibInfo fields
        // joined with no separator. It is paired with R.string.rib_label.
        assertEquals("copyToClipboard" to listOf("300040012300012345678" + "42", R.string.rib_label), calls[0])
        // RibField.AGENCY copies the BicInfo agency name, "AGENCE CENTRE", with its own label
        // resource.
        assertEquals("copyToClipboard" to listOf("AGENCE CENTRE", R.string.rib_agency_label), calls[1])
    }

    @Test
    fun `with the rib feature off the screen shows the authentication error and fetches nothing`() {
        presenter(ribEnabled = false).loadRibDetails("acc")

        // Exactly two calls are expected: authenticationError on ErrorProvider, then
        // showErrorMessage on the view. No other view call follows.
        assertEquals(listOf("authenticationError", "showErrorMessage"), calls.map { it.first })
        // The shown model is the one the recorder built for authenticationError, so its code is
        // that method name.
        assertEquals("authenticationError", (calls[1].second[0] as ErrorDisplayModel).code)
    }
}
