/*
 * Compose UI for an assistance detail screen, driven by four state flows from
 * AssistanceDetailViewModel: detail, contact, navigation and dialog.
 * AssistanceDetailStateLessScreen collects them and wraps the whole screen in
 * AssistanceDetailBottomSheet. The navigation state decides whether the modal sheet is shown and
 * what it holds: the static contact panel, a list of options, or the call sheet. Hiding the sheet
 * sends the user back through viewModel::clearNavigation. In the screen body, the detail state
 * draws a header and action cards, and the contact state draws one card per channel. Channel taps
 * go through handleChannelClick, which picks between showChannel, a pending action, or the outer
 * callback, and an error dialog appears whenever the detail or contact state is Empty.
 */
package net.norvemex.mescomptes.assistance.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.lorveto.assistance.detail.infrastructure.AssistanceChannelDisplayModel
import fr.lorveto.assistance.detail.infrastructure.AssistanceChannelType
import fr.lorveto.assistance.detail.infrastructure.AssistanceContactAvailability
import fr.lorveto.assistance.detail.infrastructure.AssistanceContactDisplayModel
import fr.lorveto.assistance.detail.infrastructure.AssistanceContactUiState
import fr.lorveto.assistance.detail.infrastructure.AssistanceDetailActionsDisplayModel
import fr.lorveto.assistance.detail.infrastructure.AssistanceDetailMultiChoiceBottomSheetDisplayModel
import fr.lorveto.assistance.detail.infrastructure.AssistanceDetailNavigationUiState
import fr.lorveto.assistance.detail.infrastructure.AssistanceDetailUiState
import fr.lorveto.assistance.detail.infrastructure.AssistanceDetailViewModel
import fr.lorveto.assistance.detail.infrastructure.ContactOption
import fr.lorveto.assistance.detail.infrastructure.TriggerActionUiState
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.TextWithTrailingIcon
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.LegacyBodyTextStyles
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem
import kotlinx.coroutines.launch

/**
 * Centres the progress indicator across the full width. The screen uses it for the Loading detail
 * state and for both the Loading and Empty contact states.
 */
@Composable
fun AssistanceCategoryDetailLoader(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        MCCircularProgressIndicator()
    }
}

/**
 * Sheet body for the multi-choice state. The title and subtitle are drawn only when non-null. The
 * 12dp spacer is emitted together with the subtitle, so there is no extra gap when it is missing.
 * The option list is drawn whole, in the order given.
 */
@Composable
fun AssistanceDetailActionChoices(
    modifier: Modifier = Modifier,
    bottomSheetDisplayModel: AssistanceDetailMultiChoiceBottomSheetDisplayModel,
    onActionClick: (ContactOption, String) -> Unit,
    onCloseBottomSheet: () -> Unit,
) {
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(start = 20.dp, end = 20.dp, top = 16.dp)) {
        bottomSheetDisplayModel.title?.let {
            Text(text = it, style = LegacyTextStyles.subtitle, color = colorResource(R.color.mineShaft))
        }
        bottomSheetDisplayModel.subTitle?.let {
            Spacer(modifier = Modifier.height(12.dp))
            Text(text = it, style = LegacyBodyTextStyles.bodyLarge.copy(lineHeight = 24.sp), color = colorResource(R.color.textDark))
        }
        Spacer(modifier = Modifier.height(8.dp))
        bottomSheetDisplayModel.optionList.forEach {
            // The sheet is closed before the option is reported. In this screen, closing maps to
            // viewModel::clearNavigation, so the navigation state is cleared before onActionClick
            // runs. The option's own title is passed as the second argument.
            TextButton(onClick = {
                onCloseBottomSheet()
                onActionClick(it, it.title)
            }, contentPadding = PaddingValues()) {
                Text(
                    it.title,
                    modifier = Modifier
                        .padding(vertical = 20.dp)
                        .fillMaxWidth(),
                    color = colorResource(R.color.doveGray),
                    style = LegacyBodyTextStyles.bodyLarge
                )
            }
        }
    }
}

/**
 * When shouldDisplayActions is false, nothing is emitted at all, not even the background column.
 */
