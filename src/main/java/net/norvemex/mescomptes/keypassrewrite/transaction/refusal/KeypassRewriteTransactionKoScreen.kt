/*
 * Shows the screen for a refused transaction. A view-model-backed wrapper sends the
 * TransactionKoReason and an optional title to TransactionConfirmationViewModel once, shows a
 * spinner while the state is Initial, and then draws a stateless layout from the Ready state's
 * texts. The layout puts an icon chosen by getReasonIcon above an uppercased title, a subtitle and
 * a finish button that calls back to the caller. koReason takes two paths: it goes into the view
 * model for the texts and straight into the layout for the icon.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.refusal

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionKoReason
import fr.lorveto.keypass.rewrite.viewmodel.transaction.validate.TransactionConfirmationViewModel
import fr.lorveto.keypass.rewrite.viewmodel.transaction.validate.ValidationState2
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Wrapper that owns the view model and picks what to draw from its state; the title argument may
 * be null and reaches the screen only through the view model.
 */
@Composable
fun KeypassRewriteTransactionKoScreen(
    modifier: Modifier = Modifier,
    koReason: TransactionKoReason,
    title: String? = null,
    onTerminateClicked: () -> Unit,
) {
    // The factory builds the view model from a fresh Dagger component only when no instance exists
    // yet for this owner; later recompositions reuse the stored one, so the component is not
    // rebuilt each frame.
    // The view model belongs to the screen's activity (lifecycle-viewmodel-compose's viewModel() is not in the build).
    val owner = LocalContext.current as ViewModelStoreOwner
    val viewModel: TransactionConfirmationViewModel = remember(owner) { ViewModelProvider(
        owner,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored and validateViewModel is returned for any request; the
                // cast to T holds only because the provider below asks for
                // TransactionConfirmationViewModel.
                return DaggerKoActivityComponent
                    .builder()
                    .appComponent(AppComponentHolder.component)
                    .build()
                    .validateViewModel as T
            }
        }
    )[TransactionConfirmationViewModel::class.java] }

    // Keyed on Unit, so this runs once when the screen enters composition; later changes to
    // koReason or title during recomposition are not sent to the view model again.
    LaunchedEffect(Unit) {
        viewModel.showKoReason(koReason, title)
    }

    // Each new state emitted by the view model recomposes the when below.
    val uiState by viewModel.state.collectAsState()

    // Binding the state to a local val lets the Ready branch smart-cast and read its title and
    // subTitle.
    when (val state = uiState) {
        ValidationState2.Initial -> {
            // Loading
            MCCircularProgressIndicator()
        }
        is ValidationState2.Ready -> {
            // Both texts come from the view model state, not from the title parameter, while the
            // icon still uses the koReason argument directly.
            KeypassRewriteTransactionKoScreenContent(
                modifier = modifier,
                koReason = koReason,
                title = state.title,
                subtitle = state.subTitle,
                onTerminateClicked = onTerminateClicked
            )
        }
    }
}

@Composable
fun KeypassRewriteTransactionKoScreenContent(
    modifier: Modifier = Modifier,
    koReason: TransactionKoReason,
    title: String,
    subtitle: String,
    onTerminateClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.white))
    ) {
        // With weight(1f), this column takes all the height left after the button is measured, so
        // the button stays at the bottom of the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(top = 138.dp)
                .weight(1f)
        ) {
            // A null contentDescription keeps the icon out of accessibility output; the title text
            // carries the meaning.
            Icon(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .size(72.dp),
                painter = painterResource(id = getReasonIcon(koReason)),
                contentDescription = null,
                tint = colorResource(id = R.color.pureGrey)
            )

            // Kotlin's String.uppercase() uses invariant locale rules, so the result does not
            // depend on the device language.
            Text(
                text = title.uppercase(),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                color = colorResource(id = R.color.doveGray),
                textAlign = TextAlign.Center,
                style = LegacyTextStyles.mainTitle
            )
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(),
                color = colorResource(id = R.color.black),
                textAlign = TextAlign.Center,
                style = AppTheme.smallBody2
            )
        }

        // Aligned centrally inside the outer column, with 40dp of space above and below.
        MCButtons.PrimaryButton(modifier = Modifier
            .padding(vertical = 40.dp)
            .align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.button_finish),
            onClick = onTerminateClicked
        )
    }
}

@DrawableRes
fun getReasonIcon(koReason: TransactionKoReason): Int {
    // As an expression over an enum, this when must cover every TransactionKoReason, so adding a
    // reason requires an icon here; TECHNICAL_ERROR and CANCELED share one drawable.
    return when (koReason) {
        TransactionKoReason.TECHNICAL_ERROR,
        TransactionKoReason.CANCELED -> R.drawable.ic_rounded_close_grey
        TransactionKoReason.TIMEOUT -> R.drawable.ic_time
    }
}
