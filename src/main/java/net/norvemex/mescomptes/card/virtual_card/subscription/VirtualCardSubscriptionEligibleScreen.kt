/*
 * Builds the Compose screen where a user picks an account and a debit type for a virtual card
 * subscription and then continues. VirtualCardSubscriptionEligible wraps the content in a screen
 * scaffold with a back button and a stepper. It passes the display model to
 * VirtualCardSubscriptionChoicesStates and lays the ineligibility dialog over the content. The
 * state holder keeps two MutableState values seeded from the model and passes them down. The
 * radio-card lists write into those values, and the continue button reads both when it calls
 * onSubmit. A list with exactly one entry shows a read-only info block instead of radio cards. The
 * dialog's open flag uses the same seed-and-resync pattern and is kept apart from the selection.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.theme.LegacyBodyTextStyles
import fr.lorveto.compose.legacyui.theme.LegacyTypography
import fr.lorveto.compose.legacyui.utils.accentColor
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.DebitType
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.VirtualCardEligibleAccountDisplayModel
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.VirtualCardEligibleDebitTypeDisplayModel
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.VirtualCardEligibleDisplayModel
import java.util.Locale
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.composable.stepper.Stepper
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

/**
 * Holds the account and debit type selections across recompositions and passes them, with onSubmit
 * unchanged, to VirtualCardSubscriptionChoices. The default onSubmit ignores both arguments, so a
 * caller that omits it gets a continue button that does nothing.
 */
@Composable
fun VirtualCardSubscriptionChoicesStates(
    displayModel: VirtualCardEligibleDisplayModel,
    onSubmit: (debitType: DebitType, accountId: String) -> Unit = { _, _ -> }
) {
    // The state is seeded once from the model, then overwritten below only when the model's
    // selection changes, so a local pick survives recompositions.
    val debitType = remember { mutableStateOf(displayModel.selectedDebitType) }
    val accountId = remember { mutableStateOf(displayModel.selectedAccountId) }

    // Reassigning when the model value changes keeps the selection in sync with the model; without
    // it a changed selectedDebitType would be ignored because remember only runs its lambda once. A
    // user pick survives until the model's selection itself changes.
    LaunchedEffect(displayModel.selectedDebitType) { debitType.value = displayModel.selectedDebitType }
    LaunchedEffect(displayModel.selectedAccountId) { accountId.value = displayModel.selectedAccountId }

    // Arguments are positional here: accountId fills selectedAccount and debitType fills
    // selectedDebitType. Swapping them would not compile, because the two states have different
    // value types.
    VirtualCardSubscriptionChoices(displayModel, onSubmit, accountId, debitType)
}

/**
 * Lays out, top to bottom, the account section, the debit type section, the ceiling section and
 * the continue button in one scrolling column. The states belong to the caller; this function only
 * reads them and passes them to the lists that write them, and it never resets them.
 */
