/*
 * Hosts the carbon footprint home screen, which is built from three presenters that report back
 * through the ValidationView, CarbonView and CarbonFootprintReductionView callbacks this fragment
 * implements. Injection happens in onAttach. onViewCreated builds the two view controllers, shows
 * the loading page and starts the reduction and validation loads in the background. Each callback
 * hands its view work to coroutineSwitcher.runOnMain. The estimation flipper's pages are 0 for the
 * consent request, 1 for the monthly list, 2 for no data and 3 for loading. A consent click or a
 * showErrorMessage callback returns to page 3 and triggers a further background refresh.
 */
package net.norvemex.mescomptes.carbon

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import javax.inject.Inject

import fr.lorveto.batch.BatchScreen
import fr.lorveto.carbonfootprint.consumption.ConsumptionViewHolder
import fr.lorveto.carbonfootprint.consumption.infrastructure.CarbonView
import fr.lorveto.carbonfootprint.consumption.infrastructure.ConsumptionController
import fr.lorveto.carbonfootprint.consumption.infrastructure.displaymodel.CarbonFootprintDisplayModel as CarbonMonthlyConsumption
import fr.lorveto.carbonfootprint.reduction.CarbonFootprintReductionModule
import fr.lorveto.carbonfootprint.reduction.infrastructure.CarbonFootprintReductionDisplayModel
import fr.lorveto.carbonfootprint.reduction.infrastructure.CarbonFootprintReductionView
import fr.lorveto.carbonfootprint.reduction.infrastructure.ReductionLoader
import fr.lorveto.carbonfootprint.validation.ValidationHost
import fr.lorveto.carbonfootprint.validation.infrastructure.ValidationController2
import fr.lorveto.carbonfootprint.validation.infrastructure.ValidationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.appendIcon

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator
import net.norvemex.mescomptes.databinding.CarbonConsumptionCardBinding
import net.norvemex.mescomptes.databinding.CarbonFootprintBinding4
import net.norvemex.mescomptes.extrabankingservices.hub.ExtraBankingServicesHubActivity
import net.norvemex.mescomptes.home.BaseHomeFragment
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * The fragment passes itself to the three Dagger modules as the view each presenter reports to, so
 * the override block near the end is the only way results reach the screen.
 */
