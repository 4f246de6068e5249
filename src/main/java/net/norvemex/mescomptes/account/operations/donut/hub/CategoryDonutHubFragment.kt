/*
 * Shows how an account's spending or income splits across categories as a donut with a legend, and
 * for spending it also shows a carbon-footprint widget. onCreate builds and injects the
 * dependencies, then reads the account ID and budget type from the arguments. Each visible pass
 * asks the presenter for the donut, and showDonut passes the result to the card controller that
 * onViewCreated creates. The view decorator holds this object only between onStart and onStop. PFM
 * activation state arrives through setPfmActivated or showEmptyState, and both switch to the main
 * context before touching views.
 */
package net.norvemex.mescomptes.account.operations.donut.hub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import butterknife.ButterKnife

import com.google.android.material.composethemeadapter.MdcTheme

import fr.lorveto.android.common.account.operation.OperationEntry
import fr.lorveto.android.common.account.operation.donut.hub.DonutHubPresenter
import fr.lorveto.android.common.account.operation.donut.hub.DonutHubView
import fr.lorveto.budget.android.common.account.infrastructure.donut.CardLegendDonutDisplayModel
import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupDisplayModel
import fr.lorveto.budget.budget.BudgetType
import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetViewModel
import fr.lorveto.profile.pfmcategorisation.PfmCategorisationListScreen
import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmCategorisationListView
import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmClientInfoPresenter
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding

import javax.inject.Inject

import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.AccountActivity
import net.norvemex.mescomptes.account.AccountComponent2
import net.norvemex.mescomptes.account.AccountMenuHelper
import net.norvemex.mescomptes.account.operations.donut.pfm.PfmCategoryDonutActivity
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator
import net.norvemex.mescomptes.databinding.CategoryDonutHubBinding
import net.norvemex.mescomptes.deeplink.RouterActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