@Composable
fun AssistanceDetailActions(
    modifier: Modifier = Modifier,
    displayModel: AssistanceDetailActionsDisplayModel,
    onActionClick: (ContactOption) -> Unit,
) {
    if (displayModel.shouldDisplayActions) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(colorResource(R.color.swansDown))
        ) {
            // An action is skipped, together with its trailing spacers, when its title is blank
            // and its description is null or blank. Any other action gets a clickable card that
            // reports that action.
            displayModel.actions.forEachIndexed { index, action ->
                if (action.title.isNotBlank() || !action.description.isNullOrBlank()) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .clickable { onActionClick(action) },
                        shape = RoundedCornerShape(4.dp),
                        backgroundColor = colorResource(R.color.bg_white_color)
                    ) {
                        Row(modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 14.dp),
                            verticalAlignment = Alignment.CenterVertically) {
                            Column(modifier = Modifier.weight(1f)) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Icon(painter = painterResource(id = R.drawable.ic_buoy), contentDescription = null, tint = colorResource(R.color.lightBlueGreen))
                                    Spacer(modifier = Modifier.width(8.dp))
                                    Text(text = action.title, style = LegacyTextStyles.subtitle, color = colorResource(R.color.mineShaft))
                                }
                                // A description that is non-null but blank is still drawn, with
                                // its 6dp spacer. Only null leaves it out.
                                action.description?.let {
                                    Spacer(modifier = Modifier.height(6.dp))
                                    Text(text = it, style = LegacyBodyTextStyles.body, color = colorResource(R.color.mineShaft))
                                }
                            }
                            // The arrow's content description is the action title, so
                            // accessibility services read the title for the arrow icon.
                            Icon(
                                imageVector = Icons.Filled.KeyboardArrowRight,
                                contentDescription = action.title,
                                tint = colorResource(R.color.slightlyGrey)
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(14.dp))
                    // The index is compared with the size of the unfiltered list. Example: with
                    // three actions where the last is blank, index 2 is skipped and index 1 is not
                    // equal to 2, so the extra 26dp bottom space is not added.
                    if (index == displayModel.actions.size - 1) {
                        Spacer(modifier = Modifier.height(26.dp))
                    }
                }
            }
        }
    }
}

/**
 * Wraps screenContent in a modal sheet whose content and visibility both follow
 * bottomSheetUiState. confirmValueChange calls onBottomSheetDismiss whenever a change to Hidden is
 * proposed. It always returns true, so no change is ever vetoed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AssistanceDetailBottomSheet(
    bottomSheetUiState: AssistanceDetailNavigationUiState,
    onBottomSheetDismiss: () -> Unit,
    onActionClick: (ContactOption, String) -> Unit,
    onChannelClick: (AssistanceChannelDisplayModel, String) -> Unit = { _, _ -> },
    screenTitle: String,
    screenContent: @Composable () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            if (it == ModalBottomSheetValue.Hidden) {
                onBottomSheetDismiss()
            }
            true
        },
    )
    val coroutineScope = rememberCoroutineScope()
    // The effect is keyed on the state's hash code. It restarts only when a new state has a
    // different hash, so a new state with the same hash code does not show or hide the sheet
    // again.
    LaunchedEffect(bottomSheetUiState.hashCode()) {
        coroutineScope.launch {
            // Only Loading (no navigation pending) hides the sheet; Empty (the contact
            // information), MultiChoice and CallSheet all open it.
            if (bottomSheetUiState == AssistanceDetailNavigationUiState.LoadingAssistanceDetailUiState) {
                sheetState.hide()
            } else {
                sheetState.show()
            }
        }
    }

    // screenContent is drawn beneath, and sheetContent is drawn in the sheet above it, with the
    // visibility that sheetState controls.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Box(modifier = Modifier.defaultMinSize(minHeight = 24.dp)) {
                // This when has no else branch, so each navigation state must have a branch here.
                when (bottomSheetUiState) {
                    AssistanceDetailNavigationUiState.EmptyAssistanceDetailUiState -> {
                        // The Empty state of the sheet shows the static contact information
                        // panel, whose close button dismisses the sheet.
                        AssistanceDetailContactInfo(onCloseClick = onBottomSheetDismiss)
                    }
                    // Loading draws nothing; the box's minimum height keeps the sheet content from
                    // having zero height.
                    AssistanceDetailNavigationUiState.LoadingAssistanceDetailUiState -> {}
                    is AssistanceDetailNavigationUiState.MultiChoiceAssistanceDetailBottomSheetUiState -> {
                        // Tapping an option closes the sheet through onBottomSheetDismiss and then
                        // reports the option, in that order.
                        AssistanceDetailActionChoices(
                            bottomSheetDisplayModel = bottomSheetUiState.displayModel,
                            onActionClick = onActionClick,
                            onCloseBottomSheet = onBottomSheetDismiss,
                        )
                    }
                    is AssistanceDetailNavigationUiState.CallBottomSheetUiState -> {
                        // screenTitle is the toolbar title remembered by the caller, so a tap in
                        // the call sheet reports the channel together with that title.
                        CallBottomSheet(assistanceChannelDisplayModel = bottomSheetUiState.assistanceChannelDisplayModel, title = screenTitle, onChannelClick = onChannelClick)
                    }
                }
            }
        },
        content = screenContent,
    )
}

/**
 * Shows an optional title, then an optional description, then one card per channel. The
 * description is plain text when isIconDescriptionNotVisible is true. Otherwise it gets a trailing
 * info icon, and both the text and the icon call onCloseClick. In this screen, onCloseClick is the
 * onBackClick of AssistanceDetailScreen, which the stateless screen sets to
 * viewModel::showLoading.
 */
