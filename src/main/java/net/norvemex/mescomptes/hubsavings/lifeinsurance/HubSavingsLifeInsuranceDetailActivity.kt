/*
 * Shows one life insurance contract: its header, a donut of fund distribution and a list of
 * supports, plus an options menu leading to details and web pages. The activity is the view side
 * of LifeInsuranceHeaderPresenter. onCreate injects dependencies and asks the presenter for the
 * account named in the intent, and the presenter answers through the LifeInsuranceView methods.
 * The activity is registered in the injected value holder only between onStart and onStop. A view
 * flipper switches between child 0 before any answer, 1 for content and 2 for errors.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import fr.lorveto.android.common.ErrorViewController
import fr.lorveto.android.common.DrawableTints
import fr.lorveto.android.common.hubsavings.lifeinsurance.LifeInsuranceHeaderPresenter
import fr.lorveto.android.common.hubsavings.lifeinsurance.HubSavingsLifeInsuranceHeaderViewModel as LifeInsuranceHeaderViewModel
import fr.lorveto.android.common.hubsavings.lifeinsurance.LifeInsuranceView
import fr.lorveto.android.common.hubsavings.lifeinsurance.HubSavingsLifeInsuranceSupportViewModel as SupportViewModel
import fr.lorveto.android.common.ui.view.CategoryDonut
import fr.lorveto.shared.android.ui.view.setTextOrHide
import fr.lorveto.shared.android.ui.view.setVisibleAnimated
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.HubSavingsLifeInsuranceDetailBinding
import net.norvemex.mescomptes.lifeinsurance.LifeInsuranceActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity

class HubSavingsLifeInsuranceDetailActivity : GreenActivity(), LifeInsuranceView {

    private lateinit var binding: HubSavingsLifeInsuranceDetailBinding
    @Inject lateinit var controller: LifeInsuranceHeaderPresenter
    /**
     * Holds the current view for the presenter side; it is set to this activity in onStart and
     * cleared in onStop, so a stopped activity is not held there.
     */
    @Inject lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<LifeInsuranceView>
    lateinit var errorViewController: ErrorViewController

    /**
     * Flips to content and fills the header texts. The regular payment block is optional: when its
     * model is null, both text fields receive null and both layouts animate out; otherwise they
     * animate in.
     */
    override fun showContractHeader(hubSavingsLifeInsuranceHeaderViewModel: LifeInsuranceHeaderViewModel) {
        binding.rootViewFlipper.displayedChild = 1

        binding.valorisationValueTextView.text = hubSavingsLifeInsuranceHeaderViewModel.amountValue
        binding.ownerTextView.text = hubSavingsLifeInsuranceHeaderViewModel.owner
        binding.contractDateTextView.text = hubSavingsLifeInsuranceHeaderViewModel.contractDate

        val regularPaymentViewModel = hubSavingsLifeInsuranceHeaderViewModel.regularPaymentViewModel
        binding.periodicityTextView.setTextOrHide(regularPaymentViewModel?.periodicity)
        binding.regularPaymentRawAmountTextView.setTextOrHide(regularPaymentViewModel?.amount)
        binding.regularPaymentRawAmountLayout.setVisibleAnimated(regularPaymentViewModel != null)
        binding.periodicityLayout.setVisibleAnimated(regularPaymentViewModel != null)
    }

    /**
     * Only fills the donut and the total; the flipper is switched by the header and supports
     * callbacks, not here.
     */
    override fun showDistribution(total: String, donutItems: List<CategoryDonut.Slice>) {
        binding.lifeInsuranceDonut.setSlices(donutItems)
        binding.totalTextView.text = total
    }

    /**
     * The error is tracked before the flipper moves to the error child; the retry button was
     * already hidden in onCreate.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.trackError(errorDisplayModel)
        binding.rootViewFlipper.displayedChild = 2
        errorViewController.showError(errorDisplayModel)
    }

    override fun showSupports(supports: List<SupportViewModel>) {

        binding.rootViewFlipper.displayedChild = 1
        // Existing rows are removed first, so a repeated call replaces the list instead of
        // appending to it.
        binding.supportsContainer.removeAllViews()

        // The sequence is lazy: each row holder is created and bound only when the loop below
        // pulls it. For example, three supports give rows bound to indexes 0, 1 and 2 in list
        // order.
        val newViews: Sequence<View> = supports.asSequence().mapIndexed { index, viewModel ->
            ContractItemViewHolder.create(binding.supportsContainer)
                .bind(viewModel, index)
        }.map { it.containerBinding.root }

        for (view in newViews) {
            binding.supportsContainer.addView(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // superclass's creation code runs.
        LifeInsuranceComponent.builder()
                .setMainComponent(AppComponentHolder.component)
                .build()
                .inject(this)

        super.onCreate(savedInstanceState)

        binding = HubSavingsLifeInsuranceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.include.toolbar)

        // The error layout is configured without a try-again action for this screen.
        errorViewController = ErrorViewController.create(binding.errorLayout)
        errorViewController.hideTryAgain()

        // The account id is required, and a missing extra throws; newIntent always supplies it
        // together with the label.
        val accountId = intent.getStringExtra("ACCOUNT_ID")
                ?: throw IllegalArgumentException("An account id must be given to this activity")

        // Child 0 stays visible until the presenter answers with content or an error.
        binding.rootViewFlipper.displayedChild = 0
        controller.selectAccount(accountId)
        title = intent.getStringExtra("ACCOUNT_LABEL")

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing first keeps items from doubling when the menu is rebuilt.
        menu.clear()
        // Eligible contracts get a single always-visible overflow button whose submenu holds the
        // hub detail actions, each icon tinted with the accent colour. Other contracts get the
        // plain menu inflated directly.
        if(controller.isEligible()){
            // A null title is passed for the anchor item; its accessibility label comes from the
            // string set just below.
            menu.addSubMenu(null).apply {
                setIcon(R.drawable.ic_more_vertical_24px)
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                item.setTitle(R.string.accessibility_more_options_menu)

                menuInflater.inflate(R.menu.menu_life_insurance_hub_detail, this)

                for (i in 0 until this.size()) {
                    this.getItem(i).icon = DrawableTints.tintWithColorAccent(
                        this@HubSavingsLifeInsuranceDetailActivity,
                        this.getItem(i).icon
                    )
                }
            }
        }
        else{
            menuInflater.inflate(R.menu.menu_hub_saving_detail_life_insurance, menu)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each action starts a new screen but still returns super's result. Infos opens the
        // detailed contract for the same account id, while referee and transfer open web pages for
        // their service endpoints with no extra argument.
        if (item.itemId == R.id.action_infos) {
            val accountId = intent.getStringExtra("ACCOUNT_ID")
            val lifeInsuranceIntent = LifeInsuranceActivity.intentFor(this, accountId)
            startActivity(lifeInsuranceIntent)
        }
        else if (item.itemId == R.id.action_referee){
            startActivity(WebViewActivity.newIntent(
                this,
                ServiceEndpoint.BPF_ARBITRATION_VALIDATION,
                null
            ))
        }
        else if (item.itemId == R.id.action_transfer){
            startActivity(WebViewActivity.newIntent(
                this,
                ServiceEndpoint.BPF_REGULAR_PAYMENTS,
                null
            ))
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        viewDecorator.setValue(this)
    }

    override fun onStop() {
        // Cleared before super.onStop, so the holder drops this activity before it is stopped.
        viewDecorator.setValue(null)
        super.onStop()
    }

    companion object {

        @JvmStatic
        fun newIntent(context: Context, accountId: String, label: String): Intent {
            return Intent(context, HubSavingsLifeInsuranceDetailActivity::class.java)
                .putExtra("ACCOUNT_ID", accountId)
                .putExtra("ACCOUNT_LABEL", label)
        }
    }
}
