/*
 * Screen where the user reviews appropriateness information before confirming an order. In
 * onCreate the controller is injected from the OrderMaskModuleFactory scope, wired to this
 * activity as its view and error display, and a loader is shown while controller.refresh() runs on
 * a background coroutine. The controller answers through showViewModel or showError, which switch
 * to the main thread via coroutineSwitcher.runOnMain before touching views. showViewModel fills
 * the info and PDF rows and flips to the content. The confirm button follows the checkbox state,
 * confirming opens OrderConfirmActivity, and cancel goes back.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.validate.appropriateness

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageViews
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.AppropriatenessViewHolder
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.AppropriatenessController
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.OrderAppropriatenessInfoItemViewModel
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.OrderAppropriatenessPdfItemViewModel
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.AppropriatenessView
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.OrderAppropriatenessViewModel
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.android.util.PdfUtils

import javax.inject.Inject

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.bourse.transactionnel.BourseGreenActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.confirm.OrderConfirmActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.OrderMaskModuleFactory
import net.norvemex.mescomptes.databinding.OrderConfirmationBinding2
import net.norvemex.mescomptes.databinding.OrderAppropriatenessBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class OrderAppropriatenessActivity : BourseGreenActivity(), AppropriatenessView
{
    companion object
    {
        fun createIntent(context: Context): Intent = Intent(context, OrderAppropriatenessActivity::class.java)
    }


    // Set by the inject call in onCreate, so it must not be used before that call has run.
    @Inject internal lateinit var controller: AppropriatenessController

    private lateinit var binding: OrderAppropriatenessBinding
    private lateinit var includeAppropriatenessBinding: OrderConfirmationBinding2

	// Lazy and reading the lateinit binding, so it must not be read before onCreate assigns
	// binding; an earlier read throws UninitializedPropertyAccessException.
	override val viewFlipper: ViewFlipper by lazy { binding.orderAppropriatenessViewFlipper }

	override fun onCreate(savedInstanceState: Bundle?)
	{
		// Injection runs before super.onCreate, so controller is already set when the base class's
		// onCreate runs; this activity is handed in both as the appropriateness view holder and as
		// the global error views.
		AppComponentHolder.component.scopeManager.get(OrderMaskModuleFactory::class.java)
			.createAppropriatenessScreen(AppropriatenessViewHolder(this), GlobalErrorMessageViews(this, this)).inject(this)
		super.onCreate(savedInstanceState)

		binding = OrderAppropriatenessBinding.inflate(layoutInflater)
		includeAppropriatenessBinding = binding.includeMarketOrderAppropriateness

		setContentView(binding.root)
		setupToolbar(binding.orderAppropriatenessToolbar.toolbar)

        bindClickListeners()

        // Display loader
	    binding.orderAppropriatenessViewFlipper.displayedChild = 1

        // Load the appropriateness content
	    coroutineSwitcher.runOnBackground { controller.refresh() }
	}

    private fun bindClickListeners()
    {
        includeAppropriatenessBinding.orderConfirmButton.setOnClickListener { onOrderClicked(it) }
        // The button is enabled only while the checkbox is ticked, read at the moment of each
        // click.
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
        // Starts the confirm screen without finishing this one.
        startActivity(OrderConfirmActivity.createIntent(this@OrderAppropriatenessActivity))
    }

    private fun updateConfirmButtonState(view: View)
    {
        includeAppropriatenessBinding.orderConfirmButton.isEnabled = includeAppropriatenessBinding.checkBox.isChecked
    }

	// Each item gets a new item view appended to infoContainerView; nothing in this class removes
	// rows already added.
	private fun addInfoItems(list: List<OrderAppropriatenessInfoItemViewModel>)
	{
        list.forEach { viewModel ->
            includeAppropriatenessBinding.infoContainerView.addView(
                    OrderAppropriatenessInfoItemView(this@OrderAppropriatenessActivity,
                            OrderAppropriatenessInfoItemViewModel(viewModel.title, viewModel.message, viewModel.isVisible)))
        }
    }

	private fun addPdfItems(list: List<OrderAppropriatenessPdfItemViewModel>)
	{
        // Each PDF row gets a callback that routes its id and link to displayPdf.
        list.forEach { viewModel ->
            includeAppropriatenessBinding.pdfContainerView.addView(
                    OrderAppropriatenessPdfItemView(this@OrderAppropriatenessActivity,
                            OrderAppropriatenessPdfItemViewModel(viewModel.id, viewModel.title, viewModel.link),
                            { id: Int, url: String -> displayPdf(id, url) }))
        }
    }

    private fun displayPdf(pdfId: Int, pdfLink: String)
    {
		// If no viewer can be used, PdfUtils gets R.string.legal_notice_no_pdf_file for its
		// message; the final lambda reports the PDF id to controller.onPdfClick on a background
		// coroutine.
		PdfUtils.openPdfInViewer(pdfLink, this@OrderAppropriatenessActivity, R.string.legal_notice_no_pdf_file,
			{ coroutineSwitcher.runOnBackground{ controller.onPdfClick(pdfId) } })
    }

    override fun showViewModel(viewModel: OrderAppropriatenessViewModel)
    {
		// Wrapped in runOnMain because this is reached from controller.refresh(), which onCreate
		// starts on a background coroutine.
		coroutineSwitcher.runOnMain {
			addInfoItems(viewModel.infoItems)
			// The PDF section title is shown only when there is at least one PDF item, otherwise
			// GONE.
			includeAppropriatenessBinding.infoPdfTitleTextView.setVisibilityOr(viewModel.pdfItems.isNotEmpty(), View.GONE)
			includeAppropriatenessBinding.checkBox.isEnabled = viewModel.isCheckBoxEnabled
			addPdfItems(viewModel.pdfItems)
	        binding.orderAppropriatenessViewFlipper.displayedChild = 0
        }
    }

    override fun retry()
    {
		// Calls refresh on the caller's thread, without the runOnBackground wrapper used in
		// onCreate.
		controller.refresh()
	}

    override fun showError()
    {
		// On error the checkbox is enabled whatever the view model said, so the user can still
		// tick it and confirm.
		coroutineSwitcher.runOnMain { includeAppropriatenessBinding.checkBox.isEnabled = true }
	}
}
