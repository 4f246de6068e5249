package net.norvemex.mescomptes.bourse.transactionnel.order.validate.appropriateness

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageViews
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.AppropriatenessModule
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.AppropriatenessController
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.AppropriatenessInfoItemViewModel
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.AppropriatenessPdfItemViewModel
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.AppropriatenessView
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.AppropriatenessViewModel
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.android.util.PdfUtils

import javax.inject.Inject

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.bourse.transactionnel.BourseGreenActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.confirm.OrderConfirmActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.OrderMaskModuleFactory
import net.norvemex.mescomptes.databinding.IncludeMarketOrderAppropriatenessBinding
import net.norvemex.mescomptes.databinding.OrderAppropriatenessBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Screen showing appropriateness info and PDF items; the order can only be confirmed once the
 * acknowledgement checkbox is ticked.
 */
internal class OrderAppropriatenessActivity : BourseGreenActivity(), AppropriatenessView
{
    companion object
    {
        fun createIntent(context: Context): Intent = Intent(context, OrderAppropriatenessActivity::class.java)
    }


    @Inject internal lateinit var controller: AppropriatenessController

    private lateinit var binding: OrderAppropriatenessBinding
    private lateinit var includeAppropriatenessBinding: IncludeMarketOrderAppropriatenessBinding

	override val flipper: ViewFlipper by lazy { binding.orderAppropriatenessViewFlipper }

	override fun onCreate(savedInstanceState: Bundle?)
	{
		// Injection must run before super.onCreate so the controller is ready for anything the
		// base class triggers during creation.
		AppComponentHolder.component().subcomponentFactories().get(OrderMaskModuleFactory::class.java)
			.create(AppropriatenessModule(this), GlobalErrorMessageViews(this, this)).inject(this)
		super.onCreate(savedInstanceState)

		binding = OrderAppropriatenessBinding.inflate(layoutInflater)
		includeAppropriatenessBinding = binding.includeMarketOrderAppropriateness

		setContentView(binding.root)
		setupToolbar(binding.orderAppropriatenessToolbar.toolbar)

        bindClickListeners()

        // Display loader
	    binding.orderAppropriatenessViewFlipper.displayedChild = 1

        // Load the appropriateness content
	    lifecycleSwitcher.runOnBackground { controller.refresh() }
	}

    private fun bindClickListeners()
    {
        includeAppropriatenessBinding.orderConfirmButton.setOnClickListener { onOrderClicked(it) }
        // The confirm button follows the checkbox state, so unticking disables it again.
        includeAppropriatenessBinding.checkBox.setOnClickListener { updateConfirmButtonState(it) }
        includeAppropriatenessBinding.cancelButton.setOnClickListener { onBackButtonClicked(it) }
    }

    private fun onBackButtonClicked(view: View)
    {
		trackButton("Modification ordre")
        onBackPressed()
    }

    private fun onOrderClicked(view: View)
    {
        startActivity(OrderConfirmActivity.createIntent(this@OrderAppropriatenessActivity))
    }

    private fun updateConfirmButtonState(view: View)
    {
        includeAppropriatenessBinding.orderConfirmButton.isEnabled = includeAppropriatenessBinding.checkBox.isChecked
    }

	// Items are appended, not replaced, so each call to displayAppropriateness adds to whatever
	// rows are already shown.
	private fun addInfoItems(list: List<AppropriatenessInfoItemViewModel>)
	{
        list.forEach { viewModel ->
            includeAppropriatenessBinding.infoContainerView.addView(
                    OrderAppropriatenessInfoItemView(this@OrderAppropriatenessActivity,
                            AppropriatenessInfoItemViewModel(viewModel.title, viewModel.message, viewModel.isVisible)))
        }
    }

	private fun addPdfItems(list: List<AppropriatenessPdfItemViewModel>)
	{
        list.forEach { viewModel ->
            includeAppropriatenessBinding.pdfContainerView.addView(
                    OrderAppropriatenessPdfItemView(this@OrderAppropriatenessActivity,
                            AppropriatenessPdfItemViewModel(viewModel.id, viewModel.title, viewModel.link),
                            { id: Int, url: String -> displayPdf(id, url) }))
        }
    }

    // If no PDF can be opened, the no-PDF string is used; the callback reports the click to the
    // controller in the background.
    private fun displayPdf(pdfId: Int, pdfLink: String)
    {
		PdfUtils.openPdf(pdfLink, this@OrderAppropriatenessActivity, R.string.legal_notice_no_pdf_file,
			{ lifecycleSwitcher.runOnBackground{ controller.onPdfClick(pdfId) } })
    }

    override fun displayAppropriateness(viewModel: AppropriatenessViewModel)
    {
		lifecycleSwitcher.runOnMain {
			addInfoItems(viewModel.infoItems)
			// The PDF section title is hidden when there are no PDF items, so an empty list leaves
			// no orphan heading.
			includeAppropriatenessBinding.infoPdfTitleTextView.setVisibilityOr(viewModel.pdfItems.isNotEmpty(), View.GONE)
			// The checkbox may start disabled; enableAcceptMessageCheckBox can enable it later.
			includeAppropriatenessBinding.checkBox.isEnabled = viewModel.isCheckBoxEnabled
			addPdfItems(viewModel.pdfItems)
	        binding.orderAppropriatenessViewFlipper.displayedChild = 0
        }
    }

    // Unlike onCreate, this calls refresh on the calling thread without runOnBackground.
    override fun onRetryClicked()
    {
		controller.refresh()
	}

    override fun enableAcceptMessageCheckBox()
    {
		lifecycleSwitcher.runOnMain { includeAppropriatenessBinding.checkBox.isEnabled = true }
	}
}