class CarbonFootprintFragment : BaseHomeFragment(),
    ValidationView,
    CarbonView,
    CarbonFootprintReductionView {

    companion object {
        fun newInstance(): CarbonFootprintFragment = CarbonFootprintFragment()
    }

    /**
     * Set by the component's onCarbonAction in onAttach; reading any of these lateinit fields
     * before that throws.
     */
    @Inject
    lateinit var validationController: ValidationController2

    @Inject
    lateinit var consumptionController: ConsumptionController

    @Inject
    lateinit var reductionController: ReductionLoader

    @Inject
    lateinit var loginFactory: LoginNavigator

    /**
     * Created in onViewCreated from views of the inflated binding, so display callbacks that use
     * them must not run before the view exists.
     */
    private lateinit var carbonConsumptionViewController: CarbonConsumptionChart
    private lateinit var carbonReductionViewController: CarbonReductionViewController

    private lateinit var binding: CarbonFootprintBinding4
    private lateinit var consumptionBinding: CarbonConsumptionCardBinding

    /**
     * Obtained once at construction and tied to this fragment; it is the only path used to move
     * work between the background and the main thread here.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher
        .forFragment(this)

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so the injected fields are filled before any later lifecycle
        // step reads them.
        DaggerCarbonComponent.builder()
            .setMainComponent(AppComponentHolder.getComponent())
            .setValidationApi(ValidationHost(this))
            .setConsumptionModule(ConsumptionViewHolder(this))
            .setReductionModule(CarbonFootprintReductionModule(this))
            .build().onCarbonAction(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CarbonFootprintBinding4.inflate(inflater, container, false)
        // Shortcut to the twelve-month card nested two includes deep; the chart, the totals and
        // the reduce button are all reached through it.
        consumptionBinding = binding.estimationInclude.carbonFootprintConsumptionInclude.carbonTwelveMonths
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen tracks it again.
        batchWrapper.trackScreen(BatchScreen.CARBON_FOOTPRINT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Takes the chart's container, scroll view and reference bar, plus the selected-month
        // container, which sits outside the chart card.
        carbonConsumptionViewController = CarbonConsumptionChart(
            consumptionBinding.carbonTwelveMonthsChart.consumptionChartContainer,
            consumptionBinding.carbonTwelveMonthsChart.consumptionChartScrollView,
            consumptionBinding.carbonTwelveMonthsChart.referenceBarIndicator,
            binding.estimationInclude.carbonFootprintConsumptionInclude.selectedMonthContainer
        )
        carbonReductionViewController = CarbonReductionViewController(
            binding.reductionContainer,
            binding.compensationContainer,
            binding.engagementContainer,
            analytics
        )
        initListeners()
        trackScreen("Empreinte carbone", "Empreinte carbone/accueil")
        // Loading state while the estimation is fetched
        binding.estimationInclude.carbonFootprintEstimationViewFlipper.displayedChild = 3
        // Both loads run in one background block, reduction first, then validation; their results
        // arrive later through the view callbacks.
        coroutineSwitcher.runOnBackground {
            reductionController.load()
            validationController.load()
        }
    }

    private fun initListeners() {
        binding.estimationInclude.carbonFootprintEstimationTermsInclude.moreAboutMyDataLink.setOnClickListener {
            openLegalNotice(it)
        }
        binding.estimationInclude.carbonFootprintEstimationTermsInclude.activateCarbonFootprint.setOnClickListener {
            onAcceptConsentClicked(it)
        }
        binding.estimationInclude.carbonFootprintEstimationTitleTextView.run {
            // The help icon is appended to the title text, and the whole title view is clickable,
            // so tapping anywhere on it opens the explanation dialog.
            appendIcon(getString(R.string.carbon_title), R.drawable.ic_help_green_rounded)
            setOnClickListener {
                onHelpClicked(it)
            }
        }
        // The reduce button does not refresh anything; it only scrolls the page down to the
        // reduction section.
        consumptionBinding.carbonDiscoverHowToReduce.setOnClickListener {
            onEstimateRefreshClicked(it)
        }

        // View.setOnScrollChangeListener exists only from API 23, so on older devices no
        // scroll-depth tracking happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }
    }

    /**
     * Opens the home screen on its legal notice drawer item, with null as the third argument.
     */
    private fun openLegalNotice(@Suppress("UNUSED_PARAMETER") view: View) {
        startActivity(
            loginFactory.getHomeIntentForItem(
                requireContext(),
                DrawerMenuItem.INFORMATION_LEGAL_NOTICE,
                null
            )
        )
    }

    private fun onAcceptConsentClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        trackClick("Accepter consentements")
        // The flipper switches to loading before the refresh starts, so the consent page is hidden
        // while the validation result is pending.
        binding.estimationInclude.carbonFootprintEstimationViewFlipper.displayedChild = 3
        coroutineSwitcher.runOnBackground {
            validationController.refresh()
        }
    }

    private fun scrollToReferenceBar() {
        // Animates the scroll view's scrollY property from its current value to the reduction
        // container's top coordinate over 1000 ms.
        ObjectAnimator.ofInt(binding.scrollView, "scrollY", binding.reductionContainer.top)
            .setDuration(1000).start()
    }

    private fun onEstimateRefreshClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        scrollToReferenceBar()
    }

    private fun onHelpClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        buildHowToEstimateDialog()
        trackScreen("Empreinte carbone", "Empreinte carbone/popin explicative")
    }

    /**
     * Shows the dialog as it builds it; because it is not cancelable, only the OK button, which
     * has no listener, closes it.
     */
    private fun buildHowToEstimateDialog(): AlertDialog = AlertDialog.Builder(requireContext())
        .setTitle(getString(R.string.carbon_how_to_estimate))
        .setMessage(getString(R.string.carbon_how_to_estimate_description))
        .setCancelable(false)
        .setPositiveButton(R.string.ok, null)
        .show()

    fun displayCarbonFootPrintReduction(
        displayModel: CarbonFootprintReductionDisplayModel
    ) {
        // All four sections are filled in one main-thread block, in the order reduction,
        // compensation, second compensation, engagement.
        coroutineSwitcher.runOnMain {
            with(carbonReductionViewController) {
                showReduction(displayModel.reductionDisplayModel)
                showCompensation(displayModel.compensationDisplayModel)
                showCompensationTwo(displayModel.compensationTwoDisplayModel)
                showEngagement(displayModel.engagementDisplayModel)
            }
        }
    }

    /**
     * Shares the total text view with displayGoodTotalConsumption; it only makes the bad-result
     * view visible and never hides the good one.
     */
    fun displayBadTotalConsumption(totalCarbonConsumption: String) {
        coroutineSwitcher.runOnMain {
            consumptionBinding.apply {
                carbonTotalConsumption.text = totalCarbonConsumption
                carbonConsumptionBadResult.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The same visibility and click handler are applied to the three hub links, one on each
     * estimation page, so whichever page the flipper shows agrees with the others.
     */
    fun displayExtraBankingServicesInformation(displayed: Boolean) {
        coroutineSwitcher.runOnMain {
            binding.estimationInclude.run {
                listOf(
                    carbonFootprintEstimationTermsInclude.extraBankingServicesTextView,
                    carbonFootprintNoDataConsumptionInclude.extraBankingServices,
                    carbonFootprintConsumptionInclude.extraBankingServicesTextView
                ).forEach {
                    it.visibility = if (displayed) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // The listener is set even when the link is hidden, so showing it again later
                    // needs no rebinding.
                    it.setOnClickListener {
                        startActivity(ExtraBankingServicesHubActivity.createIntent(requireContext()))
                    }
                }
            }
        }
    }

    fun displayCarbonFootprintConsentRequest() {
        coroutineSwitcher.runOnMain {
            binding.estimationInclude.carbonFootprintEstimationViewFlipper.displayedChild = 0
        }
    }

    fun displayCarbonFootprintEstimationLoading() {
        coroutineSwitcher.runOnMain {
            binding.estimationInclude.carbonFootprintEstimationViewFlipper.displayedChild = 3
            // Started from inside the main block, so the loading page is already set when the
            // consumption refresh begins; its result comes back as showConsumptions, showEmpty,
            // showTitle or showMessage.
            coroutineSwitcher.runOnBackground {
                consumptionController.refresh()
            }
        }
    }

    fun displayEmptyCarbonConsumption() {
        coroutineSwitcher.runOnMain {
            binding.estimationInclude.carbonFootprintEstimationViewFlipper.displayedChild = 2
        }
    }

    fun displayGeneralError() {
        coroutineSwitcher.runOnMain {
            // Calls the base class dialog directly, bypassing any override of
            // showGenericErrorDialog in this class.
            super.showGenericErrorDialog()
        }
    }

    fun displayGoodTotalConsumption(totalCarbonConsumption: String) {
        coroutineSwitcher.runOnMain {
            consumptionBinding.run {
                carbonTotalConsumption.text = totalCarbonConsumption
                carbonConsumptionGoodResult.visibility = View.VISIBLE
            }
        }
    }

    fun displayCarbonFootprintList(carbonFootprintList: List<CarbonMonthlyConsumption>) {
        coroutineSwitcher.runOnMain {
            // The chart is filled before flipping to page 1, so the list page appears already
            // populated.
            carbonConsumptionViewController.displayMonthlyConsumption(carbonFootprintList)
            binding.estimationInclude.carbonFootprintEstimationViewFlipper.displayedChild = 1
        }
    }

    // The presenters' calls, led to the screen states above: consent found or just given
    // (showErrorMessage) starts the estimation, no consent (showCarbonFootprintScreen) asks for it,
    // and every failure path of the three presenters ends in hideProgress.
    override fun showCarbonFootprintScreen() = displayCarbonFootprintConsentRequest()
    override fun showErrorMessage() = displayCarbonFootprintEstimationLoading()
    override fun displayExtraBankingServices(displayExtraBankingServices: Boolean) = displayExtraBankingServicesInformation(displayExtraBankingServices)
    override fun hideProgress() = displayGeneralError()
    // Average (up to 8.9 t) is the good result, a larger total the bad one.
    override fun showTitle(title: String) = displayGoodTotalConsumption(title)
    override fun showMessage(message: String) = displayBadTotalConsumption(message)
    override fun showConsumptions(consumptions: List<CarbonMonthlyConsumption>) = displayCarbonFootprintList(consumptions)
    override fun showEmpty() = displayEmptyCarbonConsumption()
    override fun showDisplayModel(displayModel: CarbonFootprintReductionDisplayModel) = displayCarbonFootPrintReduction(displayModel)

    fun onScrollChanged(
        @Suppress("UNUSED_PARAMETER") v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val currentVisibleRect = Rect()
        // Screen bounds come from the system display metrics, for example 0,0 to 1080,2340 on a
        // 1080 by 2340 display.
        val currentScreen = Rect(
            0, 0,
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels
        )
        // getGlobalVisibleRect overwrites the shared rect on each call, and Rect.intersect then
        // narrows it to the overlap and returns whether any exists; for example, a container at
        // 0,2000 to 1080,2600 overlaps that screen, so it counts as visible.
        fun checkIfVisible(view: View): Boolean {
            view.getGlobalVisibleRect(currentVisibleRect)
            return currentVisibleRect.intersect(currentScreen)
        }

        // Checked on every scroll event, so each tracking call repeats for as long as its
        // container stays on screen.
        if (checkIfVisible(binding.reductionContainer)) {
            trackButton("Milieu ecran", mapOf("Carbonelecture.middle" to "1"), "Empreinte carbone")
        }
        if (checkIfVisible(binding.engagementContainer)) {
            trackButton("Bas ecran", mapOf("Carbonelecture.bottom" to "1"), "Empreinte carbone")
        }
    }
}
