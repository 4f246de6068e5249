/*
 * Renders the detail screen for one Rib. It obtains a RibDetailViewModel through daggerViewModel,
 * asks it to load the detail for rib.cryptedIban, and draws rows from the success state's
 * displayModel. Each row composable receives the clipboard and the screen's SnackbarHostState,
 * copies its value when tapped and shows a long dismissive snackbar naming the copied field. The
 * share button and download link call the view model, and their results come back through the
 * pdfState and ribState flows collected here. A success value in either flow launches a system
 * intent for the file's Uri and MIME type, then calls onRibShared or onRibOpened.
 */
package net.norvemex.mescomptes.newmc.sharerib

import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.utils.daggerViewModel
import fr.lorveto.designsystem.components.buttons.ButtonsComponent
import fr.lorveto.designsystem.components.dataitem.DataItemComponent
import fr.lorveto.designsystem.components.iconbuttons.IconButtonComponent
import fr.lorveto.designsystem.components.links.LinksComponent
import fr.lorveto.designsystem.components.snackbars.SnackbarComponent
import fr.lorveto.designsystem.components.snackbars.SnackbarComponentStyle
import fr.lorveto.designsystem.components.snackbars.SnackbarDuration
import fr.lorveto.designsystem.components.snackbars.BaseSnackbarVisuals
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.sharerib.detail.presentation.DownloadRibUiState
import fr.lorveto.sharerib.detail.presentation.RibDetailUiState
import fr.lorveto.sharerib.detail.presentation.RibDetailViewModel
import fr.lorveto.sharerib.detail.presentation.ShareRibUiState
import fr.lorveto.sharerib.domain.Rib
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * In the shown code, rib is used only for its cryptedIban, which goes to every view model call.
 * The displayed values come from the view model's state, not from rib itself.
 */
@Composable
internal fun ShareRibDetailScreenContent(rib: Rib, snackbarHostState: SnackbarHostState) {
    val context = LocalContext.current

    // The lambda builds a ShareRibDetailComponent on top of the app-wide main component from
    // AppComponentHolder and returns its ribDetailViewModel.
    val viewModel: RibDetailViewModel = daggerViewModel {
        ShareRibDetailComponent.builder().setMainComponent(AppComponentHolder.component).build().ribDetailViewModel
    }

    val clipboard = LocalClipboardManager.current
    // The three flows are collected as Compose state, so each new emission recomposes this
    // function and re-runs the when blocks below.
    val detailState by viewModel.uiState.collectAsState()
    val openEvent by viewModel.ribState.collectAsState()
    val shareEvent by viewModel.pdfState.collectAsState()

    // Because the key is Unit, the load runs once when this composable enters the composition, not
    // on every recomposition.
    LaunchedEffect(Unit) { viewModel.loadRibDetail(rib.cryptedIban) }

    // verticalScroll comes before padding in the chain, so the padding lies inside the scrolling
    // content and scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = GYTheme.colors.background
            )
            .verticalScroll(rememberScrollState())
            .padding(
                top = GYTheme.spacing.topPadding.dp,
                start = GYTheme.spacing.horizontalPadding.dp,
                end = GYTheme.spacing.horizontalPadding.dp,
                bottom = GYTheme.spacing.bottomPadding.dp
            )
    ) {
        // Only the success state draws anything. Loading and Empty leave the column blank.
        when (val state = detailState) {
            RibDetailUiState.Loading -> {}
            is RibDetailUiState.RibDetailSuccessUiState -> {
                // Rows are drawn in this fixed order, and each one appears only if its field in
                // displayModel is non-null, so missing fields collapse. The first two take
                // snackbarHostState before clipboard, and the last three take them in the reverse
                // order.
                OwnerNameItem(state, snackbarHostState, clipboard)
                IbanItem(state, snackbarHostState, clipboard)
                BicNumberItem(state, clipboard, snackbarHostState)
                RibItem(state, clipboard, snackbarHostState)
                HousingItem(state, clipboard, snackbarHostState)

                Spacer(
                    Modifier.height(GYTheme.spacing.sectionSpacing.dp)
                )
                // Sharing and opening both start from the same cryptedIban. Their results arrive
                // later through pdfState and ribState, not as return values of these calls.
                ButtonsComponent.Primary(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.rib_detail_share_rib),
                    enabled = true,
                    onClick = { viewModel.downloadAndShareRibPdf(rib.cryptedIban) }
                )

                // The horizontal padding value is reused here as the vertical gap between the
                // button and the link.
                Spacer(
                    Modifier.height(GYTheme.spacing.horizontalPadding.dp)
                )

                LinksComponent.PrimaryLink(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    text = stringResource(id = R.string.rib_detail_download_rib),
                    enabled = true,
                    onClick = {
                        viewModel.downloadAndOpenRibPdf(rib.cryptedIban)
                    }
                )

                // The viewer is started once from an effect keyed on the success state, which is
                // then marked handled, so neither a later recomposition nor a recreated screen
                // starts the viewer activity again for the same file.
                when (val event = openEvent) {
                    DownloadRibUiState.DownloadRibIdleUiState -> {}

                    is DownloadRibUiState.DownloadRibSuccessUiState -> LaunchedEffect(event) {
                        // event.path becomes the intent's data Uri and event.content its MIME
                        // type. FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read that
                        // Uri through this intent.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(event.path, event.content)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // Only open the file when an installed app can display it
                        val resolvedActivity = context.packageManager
                            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                        // When the query returns no activity, the intent is skipped. onRibOpened
                        // still runs below either way, so the event is consumed whether or not a
                        // viewer was found.
                        if (resolvedActivity.isNotEmpty()) {
                            context.startActivity(intent)
                        }
                        viewModel.onRibOpened()
                    }

                    // Neither error state of the two result flows produces any UI in this
                    // function.
                    DownloadRibUiState.DownloadRibErrorUiState -> {}
                }

                // As with the download result, the chooser is started once from an effect keyed on
                // ShareRibSuccessUiState, which is then marked handled.
                when (val event = shareEvent) {
                    ShareRibUiState.ShareRibIdleUiState -> {}

                    is ShareRibUiState.ShareRibSuccessUiState -> LaunchedEffect(event) {

                        // For ACTION_SEND the file travels in EXTRA_STREAM rather than in the
                        // intent data, and its MIME type is set separately from event.content.
                        val intent = Intent()
                            .setAction(Intent.ACTION_SEND)
                            .putExtra(Intent.EXTRA_STREAM, event.path)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.setType(event.content)
                        // createChooser with a null title shows the system chooser with its
                        // default heading, so the user picks the target app each time.
                        context.startActivity(Intent.createChooser(intent, null))
                        // onRibShared runs as soon as the chooser is started, not after the user
                        // has finished sharing.
                        viewModel.onRibShared()
                    }

                    ShareRibUiState.ShareRibErrorUiState -> {}

                }
            }
            RibDetailUiState.Empty -> {}
        }

    }
}