class CategoryDonutHubFragment : PasswordVerifyingActivity(), AccountActivity.OperationsListener, DonutHubView, PfmCategorisationListView {
    companion object {
        @JvmStatic
        fun newInstance(accountId: String, operationType: BudgetType): CategoryDonutHubFragment {
            return CategoryDonutHubFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_account_id", accountId)
                    putSerializable("arg_operation_type", operationType)
                }
            }
        }
    }

    @Inject
    lateinit var presenter: DonutHubPresenter

    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<DonutHubView>

    @Inject
    lateinit var profilePfmAccountController: PfmClientInfoPresenter

    @Inject
    lateinit var accountMenuHelper: AccountMenuHelper

    @Inject
    lateinit var viewModel: CarbonFootprintWidgetViewModel

    @Inject
    lateinit var loginFactory: LoginNavigator

    lateinit var accountId: String
    lateinit var operationType: BudgetType

    /**
     * Built when the object is constructed and bound to this object's lifecycle; onResume and the
     * PFM callbacks use it to move work off or onto the main thread.
     */
    val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.forFragment(this)
    /**
     * Assigned in onViewCreated, so calling showDonut before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var donutCardViewController: GreenDonutCardViewController

    var binding by viewBinding<CategoryDonutHubBinding>()

    /**
     * Hands the entries to the menu helper, then invalidates the options menu so
     * onCreateOptionsMenu rebuilds it with them; if activity is null, the refresh is skipped.
     */
    override fun onOperationsLoaded(quickActionTypeFacades: List<OperationEntry>) {
        accountMenuHelper.operations = quickActionTypeFacades
        activity?.invalidateOptionsMenu()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // Only DEPENSES gets the carbon widget; every other BudgetType is tracked as income and
        // shows no widget.
        if (operationType == BudgetType.DEPENSES) {
            //PFM -> releve operations -> depenses
            trackScreen("PFM", "Releve operations/depenses")

            viewModel.fetchCarbonFootprintConsent()
            binding.carbonFootprintWidgetComposeView.apply {
                // Content is set again on every visible pass, so the composition is disposed when
                // the view tree's lifecycle is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    MdcTheme {
                        CarbonFootprintConsumptionScreen(viewModel) {
                            redirectToCarbonFootprintInformation()
                        }
                    }
                }
            }
        } else {
            //PFM -> releve operations -> recettes
            trackScreen("PFM", "Releve operations/recettes")
        }
        // Runs for both budget types after tracking; the loaded data returns through showDonut.
        presenter.loadDonut(accountId, operationType)
    }

    override fun showDonut(cardLegendDonutDisplayModel: CardLegendDonutDisplayModel, legendList: List<CategoryGroupDisplayModel>) {
        donutCardViewController.bindDonut(cardLegendDonutDisplayModel)
        donutCardViewController.showLegend(legendList)
    }

    fun openPfmCategoryDonut() {
        val transitionName = "donut"
        // The chart gets the same name that is passed to makeSceneTransitionAnimation, so the
        // started activity can animate it as a shared element.
        ViewCompat.setTransitionName(binding.categoryDonutWithLegend.categoryDonutLegend.donutChart, transitionName)
        val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), binding.categoryDonutWithLegend.categoryDonutLegend.donutChart, transitionName)
            .toBundle()
        val intent = PfmCategoryDonutActivity.newIntent(requireContext(), accountId, operationType)
        ContextCompat.startActivity(requireContext(), intent, bundle)
    }

    fun redirectToCarbonFootprintInformation() {
        // Asks the navigator for a home intent opened on the carbon-footprint drawer item, passing
        // null as the third argument.
        val intent = loginFactory.getHomeIntentForItem(context, DrawerMenuItem.CARBON_FOOTPRINT, null)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is created and injected before super.onCreate, so the lateinit injected
        // fields are already set for anything that the superclass triggers.
        AppComponentHolder.component.scopeManager
            .get(AccountComponent2::class.java)
            .createPfmHubComponent(PfmCategorisationListScreen(this))
            .onResult(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // A missing account ID aborts with an exception, while a missing or null budget type falls
        // back to DEPENSES.
        accountId = arguments?.getString("arg_account_id")
            ?: throw RuntimeException("This fragment needs an account ID")
        operationType = arguments?.getSerializable("arg_operation_type") as BudgetType? ?: BudgetType.DEPENSES
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoryDonutHubBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The menu helper handles the item first, and super sees it only when the helper returns
        // false.
        return accountMenuHelper.onMenuItemSelected(item, requireActivity()) || super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Loads client info on a background context on every resume; the view callbacks below
        // switch back to main before changing visibility.
        coroutineContextSwitcher.runOnBackground { profilePfmAccountController.loadClientInfos() }
    }

    override fun onStart() {
        super.onStart()
        // Registered on start and cleared with null on stop, so the decorator never holds this
        // object while it is stopped.
        viewDecorator.setValue(this)
    }

    override fun onStop() {
        viewDecorator.setValue(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)

        // Needs the binding inflated in onCreateView, which is why the controller is created here
        // and not in onCreate.
        donutCardViewController = GreenDonutCardViewController.create(context, binding.categoryDonutWithLegend.root)
        binding.categoryDonutWithLegend.donutCardView.setOnClickListener {
            openPfmCategoryDonut()
        }

        setListeners()
    }

    fun setListeners() {
        // Shows an information dialog; the close button has a null listener and only dismisses it.
        binding.categoryDonutWithLegend.categoryDonutLegend.activationCategorisation.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.category_donut_alert_title)
                .setMessage(R.string.category_donut_alert_content)
                .setCancelable(true)
                .setPositiveButton(R.string.close, null)
                .show()
        }
        // Opens the PFM auto-categorisation screen by passing a URL path to the router activity.
        binding.activationCategorisation.setOnClickListener {
            startActivity(
                RouterActivity.newIntentWithUrl(
                    requireContext(),
                    "/profile/pfmAutoCateg"
                )
            )
        }
    }

    override fun setPfmActivated(isActive: Boolean) {
        coroutineContextSwitcher.runOnMain {
            // Both views follow the same flag: when PFM is active the disabled title and the
            // activation link are hidden, and when it is inactive both are shown.
            binding.categoryDonutHubPfmIsDisabledTitle.visibility = if (isActive) View.GONE else View.VISIBLE
            binding.activationCategorisation.visibility = if (isActive) View.GONE else View.VISIBLE
        }
    }

    override fun showEmptyState() {
        coroutineContextSwitcher.runOnMain {
            // Hides both PFM prompts whatever their current state.
            binding.categoryDonutHubPfmIsDisabledTitle.visibility = View.GONE
            binding.activationCategorisation.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // super is not called, so the menu is built entirely by the helper from the operations set
        // in onOperationsLoaded.
        accountMenuHelper.populateMenu(menu, requireContext())
    }
}