@Composable
fun VirtualCardSubscriptionChoices(
    displayModel: VirtualCardEligibleDisplayModel,
    onSubmit: (debitType: DebitType, accountId: String) -> Unit = { _, _ -> },
    selectedAccount: MutableState<String>,
    selectedDebitType: MutableState<DebitType>
) {
    // Continue is enabled only when the debit type is not EMPTY and the account id is not an empty
    // string. When a list has a single entry, nothing on screen writes that state, so the button's
    // enabled state then depends on the model already holding that selection.
    val isButtonEnabled = selectedDebitType.value != DebitType.EMPTY && selectedAccount.value.isNotEmpty()

    // rememberScrollState keeps the scroll offset across recompositions, so changing a selection
    // does not jump the list back to the top.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        //Account selection
        Text(
            text = displayModel.accountsChoiceTitle.uppercase(Locale.ROOT),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            color = colorResource(R.color.doveGray),
            style = LegacyTypography.sectionTitle
        )
        // A null description skips both the text and its 8dp vertical padding, so the gap below
        // the title then comes only from the next element.
        displayModel.accountsChoiceDescription?.let { description ->
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = colorResource(R.color.black),
                style = LegacyBodyTextStyles.body
            )
        }

        // Exactly one account gives a block that cannot be selected. Both zero and two or more
        // take the radio-list branch, so an empty list draws only the title and no cards.
        if (displayModel.accounts.size == 1) {
            // first() cannot throw here, because this branch only runs when the size is exactly 1.
            val account = displayModel.accounts.first()
            Spacer(modifier = Modifier.height(8.dp))
            VirtualCardSubscriptionSingleInfo(
                title = account.accountTitle,
                text = account.accountNumber,
                desc = account.associatedCards
            )
        } else {
            // Tapping an enabled card in this list writes that account's id into selectedAccount,
            // which in turn updates the button's enabled state above.
            VirtualCardSubscriptionEligibleAccount(
                accounts = displayModel.accounts,
                selectedValue = selectedAccount
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        //Debit type selection
        Text(
            text = displayModel.debitTypeTitle.uppercase(Locale.ROOT),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            color = colorResource(R.color.doveGray),
            style = LegacyTypography.sectionTitle
        )
        // Same rule as for accounts: one debit type is shown as fixed text, and zero or several go
        // to the selectable list.
        if (displayModel.debitTypes.size == 1) {
            val debitType = displayModel.debitTypes.first()
            Spacer(modifier = Modifier.height(8.dp))
            // No desc is passed, so the block shows only two lines, while the single-account block
            // can show three.
            VirtualCardSubscriptionSingleInfo(
                title = debitType.debitTypeTitle,
                text = debitType.debitTypeText
            )
        } else {
            VirtualCardSubscriptionEligibleDebit(
                debitTypes = displayModel.debitTypes,
                selectedValue = selectedDebitType
            )
        }

        //Max ceiling
        Spacer(modifier = Modifier.height(24.dp))
        // Uppercasing with Locale.ROOT makes the title independent of the device language, so
        // rules such as the Turkish dotted i do not change the letters.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            text = stringResource(R.string.virtual_card_subscription_eligible_ceiling_title).uppercase(Locale.ROOT),
            color = colorResource(R.color.doveGray),
            style = LegacyTypography.sectionTitle
        )
        Spacer(modifier = Modifier.height(8.dp))
        // ceilingAmount is a String shown as is, so any currency formatting must already be in the
        // model.
        VirtualCardSubscriptionSingleInfo(
            title = displayModel.ceilingAmount,
            text = stringResource(R.string.virtual_card_subscription_eligible_ceiling_max_days)
        )

        Spacer(modifier = Modifier.height(24.dp))
        // The lambda reads both state values at click time rather than at composition, so the
        // latest selection is submitted even if the lambda was created earlier.
        MCButtons.PrimaryButton(
            text = stringResource(R.string.virtual_card_subscription_eligible_continue),
            enabled = isButtonEnabled,
            onClick = { onSubmit(selectedDebitType.value, selectedAccount.value) }
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Keeps the open flag of the ineligibility dialog and passes it to IneligibleAccountAlertDialog,
 * which both reads and closes it.
 */
@Composable
fun IneligibleAccountAlertDialogState(displayModel: VirtualCardEligibleDisplayModel) {
    // Seeded once, then set back to the model value below only when that value changes; closing the
    // dialog lasts across recompositions while displayIneligibleAccountError stays the same.
    val openDialogState = remember { mutableStateOf(displayModel.displayIneligibleAccountError) }

    LaunchedEffect(displayModel.displayIneligibleAccountError) {
        openDialogState.value = displayModel.displayIneligibleAccountError
    }

    IneligibleAccountAlertDialog(openDialogState)
}

/**
 * Draws nothing while the flag is false. While it is true, it shows a title, a message and a close
 * label separated by dividers, all centred.
 */
@Composable
fun IneligibleAccountAlertDialog(openDialogState: MutableState<Boolean>) {

    // Both dismissing outside the dialog and the close label only flip this local state; the
    // display model is not told, and the dialog reopens only when the model flag changes to true
    // again.
    if (openDialogState.value) {
        // onDismissRequest runs on a back press or on a tap outside the dialog, and it sets the
        // same flag as the close label.
        Dialog(
            onDismissRequest = { openDialogState.value = false }
        ) {
            Surface(
                shape = RoundedCornerShape(4.dp),
                color = colorResource(R.color.white)
            ) {
                Column(
                    Modifier
                        .padding(0.dp)
                ) {
                    Text(
                        stringResource(R.string.virtual_card_accounts_or_debits_not_eligible_title),
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp, start = 16.dp, end = 16.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h6.copy(fontSize = 18.sp),
                        color = MaterialTheme.colors.primaryVariant
                    )

                    // Padding on the Divider applies on all sides, giving 16dp of space above and
                    // below the line as well as inset from the edges.
                    Divider(
                        Modifier
                            .padding(16.dp)
                    )

                    Text(
                        stringResource(R.string.virtual_card_accounts_or_debits_not_eligible),
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.subtitle2.copy(fontSize = 14.sp),
                        color = MaterialTheme.colors.primary
                    )

                    Divider(
                        Modifier
                            .padding(16.dp)
                    )

                    // The close label is a clickable Text, not a button. Its clickable modifier
                    // comes after the padding, so the tap area covers only the inner text box, not
                    // the bottom padding.
                    Text(
                        stringResource(R.string.alert_dialog_close_button_label),
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = 12.dp, start = 16.dp, end = 16.dp)
                            .clickable { openDialogState.value = false },
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.button.copy(fontSize = 17.sp)
                    )
                }
            }
        }
    }
}

/**
 * Draws one card per account in a radio-group style. A card counts as selected when its accountId
 * equals the state value by string equality, so two accounts with the same id would highlight
 * together.
 */
@Composable
fun VirtualCardSubscriptionEligibleAccount(
    accounts: List<VirtualCardEligibleAccountDisplayModel>,
    selectedValue: MutableState<String>
) {
    // Reading selectedValue.value inside these lambdas during composition subscribes this
    // composable, so writing a new id recomposes every card with the new highlight.
    val isSelectedItem: (String) -> Boolean = { selectedValue.value == it }
    val onChangeState: (String) -> Unit = { selectedValue.value = it }

    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)) {
        accounts.forEach { account ->
            Column {
                Spacer(modifier = Modifier.height(8.dp))
                // The accent border depends only on the id match, not on isEnabled. A disabled
                // account whose id the model seeded as selected still shows the border.
                Card(
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                    shape = RoundedCornerShape(4.dp),
                    // Ineligible accounts are greyed out and cannot be selected
                    colors = CardDefaults.cardColors(
                        containerColor = if (account.isEnabled) Color.White else colorResource(R.color.lightGrey)
                    ),
                    border = if (isSelectedItem(account.accountId)) BorderStroke(2.dp, accentColor()) else null,
                    modifier = if (account.isEnabled) {
                        // selectable with Role.RadioButton gives the whole card both the click and
                        // the radio semantics for accessibility. Disabled accounts get only
                        // fillMaxWidth, so tapping them does nothing.
                        Modifier
                            .fillMaxWidth()
                            .selectable(
                                selected = isSelectedItem(account.accountId),
                                role = Role.RadioButton,
                                onClick = { onChangeState(account.accountId) }
                            )
                    } else {
                        Modifier.fillMaxWidth()
                    }
                ) {
                    Row(
                        modifier = Modifier.padding(24.dp),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // onClick = null makes the radio button purely visual. The card's
                        // selectable handles taps, so each row has a single tap target and a
                        // single semantics node.
                        RadioButton(
                            selected = isSelectedItem(account.accountId),
                            onClick = null,
                            colors = RadioButtonDefaults.colors(selectedColor = accentColor())
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        Column {
                            Text(
                                text = account.accountTitle,
                                color = colorResource(R.color.black),
                                style = LegacyTypography.itemTitle
                            )
                            Text(
                                text = account.accountNumber,
                                color = colorResource(R.color.doveGray),
                                style = LegacyBodyTextStyles.body
                            )
                            Text(
                                text = account.associatedCards,
                                color = colorResource(R.color.doveGray),
                                style = LegacyBodyTextStyles.body
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one selectable card per debit type. Unlike the account list, it has no enabled flag, so
 * every entry can be picked, and matching uses equality on DebitType.
 */
@Composable
fun VirtualCardSubscriptionEligibleDebit(
    debitTypes: List<VirtualCardEligibleDebitTypeDisplayModel>,
    selectedValue: MutableState<DebitType>
) {
    val isSelectedItem: (DebitType) -> Boolean = { selectedValue.value == it }
    val onChangeState: (DebitType) -> Unit = { selectedValue.value = it }

    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)) {
        debitTypes.forEach { debitType ->
            Column {
                Spacer(modifier = Modifier.height(8.dp))
                Card(
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                    shape = RoundedCornerShape(4.dp),
                    border = if (isSelectedItem(debitType.debitType)) BorderStroke(2.dp, accentColor()) else null,
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = isSelectedItem(debitType.debitType),
                            role = Role.RadioButton,
                            onClick = { onChangeState(debitType.debitType) }
                        )
                ) {
                    // This row has no centred arrangement, unlike the account row, so its content
                    // starts at the left padding.
                    Row(modifier = Modifier.padding(24.dp)) {
                        RadioButton(
                            selected = isSelectedItem(debitType.debitType),
                            onClick = null,
                            colors = RadioButtonDefaults.colors(selectedColor = accentColor())
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        Column {
                            Text(
                                text = debitType.debitTypeTitle,
                                color = colorResource(R.color.black),
                                style = LegacyTypography.itemTitle
                            )
                            Text(
                                text = debitType.debitTypeText,
                                color = colorResource(R.color.doveGray),
                                style = LegacyBodyTextStyles.body
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A plain white info block with 24dp padding, used for a lone account, a lone debit type and the
 * ceiling. The third line is drawn only when desc is not null.
 */
@Composable
fun VirtualCardSubscriptionSingleInfo(
    title: String,
    text: String,
    desc: String? = null
) {
    Row(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(24.dp)
    ) {
        Column {
            Text(
                text = title,
                color = colorResource(R.color.black),
                style = LegacyTypography.itemTitle
            )
            Text(
                text = text,
                color = colorResource(R.color.doveGray),
                style = LegacyBodyTextStyles.body
            )
            // An empty but non-null desc still adds an empty Text line; only null removes it.
            if (desc != null) {
                Text(
                    text = desc,
                    color = colorResource(R.color.doveGray),
                    style = LegacyBodyTextStyles.body
                )
            }
        }
    }
}

/**
 * Entry composable for the screen. onBack is wired to the toolbar's back icon, and onSubmit goes
 * straight to the continue button.
 */
@Composable
fun VirtualCardSubscriptionEligible(
    displayModel: VirtualCardEligibleDisplayModel,
    onBack: () -> Unit = {},
    onSubmit: (debitType: DebitType, accountId: String) -> Unit = { _, _ -> }
) {
    ScreenContent(
        navigationItem = NavigationItem.BackButton,
        title = stringResource(R.string.virtual_card_subscription_eligible_toolbar_title),
        onNavigationClick = onBack
    ) { _ ->

        Box(modifier = Modifier.fillMaxSize()) {
            // The lightGrey background sits behind the white info blocks and cards, which makes
            // their edges visible.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.lightGrey))
            ) {
                // The step label is the fixed string "1/2", while the title comes from the model
                // and is uppercased with Locale.ROOT.
                Stepper(
                    modifier = Modifier.fillMaxWidth(),
                    title = displayModel.eligibilityStepTitle.uppercase(Locale.ROOT),
                    step = "1/2",
                )
                VirtualCardSubscriptionChoicesStates(
                    displayModel, onSubmit
                )
            }

            // The dialog is composed after the column, but Dialog opens in its own window, so it
            // appears above the screen whatever its place in the Box.
            IneligibleAccountAlertDialogState(displayModel)
        }
    }
}
