/*
 * Activity that hosts a web view controller across the whole window and acts as its callback.
 * onCreate injects dependencies and sets the theme before super.onCreate. It then inflates the
 * layout, builds the controller from the launching intent, and only after that sets up the
 * toolbar, which queries the controller. Lifecycle, back, permission and activity-result events
 * are then forwarded to the controller. An optional injected cache is dropped when the phone is
 * not verified; otherwise it is flushed on pause and reset on resume and on user interaction.
 */
package net.norvemex.mescomptes.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import fr.lorveto.android.common.webview.BaseWebViewController
import fr.lorveto.android.common.webview.WebViewCallback
import fr.lorveto.batch.BatchScreen
import fr.lorveto.core.common.ResettableCache
import fr.lorveto.bellaren.network.repository.bnp.ExtendSessionRepositoryDecorator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.SegmentMapper
import fr.lorveto.shared.session.SessionStore
import javax.inject.Inject
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator
import net.norvemex.mescomptes.databinding.WebViewActivityBinding
import net.norvemex.mescomptes.main.AppComponentHolder

open class WebViewActivity : GreenLockedActivity(), WebViewCallback {

    @Inject
    lateinit var loginFactory: LoginNavigator

    @Inject
    lateinit var extendSessionRepository: ExtendSessionRepositoryDecorator

    @Inject
    lateinit var sessionRepository: SessionStore

    /**
     * Set by injection through its setter; every use below is a safe call, so nulling it in
     * onCreate turns all of them off.
     */
    @set:Inject
    var tracker: ResettableCache? = null

    /**
     * Assigned in setupViewController; the lifecycle overrides below dereference it, so they rely
     * on onCreate having run that method first.
     */
    lateinit var viewController: BaseWebViewController

    private lateinit var binding: WebViewActivityBinding

    /**
     * Shows a yes/no dialog from the two string resource ids: yes dismisses it and finishes the
     * activity, no only dismisses it.
     */
    override fun showProgress(
        title: Int,
        message: Int
    ) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton(
                R.string.common_yes
            ) { di, _ ->
                di.dismiss()
                finish()
            }.setNegativeButton(
                R.string.common_no
            ) { di, _ ->
                di.dismiss()

            }.show()
    }

    /**
     * Open so subclasses can build another controller, but any override must still assign
     * viewController, which setupToolbar reads right after.
     */
    open fun setupViewController() {
        // The window decor view is the root, so the webView and progressBar ids are found anywhere
        // in the window; this activity is both callback and context.
        viewController = BaseWebView2.createFromIntent(
            window.decorView,
            intent,
            this,
            this
        )
        // The session segment, formatted by SegmentMapper, is passed as the client type before the
        // page is shown.
        viewController.setClientType(SegmentMapper.formatSegment(sessionRepository.segment))
        viewController.showPage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewController.handleActivityResult(requestCode, data)
    }

    override fun onBackPressed() {
        // The controller gets the first chance at the back press; the default handling runs only
        // when it returns false.
        if (!viewController.handleBackPress()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = AppComponentHolder.component
        component.injectWebView(this)
        // The theme has to be set before super.onCreate for the views inflated afterwards to use
        // it.
        setTheme(component.getNavigator().mesComptesTheme())
        super.onCreate(savedInstanceState)
        binding = WebViewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must come before setupToolbar, which calls viewController.isSupported().
        setupViewController()
        setupToolbar()
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar.toolbar) { _, insets -> applyWindowInsets(insets) }
        if (!sessionRepository.isPhoneVerified) {
            tracker = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewController.stopPage()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }

    override fun onPause() {
        viewController.onPause2()
        tracker?.flush()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        viewController.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        viewController.onResume2()
        // When the cache exists, it is cleared first if the phone is still unverified, then reset
        // in every case.
        tracker?.apply {
            if (!sessionRepository.isPhoneVerified) {
                clear()
            }
            reset()
        }
    }

    override fun onStart() {
        super.onStart()
        // Only the sponsorship endpoint triggers screen tracking; an intent without
        // SERVICE_CATALOG_URL gives null and skips it.
        serviceCatalog?.let {
            if (it == ServiceEndpoint.SPONSORSHIP) {
                batch.trackScreen(BatchScreen.SPONSORSHIP)
            }
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // With a cache present, an unverified phone calls finish(), which does not return, so the
        // logout, session clearing and reset below still run; a BnpNetworkException from them also
        // finishes.
        tracker?.apply {
            if (!sessionRepository.isPhoneVerified) {
                finish()
            }
            try {
                sessionRepository.logout()
                extendSessionRepository.clearSession()
                reset()
            } catch (e: BnpNetworkException) {
                finish()
            }
        }
    }

    override fun hideProgress() {
        // The literal 2345 is handed back to the caller as the result code before closing.
        setResult(2345)
        finish()
    }

    override fun finishWithResult(intent: Intent?) {
        // The redirect intent, if any, is started before finishing, so the next screen opens as
        // this one closes.
        intent?.let { startActivity(it) }
        finish()
    }

    fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.let {
            // The close icon acting as the up button is shown only when the controller reports
            // support.
            if (viewController.isSupported()) {
                it.setDisplayHomeAsUpEnabled(true)
                it.setHomeAsUpIndicator(R.drawable.ic_webview_mc_close_icon)
                it.setHomeActionContentDescription(
                    R.string.accessibility_back_menu
                )
            }
        }
    }

    // Applies the top inset to the toolbar and the bottom inset to the web view
    private fun applyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        binding.toolbar.toolbar.setPadding(0, insets.systemWindowInsetTop, 0, 0)
        binding.webView.root.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
        // Consuming the insets stops them from being applied again further down the view tree.
        return insets.consumeSystemWindowInsets()
    }

    override fun showMessage(title: String) {
        setTitle(title)
    }

    override fun getActivity(): Activity = this

    override fun onError() {
        finish()
    }

    /**
     * Read lazily on first access, using the typed API from 33 and a safe cast before it; among
     * the factories below, only createIntent sets this extra.
     */
    val serviceCatalog: ServiceEndpoint? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("SERVICE_CATALOG_URL", ServiceEndpoint::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("SERVICE_CATALOG_URL") as? ServiceEndpoint
        }
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, url: ServiceEndpoint): Intent = newIntent(context, url, null).putExtra("SERVICE_CATALOG_URL", url)

        fun newIntent(context: Context, url: ServiceEndpoint, redirectAfterFinish: Intent?): Intent =
            Intent(context, WebViewActivity::class.java).also {
                BaseWebViewController.putUrlExtras(it, url, redirectAfterFinish)
            }

        /**
         * Writes the same URL extras but targets the given class, with no redirect and no
         * SERVICE_CATALOG_URL extra.
         */
        @JvmStatic
        fun createIntentForActivity(
            context: Context,
            url: ServiceEndpoint,
            cls: Class<*>
        ): Intent =
            Intent(context, cls).also {
                BaseWebViewController.putUrlExtras(it, url, null)
            }

        fun createIntentWithTitle(context: Context, url: String, title: String): Intent =
            Intent(context, WebViewActivity::class.java).also {
                // Dynamic-URL variant: the URL string and the title are stored with a null
                // redirect.
                BaseWebViewController.putDynamicUrlExtras(it, url, title, null)
            }
    }
}