/**
 * Shows the housing row only when displayModel.housingAgency is non-null. Unlike the other items it adds
 * no spacer after its divider, because it comes last in the list.
 */
@Composable
private fun HousingItem(
    detailState: RibDetailUiState.RibDetailSuccessUiState,
    clipboard: ClipboardManager,
    snackbarHostState: SnackbarHostState
) {
    // The remembered scope is tied to this composable's place in the composition. The snackbar
    // coroutine launched from onClick uses it because showing a snackbar suspends.
    val coroutineScope = rememberCoroutineScope()
    // The divider is also inside this let block, so when housingAgency is null neither the row nor
    // its separator is drawn.
    detailState.displayModel.housingAgency?.let { housing ->
        val agencyLabelForDescription = stringResource(R.string.rib_detail_agency_label)

        // The label is read once and used both as the row label and as the format argument of
        // rib_detail_snackbar_copied, so the snackbar names the field that was copied.
        // stringResource is composable, which is why the message is resolved in the iconActions
        // slot. The onClick lambda is not composable and can only capture the finished string.
        DataItemComponent.dataItem(
            label = agencyLabelForDescription,
            value = housing,
            iconActions = {
                val message = stringResource(R.string.rib_detail_snackbar_copied,
                    agencyLabelForDescription)
                IconButtonComponent.Brand(
                    iconRes = R.drawable.ic_action_copy,
                    enabled = true,
                    onClick = {
                        val copiedMessage = BaseSnackbarVisuals.Dismissive(
                            customDuration = SnackbarDuration.LONG,
                            state = SnackbarComponentStyle.DEFAULT,
                            icon = R.drawable.feedback_snackbar_x_icon_default,
                            paragraph = message
                        )
                        clipboard.setText(AnnotatedString(housing))
                        SnackbarComponent.showSnackbar(coroutineScope, snackbarHostState, copiedMessage)
                    }
                )
            }
        )
        Divider(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
        )
    }
}

/**
 * Shows the IBAN row only when displayModel.iban is non-null. Tapping the copy icon puts the iban
 * string itself on the clipboard and shows a snackbar built from the IBAN label.
 */
