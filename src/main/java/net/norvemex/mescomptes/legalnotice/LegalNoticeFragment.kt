/*
 * Shows the security and legal-notice screen and connects each of its entries to a web page, the
 * accessibility help page, a PDF viewer or the browser. onAttach injects the presenter, the view
 * holder and the URL resolver. onStart puts this fragment into the holder and calls
 * presenter.load(), and onStop clears the holder again. The LegalNoticeView callbacks (the layout
 * choice, showContent, showSummary and showError) attach the click listeners, so what an entry
 * does depends on which callback ran last. The PDF entries switch a ViewFlipper to child 1 while
 * the file opens and back to child 0 in both outcome callbacks.
 */
package net.norvemex.mescomptes.legalnotice

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import fr.lorveto.android.common.legalnotice.LegalNoticeContract
import fr.lorveto.android.common.legalnotice.LegalNoticeView
import fr.lorveto.android.common.legalnotice.LegalNoticeViewModel
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.android.util.PdfUtils
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.accessibilityspace.AccessibilitySpaceHelpPageActivity
import net.norvemex.mescomptes.databinding.InfoLegalNoticeBinding
import net.norvemex.mescomptes.home.BaseHomeFragment
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity

class LegalNoticeFragment : BaseHomeFragment(), LegalNoticeView {

	/**
	 * Gives Java callers a static create() method that returns a new instance with no arguments.
	 */
	companion object Factory {
		@JvmStatic
		fun create() = LegalNoticeFragment()
	}

	@Inject
	lateinit var presenter: LegalNoticeContract

	/**
	 * Holds this fragment only between onStart and onStop, and holds null the rest of the time.
	 */
	@Inject
	lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<LegalNoticeView?>

	@Inject
	lateinit var urlHelper: EndPointResolver

	var binding: InfoLegalNoticeBinding by viewBinding()

	/**
	 * Injection runs before super.onAttach, so the injected fields are already set when the base
	 * class handles the attach.
	 */
	override fun onAttach(context: Context) {
		val componentBuilder = LegalNoticeComponent.builder().setMainComponent(AppComponentHolder.getComponent())
		componentBuilder.build().inject(this)

		super.onAttach(context)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = InfoLegalNoticeBinding.inflate(inflater, container, false)

		// The test entry is passed false here, but its click listener is still attached and calls
		// presenter.openLegalNotice().
		binding.testWafErrorEntryView.setVisibilityOr(false)
		binding.testWafErrorEntryView.setOnClickListener(::onTestWafClick)

		return binding.root
	}

	override fun onStart() {
		super.onStart()

		// The holder is filled before load() runs, so this fragment is already registered as the
		// view when loading starts.
		viewDecorator.setValue(this)

		presenter.load()
	}

	override fun onStop() {
		// The holder is cleared before super.onStop, so it no longer references this fragment once
		// the fragment is stopped.
		viewDecorator.setValue(null)

		super.onStop()
	}

	/**
	 * In this layout the accessibility entry only shows the info dialog and does not open the help
	 * page.
	 */
	override fun showLegacyLayout() {
		binding.accessibilitySpaceEntryView.setOnClickListener(::onRetryClick)
	}

	/**
	 * The screen is tracked when the layout is chosen, not when the entry is clicked.
	 */
	override fun showNewLayout() {
		trackScreen("Securite et mentions legales", "Securite et mentions legales - accessibilite")
		binding.accessibilitySpaceEntryView.setOnClickListener(::onAccessibilityClick)
	}

	override fun showContent(viewModel: LegalNoticeViewModel) {
		binding.run {
			// The lambda captures this viewModel, so a click opens the securityServicesCatalog
			// value from the most recent showContent call.
			securityEntryView.setOnClickListener { view ->
				onViewModelUrlClick(viewModel, view)
			}
			legalMentionEntryView.setOnClickListener(::onLegalNoticeClick)
			marketLegalMentionEntryView.setOnClickListener(::onMarketNoticeClick)

			claimEntryView.setOnClickListener(::onClaimNoticeClick)
			cookieEntryView.setOnClickListener(::onCookiePolicyClick)
		}
	}

	/**
	 * Each visibility comes from a flag on the view model, and each PDF listener captures this
	 * view model, so clicks use the URLs from this summary.
	 */
	override fun showSummary(viewModel: LegalNoticeViewModel) {
		binding.run {
			personalDataHubContainer.setVisibilityOr(viewModel.shouldShowGDPR)
			cciLegalMentionContainer.setVisibilityOr(viewModel.shouldDisplayLegalMention)
			accessibilitySpaceEntryView.setVisibilityOr(viewModel.isAccessibilitySpaceEnabled)
			casbackCguEntryView.setVisibilityOr(viewModel.shouldDisplayCashbackCguItem)
			casbackGdprEntryView.setVisibilityOr(viewModel.shouldDisplayCashbackGdprItem)

			personalDataChart.setOnClickListener { view ->
				onCashbackGuidelinesClick(binding, viewModel, view)
			}
			personalDataNotice.setOnClickListener { view ->
				onGdprNoticeClick(binding, viewModel, view)
			}
			casbackCguEntryView.setOnClickListener { view ->
				onCashbackConditionsClick(binding, viewModel, view)
			}
			casbackGdprEntryView.setOnClickListener { view ->
				onCashbackNoticeClick(binding, viewModel, view)
			}
		}
	}

	override fun showError(errorDisplayModel: ErrorDisplayModel) {
		binding.run {
			// Only these five entries have their listeners replaced; the claim, cookie,
			// accessibility and cashback entries keep the listeners they had before.
			listOf(
				securityEntryView,
				legalMentionEntryView,
				marketLegalMentionEntryView,
				personalDataChart,
				personalDataNotice,
			).forEach { entryView ->
				entryView.setOnClickListener { view -> onErrorRetryClick(errorDisplayModel, view) }
			}
		}
	}