@Composable
private fun AssistanceDetailContactArea(
    modifier: Modifier = Modifier,
    contactDisplayModel: AssistanceContactDisplayModel,
    onCloseClick:() -> Unit,
    onChannelClick: (AssistanceChannelDisplayModel) -> Unit,
) {
    Column(modifier = modifier
        .padding(horizontal = 16.dp, vertical = 32.dp)) {
        contactDisplayModel.titleContact?.let {
            Text(text = it, style = LegacyTextStyles.title(), color = colorResource(R.color.mineShaft))
        }
        contactDisplayModel.descriptionContact?.let {
            if (contactDisplayModel.isIconDescriptionNotVisible)
                Text(text = it, modifier = Modifier.padding(top = 8.dp), style = LegacyBodyTextStyles.body.copy(lineHeight = 19.sp), color = colorResource(R.color.mineShaft))
            else TextWithTrailingIcon(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable(onClick = onCloseClick),
                text = it,
                style = LegacyBodyTextStyles.body.copy(lineHeight = 19.sp),
                color = colorResource(R.color.mineShaft),
                icon = painterResource(id = R.drawable.ic_icon_infos),
                iconSize = 20.sp,
                onIconClick = onCloseClick
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Each card has 8dp of vertical padding, so adjacent channel cards end up 16dp apart, and
        // the first card sits 16dp below the description.
        contactDisplayModel.channelsContact.forEach {
            AssistanceDetailContactChannel(modifier = Modifier
                .padding(vertical = 8.dp), assistanceChannelDisplayModel = it, onClick = onChannelClick)
        }

    }
}

/**
 * A channel whose availability is CLOSE is drawn at 50% opacity and cannot be clicked. Every other
 * availability is fully opaque and clickable. The green dot appears only for OPEN, so a value that
 * is neither OPEN nor CLOSE is clickable but has no dot. The description row appears only when the
 * description is not blank.
 */
@Composable
fun AssistanceDetailContactChannel(
    modifier: Modifier = Modifier,
    assistanceChannelDisplayModel: AssistanceChannelDisplayModel,
    onClick: (AssistanceChannelDisplayModel) -> Unit,
) {
    val alpha = if(assistanceChannelDisplayModel.assistanceContactAvailable == AssistanceContactAvailability.CLOSE) 0.5f else 1.0f
    Card(
        modifier = modifier
            .fillMaxWidth()
            .alpha(alpha)
            .clickable(enabled = assistanceChannelDisplayModel.assistanceContactAvailable != AssistanceContactAvailability.CLOSE) {
                onClick(
                    assistanceChannelDisplayModel
                )
            },
        shape = RoundedCornerShape(4.dp),
        backgroundColor = colorResource(R.color.bg_white_color),
        elevation = 4.dp
    ) {
        Row(modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The icon is a drawable resource id taken from the display model.
            Image(
                painter = painterResource(id = assistanceChannelDisplayModel.icon),
                contentDescription = null,
                modifier = Modifier.padding(end = 12.dp),
            )
            Column(modifier = Modifier.weight(1f)) {
                Text(text = assistanceChannelDisplayModel.title, style = LegacyTextStyles.subtitle, color = colorResource(R.color.mineShaft))
                if (assistanceChannelDisplayModel.description.isNotBlank()) {
                    Row(modifier = Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                        if (assistanceChannelDisplayModel.assistanceContactAvailable == AssistanceContactAvailability.OPEN) {
                            Box(
                                modifier = Modifier
                                    .padding(end = 4.dp)
                                    .size(width = 6.dp, height = 6.dp)
                                    .clip(CircleShape)
                                    .background(colorResource(R.color.shamrockGreen))
                            )
                        }

                        Text(
                            text = assistanceChannelDisplayModel.description,
                            style = LegacyBodyTextStyles.body,
                            color = colorResource(R.color.darkGrey)
                        )
                    }
                }
            }
            Image(
                painter = painterResource(id = R.drawable.ic_right_arrow_grey),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(R.color.slightlyGrey))
            )
        }
    }
}

/**
 * Display-only row with no click handling. The description is always drawn, even when it is empty.
 */
@Composable
fun AssistanceDetailContactChannelInfo(
    modifier: Modifier = Modifier,
    channelName: String,
    channelDescription: String,
    channelIcon: Painter
) {
    Row(modifier = modifier.fillMaxWidth()) {
        Image(painter = channelIcon, contentDescription = null, modifier = Modifier.padding(end = 12.dp))
        Column(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)) {
            Text(text = channelName, style = LegacyTextStyles.subtitle, color = colorResource(R.color.mineShaft))
            Text(text = channelDescription, modifier = Modifier.padding(top = 4.dp), style = LegacyBodyTextStyles.body, color = colorResource(R.color.mineShaft))
        }
    }
}

