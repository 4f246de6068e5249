/*
 * Shows a contract's operation history with Compose. HistoryOperationsContractScreen collects the
 * view model's state and picks one view for it: an error dialog, a progress indicator or a
 * scrolling list. Each list row is a ContractOperationItem card that reports clicks to the caller
 * with that operation's id. On first composition the screen runs its display and tracking
 * callbacks once, in that order.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.lifeinsurance.infrastructure.history.HistoryOperationContractUiState
import fr.lorveto.lifeinsurance.infrastructure.history.HistoryOperationsContractViewModel
import fr.lorveto.lifeinsurance.infrastructure.history.OperationContractDisplayModel
import net.norvemex.mescomptes.R

/**
 * Builds one operation card. The title is always shown, while amounts and status appear only when
 * they are non-null, so a model with only a title gives a one-line card.
 */
@Composable
fun ContractOperationItem(
    modifier: Modifier = Modifier,
    operationContract: OperationContractDisplayModel,
    displayOperationDetail: () -> Unit
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            .clickable(onClick = displayOperationDetail),
        shape = RoundedCornerShape(4.dp),
        elevation = 8.dp,
        backgroundColor = colorResource(R.color.white)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
        ) {

            Text(
                text = operationContract.title,
                style = LegacyTextStyles.ibototoRegularText(),
                color = colorResource(id = R.color.mineShaft)
            )

            // The gross amount is shown as given, already formatted, and the line is skipped when
            // null.
            operationContract.grossAmount?.let { grossAmount ->
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = grossAmount,
                    style = AppTheme.primaryText(),
                    color = colorResource(id = R.color.doveGray)
                )
            }

            // The net amount gets only 4 dp of top padding, so it sits closer under the gross
            // amount than the gross amount sits under the title.
            operationContract.netAmount?.let { netAmount ->
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = netAmount,
                    style = AppTheme.primaryText(),
                    color = colorResource(id = R.color.doveGray)
                )
            }

            // colorStatus is read only inside this branch, so it matters only when a status label
            // exists.
            operationContract.status?.let { status ->
                Row(
                    modifier = Modifier.padding(top = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 6 dp dot clipped to a circle, tinted with the same resource as the status
                    // text so both match.
                    Box(
                        modifier = Modifier
                            .size(6.dp)
                            .clip(CircleShape)
                            .background(colorResource(operationContract.colorStatus))
                    )

                    Text(
                        modifier = Modifier.padding(start = 8.dp),
                        text = status,
                        style = AppTheme.highGrey(),
                        color = colorResource(operationContract.colorStatus),
                    )
                }
            }
        }
    }
}


@Composable
internal fun HistoryOperationsContractScreen(
    historyOperationsContractViewModel: HistoryOperationsContractViewModel,
    displayHistory: () -> Unit,
    trackHistoryScreen: () -> Unit,
    onHistoryOperationItemClick: (String) -> Unit
) {
    // Keyed on Unit, so it runs once when the screen enters composition and not on recomposition.
    // displayHistory is invoked before trackHistoryScreen.
    LaunchedEffect(Unit) {
        displayHistory.invoke()
        trackHistoryScreen.invoke()
    }

    // collectAsState recomposes this when on every new state value, swapping the whole view.
    when (val uiState = historyOperationsContractViewModel.state.collectAsState().value) {
        is HistoryOperationContractUiState.NoContractUiState -> {
            // A missing contract shows the general error dialog instead of a list.
            MCCommonGeneralErrorDialog()
        }
        is HistoryOperationContractUiState.InitialContractUiState -> {
            MCCircularProgressIndicator()
        }
        is HistoryOperationContractUiState.ContractOperationUiState -> {
            Column(
                modifier = Modifier.fillMaxSize()
                    .padding(top = 16.dp)
            ) {
                LazyColumn {
                    // Each row's click lambda captures its own operation's id, so the callback
                    // gets the tapped item's id.
                    items(uiState.historyOperationContractDisplayModel.operations) { operationContract ->
                        ContractOperationItem(
                            operationContract = operationContract,
                            displayOperationDetail = { onHistoryOperationItemClick.invoke(operationContract.id) }
                        )
                    }
                }
            }
        }
        else -> Unit
    }
}