	private fun onLegalNoticeClick(view: View) {
		startActivity(
			WebViewActivity.newIntent(requireContext(), ServiceEndpoint.LEGAL_NOTICE, null),
		)
	}

	private fun onAccessibilityClick(view: View) {
		startActivity(
			AccessibilitySpaceHelpPageActivity.createIntent(requireContext()),
		)
	}

	private fun onMarketNoticeClick(view: View) {
		startActivity(
			WebViewActivity.newIntent(requireContext(), ServiceEndpoint.LEGAL_NOTICE_MARKET, null),
		)
	}

	private fun onViewModelUrlClick(viewModel: LegalNoticeViewModel, view: View?) {
		startActivity(
			WebViewActivity.newIntent(requireContext(), viewModel.securityServicesCatalog, null),
		)
	}

	private fun onCookiePolicyClick(view: View) {
		trackScreen("Securite et mentions legales", "Securite et mentions legales - politique cookies")

		// The cookie URL is resolved asynchronously; on success, analytics.handleUrl passes back
		// the URL with the visitor id added before it is opened.
		urlHelper.resolveUriAsync(
			ServiceEndpoint.URL_POLITIQUE_COOKIES,
			{ uri ->
				analytics.handleUrl(uri) { urlWithVisitorId ->
					if (!isAdded) return@handleUrl
					try {
						startActivity(Intent(Intent.ACTION_VIEW, urlWithVisitorId.toUri()))
					} catch (ignore: ActivityNotFoundException) {
						// no activity can open the URL
					}
				}
			},
			{
				// The dialog cannot be cancelled, so it closes only when the user presses OK.
				AlertDialog.Builder(requireContext())
					.setMessage(R.string.cookie_try_later)
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
					.show()
			},
		)
	}

	private fun onClaimNoticeClick(view: View) {
		startActivity(
			WebViewActivity.newIntent(requireContext(), ServiceEndpoint.CJMECONTENT_CLAIM_LEGAL_NOTICE, null),
		)
	}

	private fun onCashbackGuidelinesClick(
		layout: InfoLegalNoticeBinding,
		viewModel: LegalNoticeViewModel,
		view: View,
	) {
		// The flipper switches to child 1 before the PDF opens, and both callbacks set it back to
		// 0, so the flipper returns to child 0 whether opening succeeds or fails.
		layout.viewFlipper.displayedChild = 1

		// The URL is passed as a string, and messageRes is the text given for the case where no
		// PDF reader is available.
		PdfUtils.openPdfInViewer(
			viewModel.personalDataChartUrl.toString(),
			requireContext(),
			onErrorCallback = {
				layout.viewFlipper.displayedChild = 0
			},
			onSuccessCallback = {
				layout.viewFlipper.displayedChild = 0
			},
			messageRes = R.string.legal_notice_no_pdf_reader,
		)
	}

	private fun onGdprNoticeClick(
		layout: InfoLegalNoticeBinding,
		viewModel: LegalNoticeViewModel,
		view: View,
	) {
		// Follows the same flipper sequence as the charter entry, but opens personalDataNoticeUrl.
		layout.viewFlipper.displayedChild = 1

		PdfUtils.openPdfInViewer(
			viewModel.personalDataNoticeUrl.toString(),
			requireContext(),
			onErrorCallback = {
				layout.viewFlipper.displayedChild = 0
			},
			onSuccessCallback = {
				layout.viewFlipper.displayedChild = 0
			},
			messageRes = R.string.legal_notice_no_pdf_reader,
		)
	}

	private fun onCashbackConditionsClick(
		layout: InfoLegalNoticeBinding,
		viewModel: LegalNoticeViewModel,
		view: View,
	) {
		layout.viewFlipper.displayedChild = 1

		// Of the PDF entries, only the two cashback ones record a screen view.
		trackScreen("Securite et mentions legales", "Securite et mentions legales - cashback conditions")

		PdfUtils.openPdfInViewer(
			viewModel.cashbackCguUrl.toString(),
			requireContext(),
			onErrorCallback = {
				layout.viewFlipper.displayedChild = 0
			},
			onSuccessCallback = {
				layout.viewFlipper.displayedChild = 0
			},
			messageRes = R.string.legal_notice_no_pdf_reader,
		)
	}

	private fun onCashbackNoticeClick(
		layout: InfoLegalNoticeBinding,
		viewModel: LegalNoticeViewModel,
		view: View,
	) {
		// Follows the same flipper and tracking sequence as the conditions entry, but opens
		// cashbackGdprUrl.
		layout.viewFlipper.displayedChild = 1

		trackScreen("Securite et mentions legales", "Securite et mentions legales - cashback notice")

		PdfUtils.openPdfInViewer(
			viewModel.cashbackGdprUrl.toString(),
			requireContext(),
			onErrorCallback = {
				layout.viewFlipper.displayedChild = 0
			},
			onSuccessCallback = {
				layout.viewFlipper.displayedChild = 0
			},
			messageRes = R.string.legal_notice_no_pdf_reader,
		)
	}

	/**
	 * Sends this click to the presenter instead of starting an activity in this fragment.
	 */
	private fun onTestWafClick(view: View) {
		presenter.openLegalNotice()
	}

	/**
	 * Despite its name, this handler shows the info dialog and performs no retry.
	 */
	private fun onRetryClick(ignored: View) {
		showInfoDialog()
	}

	/**
	 * Shows the error dialog for the model that was captured when showError attached this
	 * listener.
	 */
	private fun onErrorRetryClick(errorDisplayModel: ErrorDisplayModel, view: View) {
		showErrorDialog(errorDisplayModel)
	}
}
