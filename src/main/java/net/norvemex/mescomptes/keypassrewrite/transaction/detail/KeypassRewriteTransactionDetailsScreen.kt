/*
 * Renders a transaction's detail from the view model's state. A WebView inside a lazy column
 * displays HTML held in local Compose state. A when over the current state draws a spinner or an
 * error dialog above the column, or copies the retrieved HTML into that local state. That copy
 * triggers a recomposition, in which the AndroidView update block reloads the page.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.detail

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.Composable
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.keypass.rewrite.viewmodel.transaction.detail.TransactionDetailState
import fr.lorveto.keypass.rewrite.viewmodel.transaction.detail.TransactionDetailViewModel
import net.norvemex.mescomptes.R

@Composable
fun KeypassRewriteTransactionDetailScreen(
    modifier: Modifier = Modifier,
    transactionDetailViewModel: TransactionDetailViewModel
) {
    // Each new state emitted by the view model recomposes this function.
    val uiState by transactionDetailViewModel.state.collectAsState()
    // Starts true so the first error is shown; once confirmed it stays false while this composable
    // remains composed, so later ErrorWithMessage states draw nothing.
    var showDialog by remember { mutableStateOf(true) }
    // Stays empty until a TransactionDetailRetrieved state arrives; until then the WebView loads
    // this empty content.
    var html by remember { mutableStateOf("") }
    val context = LocalContext.current
    // Center alignment places the spinner over the middle of the list.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.bg_white_color)),
        contentAlignment = Alignment.Center
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp)
        ) {

            item {
                // The factory creates the WebView once; the update lambda runs after creation and
                // again whenever html changes, loading the markup with no base URL and no history
                // URL.
                AndroidView(factory = { WebView(context) }) { webView ->
                    webView.loadDataWithBaseURL(
                        null,
                        html,
                        "text/html",
                        "utf-8",
                        null
                    )
                }
            }

        }
        // The subject is copied into a local val so smart casts work on the delegated property.
        when (val state = uiState) {

            TransactionDetailState.Idle -> Unit

            TransactionDetailState.Loading -> CircularProgressIndicator()

            is TransactionDetailState.ErrorWithMessage ->
                if (showDialog) {
                    // onConfirm is the only path that clears showDialog, hiding the dialog.
                    MCCommonGeneralErrorDialog(
                        message = state.message,
                        onConfirm = { showDialog = false },
                    )
                }

            is TransactionDetailState.TransactionDetailRetrieved -> {
                // Written during composition; mutableStateOf compares values by equality, so only
                // a changed string schedules another recomposition and reload.
                html = state.transactionContext
            }

            else -> Unit
        }


    }
}