/**
 * Fixed contact information panel, shown for the Empty navigation state. All of its text and icons
 * come from resources, so it does not depend on any view-model data. The 76dp bottom padding
 * leaves room below the last entry.
 */
@Composable
fun AssistanceDetailContactInfo(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
) {
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 76.dp)) {
        // clickable is applied before background and padding, so the touch area covers the grey
        // circle and its 8dp padding. align(Alignment.End) pushes the close button to the right
        // edge.
        Image(
            painter = painterResource(id = R.drawable.ic_close_white_24dp),
            contentDescription = stringResource(R.string.close),
            modifier = Modifier
                .clickable(onClick = onCloseClick)
                .background(colorResource(id = R.color.lightGrey), RoundedCornerShape(percent = 100))
                .padding(8.dp)
                .align(Alignment.End)
        )
        Text(text = stringResource(id = R.string.assistance_contact_infos_title), modifier = Modifier.padding(top = 16.dp), style = LegacyTextStyles.title(), color = colorResource(R.color.mineShaft))
        AssistanceDetailContactChannelInfo(
            modifier = Modifier.padding(top = 28.dp),
            channelName = stringResource(id = R.string.assistance_contact_infos_customer_service_title),
            channelDescription = stringResource(id = R.string.assistance_contact_infos_customer_service_description),
            channelIcon = painterResource(id = R.drawable.assistance_ic_call)
        )
        AssistanceDetailContactChannelInfo(
            modifier = Modifier.padding(top = 16.dp),
            channelName = stringResource(id = R.string.assistance_contact_infos_chat_title),
            channelDescription = stringResource(id = R.string.assistance_contact_infos_chat_description),
            channelIcon = painterResource(id = R.drawable.assistance_ic_chat)
        )
        AssistanceDetailContactChannelInfo(
            modifier = Modifier.padding(top = 16.dp),
            channelName = stringResource(id = R.string.assistance_contact_infos_deaf_title),
            channelDescription = stringResource(id = R.string.assistance_contact_infos_deaf_description),
            channelIcon = painterResource(id = R.drawable.assistance_ic_deaf)
        )
    }
}


/**
 * Header of the detail section, on the same background colour as the actions block below it. A
 * null description leaves the title alone, with no top padding added.
 */
