/*
 * Renders an FaqState as a LazyColumn holding at most one item. FaqToLoad shows a WebView that
 * loads state.url. Error shows a general error dialog only while the local error flag is true, and
 * Loading sets that flag. The flag is held in remember, so it persists across recompositions of
 * this call, and confirming the dialog clears it.
 */
package net.norvemex.mescomptes.keypassrewrite.hub.faq

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.utils.colorWindowBackground
import fr.lorveto.keypass.rewrite.viewmodel.faq.FaqState

@Composable
fun KeypassRewriteFaqScreen(modifier: Modifier = Modifier, state: FaqState) {
    // The flag starts false. A state that goes straight to Error shows no dialog; Loading followed
    // by Error does.
    var error by remember { mutableStateOf(false) }
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .background(colorWindowBackground())
    ) {

        if (state == FaqState.Error) {
            item {
                if (error) {
                    MCCommonGeneralErrorDialog(onConfirm = {
                        error = false
                    })
                }
            }
        } else if (state is FaqState.FaqToLoad) {
            item {

                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            // A plain WebViewClient keeps link navigation inside this WebView
                            // instead of handing URLs to another app.
                            webViewClient = WebViewClient()
                            settings.javaScriptEnabled = true
                            loadUrl(state.url)
                        }
                    },
                    update = { webView ->
                        webView.loadUrl(state.url)
                    }
                )

            }
        } else if (state == FaqState.Loading) {
            // Raising the flag while loading lets a later Error state display the dialog until the
            // user confirms it.
            error = true
        }
    }
}
