/*
 * Renders the statement filter screen: statement types and accounts, each a list whose first item
 * acts as a parent checkbox over the rest, plus an apply button. The entry composable asks the
 * view model to load filters, collects its UI state and renders either a spinner or the ready
 * content. Pressing apply hands the checked items of both lists to the view model's
 * setCheckedFilters, and the caller's onNextStepPressed is invoked only once the view model's
 * filter state turns Applied. Checked flags live in each item's isChecked state, which the
 * rendered list and the remembered children list share.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.statement.filter

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import fr.lorveto.android.common.demat.documentsandstatements.statement.filter.ApplyFilterState
import fr.lorveto.android.common.demat.documentsandstatements.statement.filter.StatementFilterAccount
import fr.lorveto.android.common.demat.documentsandstatements.statement.filter.StatementFilterItem
import fr.lorveto.android.common.demat.documentsandstatements.statement.filter.StatementFilterUiState
import fr.lorveto.android.common.demat.documentsandstatements.statement.filter.StatementFilterViewModel
import fr.lorveto.android.common.demat.documentsandstatements.statement.filter.StatementTypeFilter
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacySubtitleTheme
import net.norvemex.mescomptes.R

@Composable
fun DocsStmtsStatementFilterScreen(
    modifier: Modifier = Modifier,
    filterViewModel: StatementFilterViewModel,
    onNextStepPressed: () -> Unit,
    onBackPressed: () -> Unit
) {
    // Called directly in the composable body, so it runs on every composition of this function,
    // not just the first.
    filterViewModel.loadStatementFilters()

    val statementFilterUiState by filterViewModel.uiState.collectAsState()

    // The caller's onNextStepPressed is not passed down; the button's result goes to
    // setCheckedFilters, and navigation waits for the Applied state below.
    DocsStmtsStatementFilterScreenContent(
        modifier = modifier,
        filterUiState = statementFilterUiState,
        onNextStepPressed = filterViewModel::setCheckedFilters,
        onBackPressed = onBackPressed
    )

    // Handle filter operation result
    when (filterViewModel.filterState.collectAsState().value) {
        is ApplyFilterState.Idle -> { }
        is ApplyFilterState.Applying -> { }
        is ApplyFilterState.Applied -> {
            // Runs once when the state becomes Applied, not on each recomposition.
            LaunchedEffect(Unit) {
                // The effect is keyed on Unit, so it leaves composition when the state moves away
                // from Applied and launches again if Applied comes back.
                onNextStepPressed()
            }
        }
        is ApplyFilterState.Error -> { }
    }
}

@Composable
fun DocsStmtsStatementFilterScreenContent(
    modifier: Modifier = Modifier,
    filterUiState: StatementFilterUiState,
    onNextStepPressed: (List<StatementTypeFilter>, List<StatementFilterAccount>) -> Unit,
    onBackPressed: () -> Unit
) {
    // Loading shows only a progress indicator, without the given modifier; Ready unpacks the
    // display model into the list content.
    when (filterUiState) {
        is StatementFilterUiState.Loading -> {
            MCCircularProgressIndicator()
        }
        is StatementFilterUiState.Ready -> {
            DocsStmtsStatementFilterReadyScreenContent(
                modifier = modifier,
                statementTypeList = filterUiState.filterDisplayModel.statementTypeList,
                accountList = filterUiState.filterDisplayModel.accountList,
                checkboxColorRes = filterUiState.filterDisplayModel.checkboxColorRes,
                onNextStepPressed = onNextStepPressed
            )
        }
    }
}

@Composable
fun DocsStmtsStatementFilterReadyScreenContent(
    modifier: Modifier = Modifier,
    statementTypeList: List<StatementTypeFilter>,
    accountList: List<StatementFilterAccount>,
    checkboxColorRes: Int,
    onNextStepPressed: (List<StatementTypeFilter>, List<StatementFilterAccount>) -> Unit
) {
    // Both sections and the button sit in a single vertically scrolling column on a light grey
    // background.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.lightGrey))
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(4.dp))

        // On crée une copie mutable pour pouvoir modifier l'état
        val statementTypeListState = remember { statementTypeList.toMutableStateList() }

        // Type de documents
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.docs_stmts_filter_statement_type_title),
            style = LegacySubtitleTheme.titleStyle(),
            color = colorResource(id = R.color.mineShaft),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
        Spacer(modifier = Modifier.height(4.dp))

        // Every item but the first one, which is the parent checkbox
        val statementTypeChildren = remember { statementTypeListState.drop(1).toMutableStateList() }
        // Keyed on the remembered children, so the initial tri-state value is computed once;
        // afterwards it changes only through the reassignments in onCheckedChange.
        var parentStatementCheck by remember(statementTypeChildren) {
            mutableStateOf(StatementTypeCheckState(statementTypeChildren))
        }

        // Example with three children where two are checked: the parent shows Indeterminate and
        // its own isChecked is false, so a click sends true, checks all three and turns the parent
        // On with isChecked true; a second click sends false and clears them all.
        statementTypeListState
            .forEachIndexed { index, statementType ->
                // The first item is the parent checkbox of the others
                val isParent = index == 0
                FilterCheckboxItem(
                    modifier = if (isParent) Modifier else Modifier.padding(start = 12.dp),
                    item = statementType,
                    state = if (isParent) {
                        // Reading this state here makes the row recompose when the callback
                        // reassigns it.
                        parentStatementCheck
                    } else if (statementType.isChecked.value) {
                        ToggleableState.On
                    } else {
                        ToggleableState.Off
                    },
                    colorRes = checkboxColorRes,
                    showDivider = index < statementTypeListState.lastIndex,
                    onCheckedChange = { checked ->
                        if (isParent) {
                            // Update all child items to match parent state
                            statementTypeChildren.forEach { child ->
                                child.isChecked.value = checked
                            }
                        } else {
                            // A child toggle changes only its own flag; the parent value and the
                            // parent item's isChecked are then recomputed from all the children.
                            statementType.isChecked.value = checked
                        }

                        // Update parent checkbox state based on children
                        parentStatementCheck = StatementTypeCheckState(statementTypeChildren)
                        statementTypeListState.first().isChecked.value = parentStatementCheck == ToggleableState.On
                    }
                )
            }

        Spacer(modifier = Modifier.height(8.dp))

        // Account selection
        val accountListState = remember { accountList.toMutableStateList() }

        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.docs_stmts_filter_account_title),
            style = LegacySubtitleTheme.titleStyle(),
            color = colorResource(id = R.color.mineShaft),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
        Spacer(modifier = Modifier.height(4.dp))

        // Same parent-and-children arrangement as the statement types: index 0 is the parent, and
        // the rest are children sharing item objects with accountListState.
        val accountChildren = remember { accountListState.drop(1).toMutableStateList() }
        var parentAccountsCheck by remember(accountChildren) {
            mutableStateOf(AccountCheckState(accountChildren))
        }

        // The parent item's isChecked is kept true only while AccountCheckState gives On, so an
        // Indeterminate parent counts as unchecked both when it is clicked and when the selection
        // is collected.
        accountListState
            .forEachIndexed { index, account ->
                // The first item is the parent checkbox of the others
                val isParent = index == 0
                FilterCheckboxItem(
                    modifier = if (isParent) Modifier else Modifier.padding(start = 12.dp),
                    item = account,
                    state = if (isParent) {
                        parentAccountsCheck
                    } else if (account.isChecked.value) {
                        ToggleableState.On
                    } else {
                        ToggleableState.Off
                    },
                    colorRes = checkboxColorRes,
                    showDivider = index < accountListState.lastIndex,
                    onCheckedChange = { checked ->
                        if (isParent) {
                            // Update all child items to match parent state
                            accountChildren.forEach { child ->
                                child.isChecked.value = checked
                            }
                        } else {
                            account.isChecked.value = checked
                        }

                        // Update parent checkbox state based on children
                        parentAccountsCheck = AccountCheckState(accountChildren)
                        accountListState.first().isChecked.value = parentAccountsCheck == ToggleableState.On
                    }
                )
            }

        Spacer(modifier = Modifier.height(8.dp))

        Spacer(modifier = Modifier.height(24.dp))
        Spacer(modifier = Modifier.weight(1f, fill = false))

        // The selection is read from the full lists, parent items included, so when every child of
        // a list is checked its parent item is passed too: three checked accounts yield four
        // account items. If nothing is checked, both lists passed are empty.
        NextStepButton(
            onClick = {
                // Get all selected (checked) items
                val selectedStatementItems = statementTypeListState.filter { it.isChecked.value }
                val selectedAccountItems = accountListState.filter { it.isChecked.value }
                onNextStepPressed(selectedStatementItems, selectedAccountItems)
            }
        )
    }
}

/**
 * Draws one white row with a tri-state checkbox and the item's label, plus an optional divider
 * below; the caller supplies the displayed state and decides what a toggle changes.
 */