@Composable
private fun AssistanceDetailHeader(
    modifier: Modifier = Modifier,
    title: String,
    description: String?,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.swansDown))
            .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 24.dp)
    ) {
        Text(
            text = title,
            style = LegacyTextStyles.title(),
            color = colorResource(R.color.mineShaft),
        )
        description?.let {
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = it,
                style = LegacyBodyTextStyles.body,
                color = colorResource(R.color.mineShaft),
            )
        }
    }
}

/**
 * Draws the detail section and then the contact section in a single vertically scrolling column,
 * so the header, actions, loaders and channel cards all scroll together.
 */
@Composable
private fun AssistanceDetailScreen(
    modifier: Modifier = Modifier,
    detailUiState: AssistanceDetailUiState,
    contactState: AssistanceContactUiState,
    onBackClick: () -> Unit,
    onChannelClick: (AssistanceChannelDisplayModel) -> Unit,
    onActionClick: (ContactOption, String) -> Unit,
) {
    Column(modifier = modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())) {
        // Besides the Filled case, only Loading draws anything here. Empty and any other state
        // leave the detail section blank.
        when (detailUiState) {
            is AssistanceDetailUiState.FilledAssistanceDetailUiState -> {
                // The header and actions appear when the detail is not hidden or when actions are
                // to be shown; with the detail hidden and no actions, both are left out.
                if (!detailUiState.subCategoryDisplayModel.shouldHideAssistanceDetail || detailUiState.actionsDisplayModel.shouldDisplayActions) {
                    AssistanceDetailHeader(modifier = modifier, title = detailUiState.subCategoryDisplayModel.detailTitle, description = detailUiState.subCategoryDisplayModel.detailDescription)
                    // Unlike the options sheet, which reports each option's own title, the action
                    // cards report the detail title as the second argument.
                    AssistanceDetailActions(displayModel = detailUiState.actionsDisplayModel, onActionClick = { action -> onActionClick(action, detailUiState.subCategoryDisplayModel.detailTitle) })
                }
            }
            // Loading shows a loader; Empty relies on the screen-level error dialog.
            AssistanceDetailUiState.Empty -> {}
            AssistanceDetailUiState.Loading ->
                AssistanceCategoryDetailLoader()
            else ->
                {}
        }
        // Empty contact data shows the same loader as Loading. The error dialog for Empty is drawn
        // separately by AssistanceDetailStateLessScreen.
        when (contactState) {
            is AssistanceContactUiState.FilledAssistanceContactUiState -> AssistanceDetailContactArea(contactDisplayModel = contactState.displayModel, onCloseClick = onBackClick, onChannelClick = onChannelClick)
            AssistanceContactUiState.LoadingAssistanceContactUiState,
            AssistanceContactUiState.EmptyAssistanceContactUiState -> AssistanceCategoryDetailLoader()
            else -> {}
        }
    }
}

/**
 * Collects the view model's detail, contact, navigation and dialog flows as Compose state. The
 * navigation state feeds the bottom sheet, and the others feed the screen body and the click
 * routing. onBackClick is used only for the toolbar's back button. onChannelClick receives
 * non-call channels together with the current toolbar title.
 */
