/*
 * Hosts a WebView screen whose subclasses supply the view, progress bar and prepareView. showPage
 * registers this controller through decorator and hands the url to presenter. render installs the
 * clients, clears cookies and loads the url with an analytics visitor id. ProgressChromeClient
 * drives the progress bar, JavaScript dialogs, geolocation and the file chooser. Permission and
 * activity results come back through onRequestPermissionsResult and handleActivityResult, keyed by
 * the companion request codes; the companion also packs launch extras.
 */
package fr.lorveto.android.common.webview

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.contracts.PermissionProvider
import fr.lorveto.android.common.helpers.FileUriProvider
import fr.lorveto.android.common.helpers.WebViewUserAgentProvider
import fr.lorveto.android.common.webview.WebViewUrl.UrlDynamic
import fr.lorveto.android.common.webview.WebViewUrl.UrlFromServiceCatalog
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer
import fr.lorveto.android.common.webview.viewmodel.WebViewUrlViewModel
import fr.lorveto.batch.BatchManager
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel
import timber.log.Timber

/**
 * Every lateinit dependency below must be assigned before showPage or render touches it, otherwise
 * Kotlin throws UninitializedPropertyAccessException on first access.
 */
abstract class BaseWebViewController(
    val url: WebViewUrl,
    private val title: String,
    val viewCallback: WebViewCallback,
    var redirectIntent: Intent?,
    val context: Context
) : WebViewListener {
	
	// region - injected dependencies
	lateinit var decorator: com.elnovex.executordecorator.ValueHolder<WebViewListener>
	/**
	 * loadContent hands the screen's WebViewUrl to this object; render and onError are the
	 * listener methods it can answer through once decorator holds this controller.
	 */
	lateinit var presenter: WebViewCommands
	lateinit var deviceManager: DeviceInfoManager
	lateinit var userAgentBuilder: WebViewUserAgentProvider
	/**
	 * This field is used by loadUrlWithVisitorId; inside render the name is shadowed by a local
	 * holding the platform CookieManager.
	 */
	lateinit var cookieManager: CookieSynchronizer
	lateinit var batchManager: BatchManager
	lateinit var fileProvider: FileUriProvider
	lateinit var analyticsWrapper: AnalyticsTracker2
	/**
	 * endPointStore and baseUrl are read only by isCashbackSubscribeUrl, to build the subscription
	 * urls compared on back press.
	 */
	lateinit var endPointStore: EndpointResolver
	lateinit var baseUrl: String
	
	/**
	 * Subclasses create these views in prepareView, which showPage calls before any of them is
	 * used.
	 */
	internal abstract val webView: WebView
	internal abstract val progressBar: ProgressBar
	internal abstract fun prepareView()
	// endregion
	
	// region - constants & variables
	lateinit var filesCallback: ValueCallback<Array<Uri>>
	/**
	 * Passed to loadUrl as the extra HTTP headers map, so entries are sent as headers rather than
	 * query parameters; setClientType must run before the load in render for its entry to go out.
	 */
	private val queryParams = HashMap<String, String>()
	// endregion
	
	override fun onError(errorDisplayModel: ErrorDisplayModel) {
		// Without window focus no dialog is shown and viewCallback.onError is never called, so the
		// error is dropped.
		if (viewCallback.getActivity().hasWindowFocus()) {
			AlertDialog.Builder(context)
				.setMessage(errorDisplayModel.message)
				.setPositiveButton(android.R.string.ok, null)
				.setOnDismissListener { dialog ->
					dialog.dismiss()
					// Runs however the dialog closes (OK, back or outside tap), so the host is
					// told of the error only after the user has seen it.
					viewCallback.onError()
				}.show()
		}
	}
	
	/**
	 * Open so subclasses can load something else; the default only forwards url to presenter.
	 */
	protected open fun loadContent() {
		presenter.handleRequest(url)
	}
	
	// region - common lifecycle
	protected fun createWebViewClient(viewModel: WebViewUrlViewModel): WebViewClient {
		val urlHandler = buildClientState(viewModel)
		// setProgress with animation and the newer client are used from API 24 (N); older devices
		// get DelegatingWebViewClient, both wrapping the same handler.
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			UrlHandlingWebViewClient(urlHandler)
		else
			DelegatingWebViewClient(urlHandler)
	}
	
	/**
	 * Open so subclasses can change the handler; links are never followed here and HTTPS
	 * enforcement follows viewModel.isHTTPS.
	 */
	open fun buildClientState(viewModel: WebViewUrlViewModel) = WebViewUrlHandler(
		followLinks = false,
		onlySecureUrls = viewModel.isHTTPS,
		finishUrls = viewModel.finishUrls,
		context = context,
		viewCallback = viewCallback,
		redirectIntent = redirectIntent,
		presenter = presenter,
		deviceManager = deviceManager,
		userAgentBuilder = userAgentBuilder,
		cookieManager = cookieManager,
		webViewUrl = url,
	)
	
	/**
	 * Either button closes the dialog, and the dismiss listener then reloads the page so it can
	 * ask for the permission again.
	 */
	private fun createPermissionDialog(activity: Activity, webView: WebView, messageId: Int): AlertDialog {
		return AlertDialog.Builder(activity)
			.setMessage(messageId)
			.setPositiveButton(StringResources.OPEN_SETTINGS_LABEL) { _, _ -> openAppSettings(activity) }
			.setNegativeButton(StringResources.CANCEL_LABEL, null)
			.setOnDismissListener {
				webView.reload()
			}
			.create()
	}
	
	private fun openAppSettings(activity: Activity) {
		// The settings screen is addressed by a URI built from the prefix string resource plus
		// this app's package name.
		val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(activity.getString(StringResources.APP_SETTINGS_URI_PREFIX) + activity.packageName))
		intent.addCategory(Intent.CATEGORY_DEFAULT)
		// Leaving settings returns REQUEST_CODE_FOR_SETTINGS, which handleActivityResult answers
		// with a reload.
		activity.startActivityForResult(intent, REQUEST_CODE_FOR_SETTINGS)
	}
	// endregion
	
	fun handleBackPress(): Boolean {
		// Order matters and the first match wins; for example an EUROP_ASSISTANCE_MC page with
		// history skips goBack, is not cashback or CHAT_OPEN, so false is returned and the host
		// handles back itself.
		return when {
			webView.canGoBack() && !isSpecialUrl() -> {
				webView.goBack()
				true
			}
			
			// Consumes the back press without navigating, only hiding any progress shown.
			isCashbackSubscribeUrl() -> {
				viewCallback.hideProgress()
				true
			}
			
			// handleChatOpen shows a progress dialog as a side effect before returning true.
			handleChatOpen() -> true
			else -> false
		}
	}
	
	// region - activity lifecycle
	
	fun showPage() {
		// Must run first because the abstract webView and progressBar are created there.
		prepareView()
		
		viewCallback.showMessage(title)
		
		// The bar stays indeterminate until the first onProgressChanged makes it determinate.
		progressBar.visibility = View.VISIBLE
		progressBar.alpha = 1f
		progressBar.isIndeterminate = true
		
		// Registered before loadContent so replies reach this controller; stopPage clears it so
		// none arrive after teardown.
		decorator.setValue(this)
		loadContent()
	}
	
	fun stopPage() {
		// The WebView is destroyed here, so this controller cannot show the page again after
		// stopPage.
		clearWebView()
		decorator.setValue(null)
	}
	
	open fun handleActivityResult(requestCode: Int, data: Intent?) {
		when (requestCode) {
			REQUEST_CODE_FOR_SETTINGS -> {
				webView.reload()
			}
			
			// Only one Uri is built from dataString; a cancelled chooser gives null data, and null
			// is passed on so the page sees no selection.
			REQUEST_FILES -> {
				val filePath = data?.dataString
				val files = filePath?.let {
					arrayOf(Uri.parse(it))
				}
				sendFilesResult(files)
			}
		}
	}
	
	/**
	 * pauseTimers is process-wide in Android, so JavaScript timers of every WebView stop until
	 * onResume2.
	 */
	open fun onPause2() {
		webView.onPause()
		webView.pauseTimers()
	}
	
	fun onResume2() {
		webView.onResume()
		webView.resumeTimers()
	}
	
	/**
	 * Each request asks for a single permission, so only the first grant result is checked; an
	 * empty array (interrupted request) counts as denied.
	 */
	open fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
		when (requestCode) {
			REQUEST_CAMERA_PERMISSION ->
				if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
					// Reloading lets the page ask again, and the now-granted permission lets the
					// geolocation prompt pass.
					webView.reload()
				} else {
					createPermissionDialog(viewCallback.getActivity(), webView, StringResources.PERMISSION_DENIED_MESSAGE).show()
				}
			
			REQUEST_LOCATION_PERMISSION ->
				if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
					webView.reload()
				} else {
					createPermissionDialog(viewCallback.getActivity(), webView, StringResources.LOCATION_PERMISSION_DENIED_MESSAGE).show()
				}
			
			REQUEST_FILES_PERMISSION ->
				if (grantResults.isEmpty().not() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
				} else {
					createPermissionDialog(viewCallback.getActivity(), webView, StringResources.PERMISSION_DENIED_MESSAGE).show()
				}
		}
	}
	// endregion
	
	// region - webview
	protected fun createChromeClient(): WebChromeClient {
		// The client receives this controller's progressBar, the callback's activity and webView.
		return ProgressChromeClient(progressBar, viewCallback.getActivity(), webView)
	}
	
	/**
	 * Inner so it can reach viewCallback, context, filesCallback and createPermissionDialog of the
	 * controller.
	 */
	inner class ProgressChromeClient(
		private val progressBar: ProgressBar,
		private val activity: Activity,
		private val webView: WebView,
	) : WebChromeClient() {
		override fun onProgressChanged(view: WebView, newProgress: Int) {
			super.onProgressChanged(view, newProgress)
			// Example: 40 shows a determinate bar at 40; 100 fades alpha to 0 and then hides it,
			// and the next value below 100 sets alpha back to 1.
			if (newProgress < 100) {
				progressBar.visibility = View.VISIBLE
				progressBar.alpha = 1f
				progressBar.isIndeterminate = false
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					progressBar.setProgress(newProgress, true)
				} else {
					progressBar.progress = newProgress
				}
			} else {
				progressBar.animate()
					.alpha(0f)
					.setListener(object : AnimatorListenerAdapter() {
						// Hiding waits for the fade to end so the bar does not vanish abruptly.
						override fun onAnimationEnd(animation: Animator) {
							progressBar.visibility = View.GONE
						}
					})
			}
		}
		
		/**
		 * Confirming at once means leaving a page never shows a beforeunload prompt.
		 */
		override fun onJsBeforeUnload(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
			result?.confirm()
			return true
		}
		
		/**
		 * Returning true tells the WebView this method owns the result, so every path must confirm
		 * or cancel it or the page's confirm() never returns.
		 */
		override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
			if (viewCallback.getActivity().hasWindowFocus()) {
				AlertDialog.Builder(context)
					.setMessage(message)
					.setPositiveButton(android.R.string.ok) { _, _ ->
						result?.confirm()
					}
					.setNegativeButton(android.R.string.cancel) { _, _ ->
						result?.cancel()
					}
					.setOnCancelListener {
						// Back or an outside tap cancels, so confirm() returns false in the page.
						result?.cancel()
					}
					.setOnDismissListener { dialog ->
						dialog.dismiss()
					}.show()
			} else {
				// Without window focus the request is cancelled at once instead of blocking the
				// page.
				result?.cancel()
			}
			return true
		}
		
		/**
		 * When permission is missing the callback is never invoked; the page only gets location
		 * after the grant triggers a reload in onRequestPermissionsResult.
		 */
		override fun onGeolocationPermissionsShowPrompt(
			origin: String,
			callback: GeolocationPermissions.Callback,
		) {
			// Check location permission
			if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				requestLocationPermission(webView, Manifest.permission.ACCESS_FINE_LOCATION, StringResources.LOCATION_PERMISSION_DENIED_MESSAGE, REQUEST_LOCATION_PERMISSION)
			} else {
				// Grants this origin without asking WebView to retain the decision (retain =
				// false).
				callback.invoke(origin, true, false)
			}
		}
		
		/**
		 * Without permission the request goes out and the base implementation runs, which declines
		 * the chooser, so the page must retry after the grant.
		 */
		override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams?): Boolean {
			if (ContextCompat.checkSelfPermission(activity, PermissionProvider().permission) != PackageManager.PERMISSION_GRANTED) {
				requestLocationPermission(webView, PermissionProvider().permission, StringResources.PERMISSION_DENIED_MESSAGE, REQUEST_FILES_PERMISSION)
			} else {
				// Kept on the controller because the picked file arrives later in
				// handleActivityResult.
				this@BaseWebViewController.filesCallback = filePathCallback
				openFileChooser(activity)
				return true
			}
			return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
		}
		
		/**
		 * Shared by location and file requests: when a rationale is due, the settings dialog is
		 * shown instead of the system request, otherwise the system prompt answers with the given
		 * request code.
		 */
		private fun requestLocationPermission(webView: WebView, permission: String, message: Int, requestLocationPermission: Int) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
				createPermissionDialog(activity, webView, message).show()
			} else {
				ActivityCompat.requestPermissions(activity, arrayOf(permission), requestLocationPermission)
			}
		}
	}
	
	/**
	 * Any MIME type and only openable content; the result returns as REQUEST_FILES.
	 */
	fun openFileChooser(activity: Activity) {
		val i = Intent(Intent.ACTION_GET_CONTENT)
		i.type = "*/*"
		i.addCategory(Intent.CATEGORY_OPENABLE)
		activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILES)
	}
	
	fun sendFilesResult(filePath: Array<Uri>?) {
		// Guarded because the lateinit is set only once a chooser was opened; otherwise the result
		// is dropped.
		if (::filesCallback.isInitialized) {
			filesCallback.onReceiveValue(filePath)
		}
	}
	// endregion
	
	// region - web view content
	private fun isSpecialUrl(): Boolean {
		val currentUrl = url
		return when (currentUrl) {
			is UrlFromServiceCatalog -> {
				// Only these two catalog endpoints are special, making back press skip WebView
				// history.
				return when (currentUrl.servicesCatalog) {
					ServiceEndpoint.EUROP_ASSISTANCE_MC,
					ServiceEndpoint.EUROP_ASSISTANCE_HB
					-> true
					
					else -> false
				}
			}
			
			else -> false
		}
	}
	
	/**
	 * Querying also has an effect: for CHAT_OPEN it shows a progress dialog before returning true.
	 */
	fun handleChatOpen(): Boolean {
		val currentUrl = url
		return when (currentUrl) {
			is UrlFromServiceCatalog -> {
				return if (ServiceEndpoint.CHAT_OPEN == currentUrl.servicesCatalog) {
					viewCallback.showProgress(StringResources.CHAT_OPEN_PROGRESS_TITLE, StringResources.CHAT_OPEN_PROGRESS_MESSAGE)
					true
				} else {
					false
				}
			}
			
			is UrlDynamic -> {
				false
			}
			
			else -> false
		}
	}
	
	/**
	 * Catalog urls never match; a dynamic url matches when it contains any of the four built
	 * endpoint uris, e.g. a built subscribe uri followed by a query string still counts.
	 */
	private fun isCashbackSubscribeUrl(): Boolean {
		val currentUrl = url
		return when (currentUrl) {
			is UrlFromServiceCatalog -> {
				false
			}
			
			is UrlDynamic -> {
				val cashbackSubscribe =
					listOf(
						endPointStore.buildEndpointUri(ServiceEndpoint.URL_CASHBACK_PART_SUBSCRIBE, baseUrl),
						endPointStore.buildEndpointUri(ServiceEndpoint.URL_CASHBACK_PART_SUBSCRIBE_CGU, baseUrl),
						endPointStore.buildEndpointUri(ServiceEndpoint.URL_CASHBACK_BPF_SUBSCRIBE, baseUrl),
						endPointStore.buildEndpointUri(ServiceEndpoint.URL_CASHBACK_BPF_SUBSCRIBE_CGU, baseUrl),
					)
				
				cashbackSubscribe.any {
					currentUrl.dynamicUrl.contains(it.toString())
				}
			}
			
			else -> false
		}
	}
	// endregion
	
	// region - view command implementation
	
	@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
	override fun render(viewModel: WebViewUrlViewModel) {
		// The client depends on viewModel, so it is rebuilt on every render before loading.
		webView.webViewClient = createWebViewClient(viewModel)
		
		webView.addJavascriptInterface(context, "BnpApp")
		// Settings are applied before the load, which happens later in the cookie-removal
		// callback.
		webView.settings.javaScriptEnabled = true
		webView.settings.domStorageEnabled = true
		webView.settings.allowFileAccess = true
		webView.webChromeClient = createChromeClient()
		
		// Force third-party cookies
		val cookieManager = CookieManager.getInstance()
		cookieManager.flush()
		// Enabled for this WebView only; removeAllCookies below is asynchronous, so the load must
		// wait for its callback.
		cookieManager.setAcceptThirdPartyCookies(webView, true)
		// Remove all cookies before rendering
		cookieManager.removeAllCookies {
			// Once cookies are cleared, sync cookies and load the url
			loadUrlWithVisitorId(viewModel)
		}
	}
	
	/**
	 * Resolvers are queried first so a missing viewer shows a toast instead of startActivity
	 * throwing ActivityNotFoundException.
	 */
	override fun openFile(pdf: FileReference) {
		val newIntent = Intent(Intent.ACTION_VIEW)
		newIntent.setDataAndType(fileProvider.getFileUri(pdf.file), pdf.contentType)
		// Lets the receiving app read the FileUriProvider uri.
		newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		val resInfoList: List<ResolveInfo> =
			context.packageManager.queryIntentActivities(newIntent, PackageManager.MATCH_DEFAULT_ONLY)
		if (resInfoList.isEmpty()) {
			Toast.makeText(context, context.getString(StringResources.NO_APP_TO_OPEN_MESSAGE), Toast.LENGTH_LONG).show()
		} else {
			context.startActivity(newIntent)
		}
	}
	// endregion
	
	// region - details - webview
	
	private fun loadUrlWithVisitorId(viewModel: WebViewUrlViewModel) {
		// Runs after render cleared every cookie, so only the cookies synced here exist when the
		// page loads.
		cookieManager.syncCookies(viewModel)
		
		// Get the dynamic url
		val url = viewModel.webViewUrl
		// This local url is the view model's string and shadows the WebViewUrl field.
		val parsedUrl = Uri.parse(url)
		analyticsWrapper.handleUrl(parsedUrl) { urlWithVisitorId ->
			Timber.d("Load WebView url : $urlWithVisitorId")
			// The load happens in the analytics callback, with queryParams sent as extra headers.
			webView.loadUrl(urlWithVisitorId, queryParams)
		}
	}
	
	private fun clearWebView() {
		// The blank page is loaded before destroy, stopping the current page first.
		webView.loadUrl("about:blank")
		webView.destroy()
	}
	
	fun setClientType(clientType: String) {
		// A later call overwrites the previous value for this header.
		queryParams["clientType"] = clientType
	}
	// endregion
	
	override fun finish() {
		// With history cleared canGoBack is false, so handleBackPress falls through to its other
		// checks.
		webView.clearHistory()
	}
	
	fun isSupported(): Boolean = true
	
	companion object {
		/**
		 * Codes are distinct so handleActivityResult and onRequestPermissionsResult can route
		 * results by code alone.
		 */
		private const val REQUEST_LOCATION_PERMISSION = 2999
		private const val REQUEST_CODE_FOR_SETTINGS = 3999
		private const val REQUEST_FILES_PERMISSION = 4999
		private const val REQUEST_FILES = 5999
		private const val REQUEST_CAMERA_PERMISSION = 7999
		
		@JvmStatic
		fun putUrlExtras(intent: Intent, url: ServiceEndpoint, redirectIntent: Intent?) {
			intent.putExtra("EXTRA_URL", url)
			intent.putExtra("EXTRA_TITLE", getTitle(url))
			intent.putExtra("EXTRA_REDIRECT_INTENT", redirectIntent)
		}
		
		/**
		 * Bundle variant for arguments; it carries no redirect intent.
		 */
		fun putUrlArguments(bundle: Bundle, url: ServiceEndpoint) {
			bundle.putSerializable("EXTRA_URL", url)
			bundle.putInt("EXTRA_TITLE", getTitle(url))
		}
		
		/**
		 * The dynamic variant uses its own url key and a plain title string rather than a resource
		 * id.
		 */
		fun putDynamicUrlExtras(intent: Intent, url: String, title: String, redirectIntent: Intent? = null) {
			intent.putExtra("EXTRA_URL_DYNAMIC", url)
			intent.putExtra("EXTRA_TITLE", title)
			intent.putExtra("EXTRA_TYPE", 1)
			intent.putExtra("EXTRA_REDIRECT_INTENT", redirectIntent)
		}
		
		// Title string resource for the given endpoint, or -1 when it has none
		fun getTitle(url: ServiceEndpoint): Int {
			// Several endpoints share a title, e.g. CLIENT_PROFILE_HB gives the same resource as
			// PRO and PART, and both claim-form endpoints map to TITLE_CLAIM_FORM.
			return when (url) {
				ServiceEndpoint.EMERGENCY_ASSISTANCE -> StringResources.TITLE_EMERGENCY_ASSISTANCE
				ServiceEndpoint.EMERGENCY_SECURITY,
				ServiceEndpoint.EMERGENCY_SECURITY_PRO,
				ServiceEndpoint.EMERGENCY_SECURITY_BPF -> StringResources.TITLE_EMERGENCY_SECURITY
				ServiceEndpoint.CHAT_OPEN -> StringResources.TITLE_CHAT
				ServiceEndpoint.LEGAL_NOTICE -> StringResources.TITLE_LEGAL_NOTICE
				ServiceEndpoint.LEGAL_NOTICE_MARKET -> StringResources.TITLE_LEGAL_NOTICE_MARKET
				ServiceEndpoint.PARTNER_BANKS -> StringResources.TITLE_PARTNER_BANKS
				ServiceEndpoint.WEALTH -> StringResources.TITLE_WEALTH
				ServiceEndpoint.SIMU_PRODUCTS -> StringResources.TITLE_SIMU_PRODUCTS
				ServiceEndpoint.AGENCY_SEARCH -> StringResources.TITLE_AGENCY_SEARCH
				ServiceEndpoint.BPF_SUBSCRIPTIONS -> StringResources.TITLE_BPF_SUBSCRIPTIONS
				ServiceEndpoint.BPF_ARBITRATION_VALIDATION -> StringResources.TITLE_ARBITRATION_VALIDATION
				ServiceEndpoint.BPF_OFFER -> StringResources.TITLE_BPF_OFFER
				ServiceEndpoint.EXCEPTIONAL_COMMUNICATION,
				ServiceEndpoint.EXCEPTIONAL_COMMUNICATION_TAB -> StringResources.TITLE_EXCEPTIONAL_COMMUNICATION
				ServiceEndpoint.BPF_ADVICE_NOTE,
				ServiceEndpoint.BPF_ADVICE_NOTE_TAB -> StringResources.TITLE_ADVICE_NOTE
				ServiceEndpoint.BPF_VIDEO_EXPERT,
				ServiceEndpoint.BPF_VIDEO_EXPERT_TAB -> StringResources.TITLE_VIDEO_EXPERT
				ServiceEndpoint.CLIENT_PROFILE_PRO,
				ServiceEndpoint.CLIENT_PROFILE_PART,
				ServiceEndpoint.CLIENT_PROFILE_HB -> StringResources.TITLE_CLIENT_PROFILE
				ServiceEndpoint.CLIENT_PROFILE_BPF -> StringResources.TITLE_CLIENT_PROFILE_BPF
				ServiceEndpoint.RISK_PROFILE_HB,
				ServiceEndpoint.RISK_PROFILE_PART -> StringResources.TITLE_RISK_PROFILE
				ServiceEndpoint.URL_WEBVIEW_BOURSE_NEWSLETTER_HB,
				ServiceEndpoint.URL_WEBVIEW_BOURSE_NEWSLETTER_MC -> StringResources.TITLE_BOURSE_NEWSLETTER
				ServiceEndpoint.SPONSORSHIP -> StringResources.TITLE_SPONSORSHIP
				ServiceEndpoint.KEY_INSURANCE,
				ServiceEndpoint.KEY_INSURANCE_BPF -> StringResources.TITLE_KEY_INSURANCE
				ServiceEndpoint.CAR_INSURANCE,
				ServiceEndpoint.CAR_INSURANCE_BPF -> StringResources.TITLE_CAR_INSURANCE
				ServiceEndpoint.HOME_INSURANCE,
				ServiceEndpoint.HOME_INSURANCE_BPF -> StringResources.TITLE_HOME_INSURANCE
				ServiceEndpoint.KEYPASS_FAQ_URL -> StringResources.TITLE_KEYPASS_FAQ
				ServiceEndpoint.URL_FAQ_KYC_HB,
				ServiceEndpoint.URL_FAQ_KYC_MC_BPF,
				ServiceEndpoint.URL_FAQ_KYC_MC_PART -> StringResources.TITLE_FAQ_KYC
				ServiceEndpoint.TAILORED_ADVICE -> StringResources.TITLE_TAILORED_ADVICE
				ServiceEndpoint.CJMECONTENT_CLAIM_LEGAL_NOTICE -> StringResources.TITLE_CLAIM_LEGAL_NOTICE
				ServiceEndpoint.URL_FORGOTTEN_PASSWORD_HB -> StringResources.TITLE_FORGOTTEN_PASSWORD
				ServiceEndpoint.URL_ONEUP_CREATION_CUSTOMER -> StringResources.TITLE_ONEUP_CREATION_CUSTOMER
				ServiceEndpoint.URL_ONEUP_CREATION_INVOICE -> StringResources.TITLE_ONEUP_CREATION_INVOICE
				ServiceEndpoint.URL_ONEUP_CREATION_QUOTE -> StringResources.TITLE_ONEUP_CREATION_QUOTE
				ServiceEndpoint.URL_ONEUP_CREATION_CREDIT_MEMO -> StringResources.TITLE_ONEUP_CREATION_CREDIT_MEMO
				ServiceEndpoint.URL_ONEUP_CREATION_PRODUCT_SERVICE -> StringResources.TITLE_ONEUP_CREATION_PRODUCT_SERVICE
				ServiceEndpoint.URL_ONEUP_PARAM -> StringResources.TITLE_ONEUP_PARAM
				ServiceEndpoint.URL_ONEUP_PERSO_DOC -> StringResources.TITLE_ONEUP_PERSO_DOC
				ServiceEndpoint.URL_ONEUP_TVA -> StringResources.TITLE_ONEUP_TVA
				ServiceEndpoint.URL_FORMULAIRE_RECLAMATION -> StringResources.TITLE_CLAIM_FORM
				ServiceEndpoint.URL_FORMULAIRE_RECLAMATION_PART -> StringResources.TITLE_CLAIM_FORM
				ServiceEndpoint.URL_PEDAGOGIE_HB_PRO -> StringResources.TITLE_PEDAGOGY
				ServiceEndpoint.URL_POLITIQUE_COOKIES -> StringResources.TITLE_COOKIE_POLICY
				else -> -1
			}
		}
	}
}