@Composable
private fun IbanItem(
    detailState: RibDetailUiState.RibDetailSuccessUiState,
    snackbarHostState: SnackbarHostState,
    clipboard: ClipboardManager
) {
    val coroutineScope = rememberCoroutineScope()
    detailState.displayModel.iban?.let { iban ->
        val ibanLabelForDescription = stringResource(R.string.rib_detail_iban_label)
        // Inside onClick the clipboard is written first, then the snackbar is shown. A fresh
        // Dismissive visuals value with LONG duration and DEFAULT style is built on every tap.
        DataItemComponent.dataItem(
            label = stringResource(R.string.rib_detail_iban_label),
            value = iban,
            iconActions = {
                val message = stringResource(R.string.rib_detail_snackbar_copied,
                    ibanLabelForDescription)
                IconButtonComponent.Brand(
                    iconRes = R.drawable.ic_action_copy,
                    enabled = true,
                    onClick = {
                        val copiedMessage = BaseSnackbarVisuals.Dismissive(
                            customDuration = SnackbarDuration.LONG,
                            state = SnackbarComponentStyle.DEFAULT,
                            icon = R.drawable.feedback_snackbar_x_icon_default,
                            paragraph = message
                        )
                        clipboard.setText(AnnotatedString(iban))
                        SnackbarComponent.showSnackbar(coroutineScope, snackbarHostState, copiedMessage)
                    }
                )
            }
        )
        Divider(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
        )

        // The itemSpacing after the divider separates this row from the next one.
        Spacer(
            Modifier.height(GYTheme.spacing.itemSpacing.dp)
        )
    }
}

/**
 * Shows the BIC row only when displayModel.bicNumber is non-null, with the same copy-and-snackbar
 * behaviour as the other rows.
 */
@Composable
private fun BicNumberItem(
    detailState: RibDetailUiState.RibDetailSuccessUiState,
    clipboard: ClipboardManager,
    snackbarHostState: SnackbarHostState
) {
    val coroutineScope = rememberCoroutineScope()
    detailState.displayModel.bicNumber?.let { bic ->
        val bicLabelForDescription = stringResource(R.string.rib_detail_bic_label)
        // accessibilityMessage is the same formatted string the other rows call message. Here it
        // is used only as the snackbar paragraph.
        DataItemComponent.dataItem(
            label = bicLabelForDescription,
            value = bic,
            iconActions = {
                val accessibilityMessage = stringResource(R.string.rib_detail_snackbar_copied,
                    bicLabelForDescription)
                IconButtonComponent.Brand(
                    iconRes = R.drawable.ic_action_copy,
                    enabled = true,
                    onClick = {
                        val copiedMessage = BaseSnackbarVisuals.Dismissive(
                            customDuration = SnackbarDuration.LONG,
                            state = SnackbarComponentStyle.DEFAULT,
                            icon = R.drawable.feedback_snackbar_x_icon_default,
                            paragraph = accessibilityMessage
                        )
                        clipboard.setText(AnnotatedString(bic))
                        SnackbarComponent.showSnackbar(coroutineScope, snackbarHostState, copiedMessage)
                    }
                )
            }
        )
        Divider(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
        )

        Spacer(
            Modifier.height(GYTheme.spacing.itemSpacing.dp)
        )
    }
}

/**
 * Shows the owner name row only when displayModel.accountOwnerName is non-null. It is the first row in
 * the list.
 */
@Composable
private fun OwnerNameItem(
    detailState: RibDetailUiState.RibDetailSuccessUiState,
    snackbarHostState: SnackbarHostState,
    clipboard: ClipboardManager
) {
    val coroutineScope = rememberCoroutineScope()
    // Although it is first, this row ends with the same divider and spacer as the middle rows, so
    // the gap before the IBAN row matches the other gaps.
    detailState.displayModel.accountOwnerName?.let { ownerName ->
        val ownerNameLabelForDescription = stringResource(R.string.rib_detail_owner_name_label)
        DataItemComponent.dataItem(
            label = ownerNameLabelForDescription,
            value = ownerName,
            iconActions = {
                val message = stringResource(R.string.rib_detail_snackbar_copied,
                    ownerNameLabelForDescription)
                IconButtonComponent.Brand(
                    iconRes = R.drawable.ic_action_copy,
                    enabled = true,
                    onClick = {
                        val copiedMessage = BaseSnackbarVisuals.Dismissive(
                            customDuration = SnackbarDuration.LONG,
                            state = SnackbarComponentStyle.DEFAULT,
                            icon = R.drawable.feedback_snackbar_x_icon_default,
                            paragraph = message
                        )
                        clipboard.setText(AnnotatedString(ownerName))
                        SnackbarComponent.showSnackbar(coroutineScope, snackbarHostState, copiedMessage)
                    }
                )
            }
        )
        Divider(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
        )

        Spacer(
            Modifier.height(GYTheme.spacing.itemSpacing.dp)
        )
    }
}