@Composable
private fun <T: StatementFilterItem> FilterCheckboxItem(
    modifier: Modifier = Modifier,
    item: T,
    state: ToggleableState,
    @ColorRes colorRes: Int,
    showDivider: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Structure externe : Column
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.bg_white_color))
    ) {

        // The given modifier applies to the row, which is how children get their 12 dp start
        // indent while the background and divider stay full width.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = true)
                ) { onCheckedChange(!item.isChecked.value) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both the row click and the checkbox click send the negation of item.isChecked rather
            // than of the shown state, so an Indeterminate parent, whose flag is false, always
            // requests true.
            TriStateCheckbox(
                modifier = Modifier.padding(end = 16.dp),
                state = state,
                onClick = {
                    onCheckedChange(!item.isChecked.value)
                },
                colors = CheckboxDefaults.colors(checkedColor = colorResource(id = colorRes))
            )

            Text(
                text = item.label,
                style = AppTheme.labelStyle(),
                color = colorResource(id = R.color.mineShaft),
                modifier = Modifier.padding(vertical = 8.dp)
            )
        }

        // The callers pass false for the last item of each list, so no divider follows it.
        if (showDivider)
            Divider(
                modifier = Modifier.padding(start = 16.dp),
                color = colorResource(id = R.color.divider)
            )
    }

}

@Composable
private fun NextStepButton(
    onClick: () -> Unit
) {
    // Centres the primary apply button in a full-width white band with 16 dp above and below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.bg_white_color)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Column(
            modifier = Modifier
                .padding(vertical = 16.dp)
            ) {
            MCButtons.PrimaryButton(
                text = stringResource(R.string.docs_stmts_filter_apply_btn),
                onClick = onClick
            )
        }
    }
}
