/*
 * Shows the details of one history operation as a list of label and value rows.
 * HistoryOperationDetailsScreen reads the view model's detailsState flow and, on each new state,
 * shows an error dialog, a loading spinner or the HistoryOperationDetailsView list. That list
 * draws one HistoryOperationDetailsItem per display model on white rows over a grey background,
 * with dividers between rows. The close button and the error dialog's confirm action both call the
 * same onBackClicked callback.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.lifeinsurance.infrastructure.history.DetailsHistoryOperationUiState
import fr.lorveto.lifeinsurance.infrastructure.history.HistoryOperationDisplayModel
import fr.lorveto.lifeinsurance.infrastructure.history.HistoryOperationsContractViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

@Composable
fun HistoryOperationDetailsItem(historyOperationDisplayModel: HistoryOperationDisplayModel) {
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = historyOperationDisplayModel.label,
            color = colorResource(R.color.doveGray),
            style = AppTheme.typography.bodyMedium
        )

        // The weighted Spacer takes all the width left over, which pushes the name against the
        // right edge even when the label is short.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = historyOperationDisplayModel.name,
            color = colorResource(R.color.mineShaft),
            textAlign = TextAlign.End,
            style = LegacyTextStyles.body()
        )
    }
}

@Composable
fun HistoryOperationDetailsScreen(
    historyOperationsContractViewModel: HistoryOperationsContractViewModel,
    onBackClicked: () -> Unit,
) {
    ScreenContent(
        title = stringResource(id = R.string.life_insurance_operation_detail),
        navigationItem = NavigationItem.CloseButton,
        onNavigationClick = {
            onBackClicked()
        }
    ) {
        // collectAsState subscribes to the flow, so each state the view model emits recomposes
        // this block and picks the branch again.
        when (val state = historyOperationsContractViewModel.detailsState.collectAsState().value) {
            DetailsHistoryOperationUiState.NoDetailsUiState -> {
                // Confirming the dialog leaves the screen the same way the close button does.
                MCCommonGeneralErrorDialog(onConfirm = onBackClicked)
            }
            DetailsHistoryOperationUiState.InitialDetailsUiState -> {
                CircularProgressIndicator()
            }
            is DetailsHistoryOperationUiState.LoadedDetailsUiState -> {
                HistoryOperationDetailsView(historyOperationDisplayModels = state.historyOperationDisplayModels)
            }
            else -> {}
        }
    }
}

@Composable
fun HistoryOperationDetailsView(historyOperationDisplayModels: List<HistoryOperationDisplayModel>) {

    // The background comes before the padding in the chain, so the grey also fills the 16dp top
    // and 40dp bottom padding.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.lightGrey))
            .padding(top = 16.dp, bottom = 40.dp)
    ) {
        // contentType returns null for every item, so all rows share one content type when Compose
        // reuses them.
        itemsIndexed(historyOperationDisplayModels, contentType = {_,_ -> null}) { index: Int, item: HistoryOperationDisplayModel ->
            Column(
                modifier = Modifier
                    .background(colorResource(id = R.color.white))
                    .padding(horizontal = 16.dp)
            ) {
                HistoryOperationDetailsItem(item)
                // A divider follows every row except the last. With three models, rows 0 and 1 get
                // a divider and row 2 (lastIndex) does not. An empty list draws no rows.
                if (index < historyOperationDisplayModels.lastIndex) {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = colorResource(id = R.color.lightGrey)
                    )
                }
            }
        }
    }
}