@Composable
fun AssistanceDetailStateLessScreen(
    modifier: Modifier = Modifier,
    viewModel: AssistanceDetailViewModel,
    onBackClick: () -> Unit = { },
    onChannelClick: (AssistanceChannelDisplayModel, String) -> Unit = { _, _ -> },
    onActionClick: (ContactOption, String) -> Unit,
    trackScreen: (String) -> Unit
) {
    val detailState by viewModel.detailState.collectAsState()
    val contactState by viewModel.contactState.collectAsState()
    val navigationState by viewModel.navigationState.collectAsState()
    val dialogState by viewModel.dialogState.collectAsState()
    // Holds the last toolbar title seen in the Filled state. The sheet and the channel callback
    // read it outside the screenContent lambda. It starts as an empty string and is never reset,
    // so it keeps the old title if the detail later leaves the Filled state.
    var text by remember { mutableStateOf("") }
    AssistanceDetailBottomSheet(
        bottomSheetUiState = navigationState,
        onBottomSheetDismiss = viewModel::clearNavigation,
        onActionClick = onActionClick,
        onChannelClick = onChannelClick,
        screenTitle = text,
        screenContent = {
            val screenTitle = when (val state = detailState) {
                is AssistanceDetailUiState.FilledAssistanceDetailUiState -> {
                    // Keyed on Unit, so trackScreen runs once each time this branch enters
                    // composition. A later title change while the detail stays Filled is written
                    // to text but not tracked again.
                    LaunchedEffect(Unit) { trackScreen(state.subCategoryDisplayModel.toolbarTitle) }
                    text = state.subCategoryDisplayModel.toolbarTitle
                    state.subCategoryDisplayModel.toolbarTitle
                }
                // Empty and Loading both give an empty toolbar title. This when is used as an
                // expression and lists every detail state, so it needs no else branch.
                AssistanceDetailUiState.Empty,
                AssistanceDetailUiState.Loading -> ""
            }
            ScreenContent(
                modifier = modifier,
                navigationItem = NavigationItem.BackButton,
                title = screenTitle,
                onNavigationClick = onBackClick,
                content = {
                    AssistanceDetailScreen(
                        modifier = Modifier.fillMaxSize(),
                        detailUiState = detailState,
                        contactState = contactState,
                        onBackClick = viewModel::showLoading,
                        onChannelClick = { channel ->
                            handleChannelClick(
                                channel = channel,
                                triggerActionUiState = dialogState,
                                onChannelClick = { onChannelClick(it, text) },
                                onActionClick = onActionClick,
                                onCallChannelClick = { viewModel.showChannel(it) }
                            )
                        },
                        onActionClick = onActionClick
                    )
                }
            )
        }
    )

    // Drawn after the sheet layout, so the dialog shows over both the screen and the sheet
    // whenever either the detail or the contact state is Empty.
    if (detailState is AssistanceDetailUiState.Empty || contactState is AssistanceContactUiState.EmptyAssistanceContactUiState) {
        MCCommonGeneralErrorDialog()
    }
}

/**
 * Contents of the call sheet. It shows a fixed title, then a subtitle formatted with the channel's
 * action, or an empty string when the action is null. Only the subtitle row is clickable, and it
 * reports the channel together with the given title. The default callback does nothing.
 */
@Composable
fun CallBottomSheet(
    assistanceChannelDisplayModel: AssistanceChannelDisplayModel,
    title:String,
    onChannelClick: (AssistanceChannelDisplayModel, String) -> Unit = {_,_ ->}
) {
    Column {
        Text(text = stringResource(id = R.string.assistance_call_bottom_sheet_title), modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp), style = LegacyTextStyles.subtitle, color = colorResource(R.color.mineShaft))
        Text(text = stringResource(id = R.string.assistance_call_bottom_sheet_subtitle, assistanceChannelDisplayModel.action ?: ""),
             modifier = Modifier
            .fillMaxWidth()
            .clickable { onChannelClick(assistanceChannelDisplayModel, title) }
            .padding(horizontal = 24.dp, vertical = 16.dp), style = LegacyBodyTextStyles.bodyLarge, color = colorResource(R.color.textGrey))
    }
}

// Call channels open the call sheet, or run the pending action when one is set; other channels are forwarded directly.
private fun handleChannelClick(
    channel: AssistanceChannelDisplayModel,
    triggerActionUiState: TriggerActionUiState,
    onChannelClick: (AssistanceChannelDisplayModel) -> Unit,
    onActionClick: (ContactOption, String) -> Unit,
    onCallChannelClick: (AssistanceChannelDisplayModel) -> Unit,
) {
    // A call channel with no pending action is handed to onCallChannelClick, which the screen
    // wires to viewModel.showChannel to open the call sheet. With a pending action, that action
    // runs with its own title and the call sheet is not opened.
    if (channel.type == AssistanceChannelType.CALL) {
        when (triggerActionUiState) {
            TriggerActionUiState.NoActionUiState -> onCallChannelClick(channel)
            is TriggerActionUiState.TriggerActionOnPhoneClickedUiState -> onActionClick(triggerActionUiState.actionToTrigger, triggerActionUiState.actionToTrigger.title)
        }
    } else {
        // Any channel type other than CALL skips the dialog state entirely.
        onChannelClick(channel)
    }
}
