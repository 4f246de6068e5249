/*
 * Routes the user from R3cViewModel's URI to R3cWebViewActivity. onCreate injects the view model,
 * asks it for the URI, then collects its state flow. A ready state starts the web view and
 * finishes this activity, and an unavailable state just finishes it. Dismissing a dialog also ends
 * the activity.
 */
package net.norvemex.mescomptes.authentication.prehome.better.endcontract

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import fr.lorveto.android.common.emergency.helpemergency.presentation.R3cViewModel
import fr.lorveto.android.common.emergency.helpemergency.presentation.UiState
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class R3cWebViewDelegateActivity : GreenActivity() {

    @Inject
    lateinit var viewModel: R3cViewModel

    /**
     * Any dialog dismissal also closes the activity.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because the lateinit viewModel is read a few lines below, and
        // reading it before assignment throws.
        WebViewDelegateComponent.builder()
                .setMainComponent(AppComponentHolder.component)
                .build()
                .onWebViewDelegateSelected(this)
        super.onCreate(savedInstanceState)
        // The request is made before collection starts; its outcome arrives only through
        // viewModel.state.
        viewModel.getUri()
        initObservers()
    }

    private fun initObservers() {
        lifecycleScope.launch {
            // The lifecycle scope keeps collecting until destroyed; this screen finishes once the
            // web view is launched.
            viewModel.state.collect { state ->
                when (state) {
                    is UiState.LoadingState -> {
                        /* just wait ... */
                    }
                    is UiState.ReadyUiState -> openWebView(state.uri)
                    is UiState.UnavailableState -> finish()
                }
            }
        }
    }

    private fun openWebView(uri: Uri) {
        // The URI travels as a string, and this activity finishes right after, so going back skips
        // it.
        startActivity(R3cWebViewActivity.buildIntent(this, uri.toString()))
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent =
                Intent(context, R3cWebViewDelegateActivity::class.java)
    }
}
