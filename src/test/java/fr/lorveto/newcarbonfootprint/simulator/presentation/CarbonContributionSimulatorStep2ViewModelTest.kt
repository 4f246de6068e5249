/*
 * Starts the host application before each test so that the step-2 view model can take its cache
 * manager, error reporter and masked-number formatter from AppComponentHolder.component. The
 * account list comes from a data source that returns whatever list of RIBs the test gives. The
 * detail interactor and simulator are passed through untouched, and the view model runs on
 * Dispatchers.Unconfined, so its state can be read straight after getAccounts.
 */
package fr.lorveto.newcarbonfootprint.simulator.presentation

import fr.lorveto.newcarbonfootprint.simulator.domain.CarbonContributionSimulator
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.untouched
import fr.lorveto.sharerib.data.JsonRib
import fr.lorveto.sharerib.data.JsonRibListResponse
import fr.lorveto.sharerib.data.RibListRepository
import fr.lorveto.sharerib.data.RibListResponseData
import fr.lorveto.sharerib.detail.domain.RibDetailInteractor
import fr.lorveto.sharerib.domain.RibListUseCase
import kotlinx.coroutines.Dispatchers
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Step 2 of the carbon contribution simulator: the accounts the contribution can be taken from. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class CarbonContributionSimulatorStep2ViewModelTest {

    /**
     * Must run before viewModel, which reads AppComponentHolder.component.
     */
    @Before
    fun start() = (RuntimeEnvironment.getApplication() as ScreenHostApplication).start()

    /** The view model with the main component's formatter, on a bank that answers [ribs]. */
    private fun viewModel(ribs: List<JsonRib>?): CarbonContributionSimulatorStep2ViewModel {
        val main = AppComponentHolder.component
        // Wraps the given RIBs, which may be null, in the response data on each call.
        val bank = object : DataSource<Unit, JsonRibListResponse> {
            override fun execute(param: Unit) = JsonRibListResponse().apply { data = RibListResponseData(ribs) }
            override fun validate(param: Unit) = Unit
        }
        // The RIB detail interactor and the simulator are passed through untouched.
        return CarbonContributionSimulatorStep2ViewModel(
            RibListUseCase(RibListRepository(bank, main.getCacheManager(), main.getErrorReporter())),
            untouched(RibDetailInteractor::class.java), untouched(CarbonContributionSimulator::class.java), main.getMaskedNumberFormatter(),
            Dispatchers.Unconfined)
    }

    @Test
    fun `with no account the step says there is none`() {
        val model = viewModel(null)

        // With Dispatchers.Unconfined the accounts are loaded before this call returns.
        model.getAccounts()

        // A null RIB list gives the Empty state.
        assertEquals(Step2UiState.Empty, model.accountsState.value)
    }
}
