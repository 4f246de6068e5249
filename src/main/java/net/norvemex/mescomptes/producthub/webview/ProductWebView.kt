/*
 * Builds a BaseWebView2 for a dynamic URL whose page events go both to a WebViewCallback and to a
 * separate WebViewEventListener. create reads the title, URL and redirect intent from Intent
 * extras. prepareView runs the base preparation and then injects auroreMatmutPresenter.
 * buildClientState adds a PDF download handler and wires both listeners into an
 * AuroreWebViewClient. loadContent reads the lateinit presenter, so prepareView must run before
 * it.
 */
package net.norvemex.mescomptes.producthub.webview

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import fr.lorveto.android.common.webview.WebViewCallback
import fr.lorveto.android.common.webview.WebViewCommands
import fr.lorveto.android.common.webview.WebViewEventListener
import fr.lorveto.android.common.webview.WebViewUrl
import fr.lorveto.android.common.webview.WebViewUrlHandler
import fr.lorveto.android.common.webview.aurore.AuroreWebViewClient
import fr.lorveto.android.common.webview.viewmodel.WebViewUrlViewModel
import fr.lorveto.shared.android.util.PdfUtils
import javax.inject.Inject
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.BaseWebView2

/**
 * Webview used by the Product Hub.
 */
class ProductWebView(root: View,
                                  title: String,
                                  url: String,
                                  viewCallback: WebViewCallback,
                                  viewCallbackProduct: WebViewEventListener,
                                  redirect: Intent?,
                                  context: Context
) : BaseWebView2(root, title, WebViewUrl.UrlDynamic(url), viewCallback, redirect, context) {
  /**
   * Only the component call in prepareView sets this; reading it before then throws
   * UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var auroreMatmutPresenter: WebViewCommands

  /**
   * Java sees this as a plain field; it holds the constructor's viewCallbackProduct and is passed
   * to the client as its second listener.
   */
  @JvmField
  val productCallback: WebViewEventListener

  init {
    productCallback = viewCallbackProduct
  }

  /**
   * Attaches the download listener for this view model before building the client, then passes the
   * view model's HTTPS flag and finish URLs together with both listeners and the redirect intent.
   */
  override fun buildClientState(viewModel: WebViewUrlViewModel): WebViewUrlHandler {
    bindViewModel(viewModel)
    return AuroreWebViewClient(
        false,
        viewModel.isHTTPS,
        viewModel.finishUrls,
        context,
        viewCallback,
        productCallback,
        redirectIntent,
        presenter,
        deviceManager,
        userAgentBuilder,
        cookieManager,
        url
    )
  }

  override fun prepareView() {
    super.prepareView()
    // Injection comes after the base preparation, and each call builds a new component from the
    // app-wide one.
    DaggerWebviewComponent.builder()
        .appComponent(AppComponentHolder.component)
        .build()
        .onWebViewCreated(this)
  }

  /** Installed when the client is built for [viewModel] (the base class has no view model hook of its own). */
  private fun bindViewModel(viewModel: WebViewUrlViewModel) {
    // Downloads are opened as PDFs after the cookies are synced with the current view model.
    webView.setDownloadListener { uri, _, _, _, _ ->
      cookieManager.syncCookies(viewModel)
      PdfUtils.openPdfInViewer(uri, context)
    }
  }

  /**
   * The URL is handed to the injected presenter here rather than loaded into the web view
   * directly.
   */
  override fun loadContent() = auroreMatmutPresenter.handleRequest(url)

  companion object {
    @JvmStatic
    fun create(activity: AppCompatActivity,
               view: View, intent: Intent,
               viewCallback: WebViewCallback,
               viewCallbackProduct: WebViewEventListener
    ): ProductWebView {
      return ProductWebView(
          view,
          intent.getStringExtra("EXTRA_TITLE") ?: "",
          intent.getStringExtra("EXTRA_URL_DYNAMIC") ?: "",
          viewCallback,
          viewCallbackProduct,
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("EXTRA_REDIRECT_INTENT", Intent::class.java)
          } else {
            intent.getParcelableExtra("EXTRA_REDIRECT_INTENT") as? Intent
          },
          activity)
    }
  }
}
