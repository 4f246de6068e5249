/*
 * Drives an Aurore web view on top of BaseWebView2, using an endpoint and an optional redirect
 * intent carried by the launching intent. create constructs the presenter and injects it through a
 * component built on the app's main component before returning it. loadContent hands the URL to
 * the injected WebViewCommands. buildClientState feeds the view model's HTTPS flag and finish URLs
 * into an AuroreWebViewClient.
 */
package net.norvemex.mescomptes.aurore.webview

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import fr.lorveto.android.common.webview.WebViewCallback
import fr.lorveto.android.common.webview.WebViewCommands
import fr.lorveto.android.common.webview.WebViewUrl
import fr.lorveto.android.common.webview.aurore.AuroreWebViewClient
import fr.lorveto.android.common.webview.viewmodel.WebViewUrlViewModel
import fr.lorveto.shared.android.util.requireSerializableExtra
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.BaseWebView2

class AuroreMatmutPresenter internal constructor(
	root: View,
	title: String,
	url: ServiceEndpoint,
	viewCallback: WebViewCallback,
	redirect: Intent?,
	context: Context
) : BaseWebView2(
	root, title, WebViewUrl.UrlFromServiceCatalog(url),
	viewCallback, redirect, context
) {

	companion object {
		@JvmStatic
		fun create(activity: AppCompatActivity, view: View, intent: Intent, viewCallback: WebViewCallback): AuroreMatmutPresenter {
			val presenter = AuroreMatmutPresenter(
				view, activity.getString(R.string.aurore_webview_title),
				intent.requireSerializableExtra<ServiceEndpoint>("EXTRA_URL"),
				viewCallback,
				if (Build.VERSION.SDK_INT >= 33)
					intent.getParcelableExtra("EXTRA_REDIRECT_INTENT", Intent::class.java)
				else
					intent.getParcelableExtra<Parcelable>("EXTRA_REDIRECT_INTENT") as? Intent,
				activity
			)

			WebViewBaseComponent.builder()
				.setMainComponent(AppComponentHolder.component)
				.build()
				.inject(presenter)

			return presenter
		}
	}

	/**
	 * Set by the inject call in create; because it is lateinit, reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	@Inject
	lateinit var auroreMatmutPresenter : WebViewCommands

	override fun buildClientState(viewModel: WebViewUrlViewModel) = AuroreWebViewClient(
		false, viewModel.isHTTPS, viewModel.finishUrls, context, viewCallback,
		null, redirectIntent, presenter,
		deviceManager, userAgentBuilder, cookieManager, url
	)

	override fun prepareView() {
		// voluntarily left blank
	}

    override fun loadContent() = auroreMatmutPresenter.handleRequest(url)
}