/**
 * Shows the RIB section only when displayModel.fullRib is non-null. The four sub-fields are each drawn
 * only if present, but the copy button always copies the whole rib string.
 */
@Composable
private fun RibItem(
    detailState: RibDetailUiState.RibDetailSuccessUiState,
    clipboard: ClipboardManager,
    snackbarHostState: SnackbarHostState
) {
    val coroutineScope = rememberCoroutineScope()
    detailState.displayModel.fullRib?.let { rib ->
        val ribLabelForDescription = stringResource(R.string.rib_detail_rib_label)
        // Unlike the other rows, this section is not a DataItemComponent. It draws its own title
        // Text and a two-column grid, with a single copy button beside the grid.
        Text(
            text = ribLabelForDescription,
            style = GYTheme.typography.title,
            color = GYTheme.colors.textSecondary
        )

        Spacer(
            Modifier.height(GYTheme.spacing.itemSpacing.dp)
        )
        // The grid sits in a weight(1f) column, which takes all the width the copy button leaves
        // free. The button is centred vertically against the grid.
        Row(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.weight(1f)) {
                Row {
                    // Two columns of weight 0.5f split the grid width evenly. The left column
                    // holds bank code, then rib key, and the right holds agency code, then
                    // accountNumber. For example, a 300dp-wide grid gives each column 150dp.
                    Column(modifier = Modifier.weight(0.5f)) {
                        detailState.displayModel.bankCode?.let {
                            RibDetailItem(
                                stringResource(R.string.rib_detail_bank_code),
                                it
                            )

                            // The spacer sits inside the let, so when bankCode is null the rib key
                            // moves to the top of the left column with no gap above it.
                            Spacer(
                                Modifier.height(GYTheme.spacing.itemSpacing.dp)
                            )
                        }

                        detailState.displayModel.ribKey?.let {
                            RibDetailItem(stringResource(R.string.rib_detail_rib_key), it)
                        }

                    }
                    Column(modifier = Modifier.weight(0.5f)) {
                        detailState.displayModel.agencyCode?.let {
                            RibDetailItem(
                                label = stringResource(R.string.rib_detail_agency_code),
                                value = it
                            )

                            // Same rule as on the left: without agencyCode, the value below it
                            // rises to the top with no spacer.
                            Spacer(
                                Modifier.height(GYTheme.spacing.itemSpacing.dp)
                            )
                        }

                        detailState.displayModel.accountNumber?.let {
                            RibDetailItem(stringResource(R.string.rib_detail_rib_key), it)
                        }
                    }
                }
            }
            // The message is resolved here in the Row scope, outside onClick, for the same
            // composable-call reason as in the other rows.
            val message = stringResource(R.string.rib_detail_snackbar_copied, ribLabelForDescription)
            // align(CenterVertically) is available because the button is a direct child of the
            // outer Row.
            IconButtonComponent.Brand(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                iconRes = R.drawable.ic_action_copy,
                enabled = true,
                onClick = {
                    val copiedMessage = BaseSnackbarVisuals.Dismissive(
                        customDuration = SnackbarDuration.LONG,
                        state = SnackbarComponentStyle.DEFAULT,
                        icon = R.drawable.feedback_snackbar_x_icon_default,
                        paragraph = message
                    )
                    clipboard.setText(AnnotatedString(rib))
                    SnackbarComponent.showSnackbar(coroutineScope, snackbarHostState, copiedMessage)
                }
            )
        }
        // The spacer, divider, spacer sequence puts space on both sides of this section's divider.
        // The data rows instead place their divider directly under the item.
        Spacer(
            Modifier.height(GYTheme.spacing.itemSpacing.dp)
        )
        Divider(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
        )
        Spacer(
            Modifier.height(GYTheme.spacing.itemSpacing.dp)
        )
    }
}

/**
 * Draws a label above its value with labelSpacing between them. It emits no container of its own,
 * so both Texts land in the caller's Column and stack vertically there.
 */
@Composable
private fun RibDetailItem(
    label: String,
    value: String
) {
    Text(
        text = label,
        color = GYTheme.colors.textSecondary,
        style = GYTheme.typography.label
    )

    Spacer(
        Modifier.height(GYTheme.spacing.labelSpacing.dp)
    )
    // The value uses the body style and the theme's default text colour. Only the label is tinted
    // textSecondary.
    Text(
        text = value,
        style = GYTheme.typography.body
    )
}
