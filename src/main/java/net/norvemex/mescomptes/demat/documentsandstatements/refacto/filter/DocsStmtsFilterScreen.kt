/*
 * Shows a screen where the user picks univers and account filters for a document category and
 * optional year, then applies them. DocsStmtsFilterScreen starts the load once, then shows a
 * spinner, an error dialog or the filter content, depending on the view model state. The content
 * stacks two filter sections in a scrolling list above an apply button. Each row writes straight
 * into its model's isChecked state. Apply collects the ids of checked entries, hands them to the
 * view model and then calls finishWithResult.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.refacto.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.utils.shadow
import fr.lorveto.compose.legacyui.utils.resolveColorAttribute
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.demat.docsstmts.filter.presentation.DocsStmtsFilterDisplayModel
import fr.lorveto.demat.docsstmts.filter.presentation.DocsStmtsFilterUiState
import fr.lorveto.demat.docsstmts.filter.presentation.DocsStmtsFilterViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.recent.DocsStmtsSectionHeaderTitle
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

/**
 * Draws a full-width white bar with a shadow and centres the primary button in it, so it reads as
 * a footer above the list.
 */
@Composable
private fun ApplyButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(modifier = modifier
        .fillMaxWidth()
        .shadow(colorResource(R.color.light_black), blurRadius = 10.dp)
        .background(colorResource(R.color.bg_white_color))) {
        MCButtons.PrimaryButton(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .align(Alignment.Center),
            text = stringResource(id = R.string.docs_stmts_filter_apply_btn),
            onClick = onClick
        )
    }
}

/**
 * The whole row is clickable. The check icon appears only when checked, and the divider is inset
 * 16dp so it lines up with the text.
 */
@Composable
private fun DocsStmtsFilterItem(modifier: Modifier = Modifier, text: String, checked: Boolean, showDivider: Boolean, onClick: () -> Unit) {
    Column(modifier = modifier
        .fillMaxWidth()
        .background(colorResource(R.color.bg_white_color))) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the text all the width the icon does not use, which pushes the icon
            // to the right edge.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.mineShaft),
                style = AppTheme.body()
            )
            if (checked) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_check_green),
                    contentDescription = stringResource(id = R.string.docs_stmts_filter_checked_content_description),
                    tint = resolveColorAttribute(R.attr.docs_stmts_color_accent)
                )
            }
        }
        if (showDivider) {
            Divider(modifier = Modifier.padding(start = 16.dp), color = colorResource(R.color.lightGrey))
        }
    }
}

/**
 * The outer Column fills the height and the list takes weight 1f, so the list scrolls in the
 * leftover space while ApplyButton stays pinned at the bottom.
 */
@Composable
private fun DocsStmtsFilterScreenContent(
    modifier: Modifier = Modifier,
    title: String,
    allSelectedText: String,
    universFilters: List<DocsStmtsFilterDisplayModel>,
    accountFilters: List<DocsStmtsFilterDisplayModel>,
    onApply: () -> Unit
) {
    Column(modifier = modifier.fillMaxHeight()) {
        LazyColumn(modifier = modifier
            .fillMaxWidth()
            .weight(1f)) {
            // The univers section takes the title and "all" text from the caller, because those
            // strings depend on the loaded state. The account section below uses fixed strings.
            item {
                DocsStmtsFilterSection(
                    modifier = Modifier,
                    title,
                    allSelectedText,
                    universFilters)
            }
            item {
                DocsStmtsFilterSection(modifier = Modifier,
                    title = stringResource(id = R.string.docs_stmts_filter_account_title),
                    allSelectedText = stringResource(id = R.string.docs_stmts_filter_account_all),
                    list = accountFilters
                )
            }
        }
        ApplyButton(modifier = Modifier, onApply)
    }
}

/**
 * Draws nothing when the list has zero or one entry, so a section appears only when there is more
 * than one option to choose from.
 */
@Composable
private fun DocsStmtsFilterSection(modifier: Modifier = Modifier,
                                   title: String,
                                   allSelectedText: String,
                                   list: List<DocsStmtsFilterDisplayModel>) {
    if (list.size > 1) {
        Column(modifier = modifier
            .fillMaxWidth()) {
            DocsStmtsSectionHeaderTitle(title = title)
            // The "all" entry shows as checked when every filter or no filter is selected
            val checkAll = list.all { it.isChecked.value } || list.none { it.isChecked.value }
            // Clicking "all" unchecks every entry. With none checked, checkAll becomes true, so
            // the row then shows as checked. For example, with 3 entries and 2 checked, the row
            // starts unchecked, and one click leaves 0 checked and the row checked.
            DocsStmtsFilterItem(
                modifier = Modifier,
                text = allSelectedText,
                checked = checkAll,
                showDivider = true,
                onClick = { list.forEach {
                    it.isChecked.value = false
                } },
            )
            // A divider is drawn under every row but the last. With 3 entries, indices 0 and 1 get
            // one and index 2 does not.
            list.forEachIndexed { index, docsStmtsFilterDisplayModel ->
                DocsStmtsFilterItem(
                    modifier = Modifier,
                    text = docsStmtsFilterDisplayModel.name,
                    checked = docsStmtsFilterDisplayModel.isChecked.value,
                    showDivider = index < list.lastIndex) {
                    // Toggles only this entry. Checking the last unchecked one makes every entry
                    // checked, so the "all" row also turns checked on the next recomposition.
                    docsStmtsFilterDisplayModel.isChecked.value = !docsStmtsFilterDisplayModel.isChecked.value
                }
            }
        }
    }
}

@Composable
fun DocsStmtsFilterScreen(category: DocumentCategory,
                          date: org.threeten.bp.Year?,
                          filterViewModel: DocsStmtsFilterViewModel,
                          onBackPressed: () -> Unit,
                          finishWithResult: () -> Unit) {

    // The Unit key makes loadFilters run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        filterViewModel.loadFilters(category, date)
    }

    // These start empty and are filled by the Ready branch below. The toolbar reset action, built
    // before the state is read, then unchecks those same entries. Until the state is Ready, both
    // lists stay empty and reset has nothing to clear.
    var universFilters: List<DocsStmtsFilterDisplayModel> = emptyList()
    var accountFilters: List<DocsStmtsFilterDisplayModel> = emptyList()
    ScreenContent(
        title = stringResource(id = R.string.docs_stmts_filter_toolbar_title),
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = onBackPressed,
        actionText = stringResource(id = R.string.docs_stmts_filter_reset_btn),
        onActionTextClick = {
            universFilters.forEach { it.isChecked.value = false }
            accountFilters.forEach { it.isChecked.value = false }
        }
    ) {
        // Collecting the view model's state recomposes this content whenever the state changes.
        val uiState by filterViewModel.state.collectAsState()

        when(uiState) {
            is DocsStmtsFilterUiState.ReadyDocsStmtsFilterUiState -> {
                // The explicit cast is needed because uiState is a delegated property, so Kotlin
                // cannot smart-cast it after the is check.
                with(uiState as DocsStmtsFilterUiState.ReadyDocsStmtsFilterUiState) {
                    universFilters = this.universFilters
                    accountFilters = this.accountNumberFilters
                    // On apply, only checked entries contribute their ids. If nothing is checked,
                    // both lists are empty when passed to applyFilters. finishWithResult runs only
                    // after applyFilters has been called.
                    DocsStmtsFilterScreenContent(
                        modifier = Modifier,
                        title = stringResource(id = universTitleStringRes),
                        allSelectedText = stringResource(id = universAllSelectedOptionStringRes),
                        universFilters = this.universFilters,
                        accountFilters = this.accountNumberFilters,
                        onApply = {
                            val selectedUniversIds: List<String> = universFilters
                                .filter { it.isChecked.value }
                                .map { it.id }
                            val accountNumbers: List<String> = accountFilters
                                .filter { it.isChecked.value }
                                .map { it.id }
                            filterViewModel.applyFilters(selectedUniversIds, accountNumbers)
                            finishWithResult()
                        }
                    )
                }
            }
            // When filters cannot be provided, only the general error dialog is shown, with no
            // filter content.
            DocsStmtsFilterUiState.Unavailable -> {
                MCCommonGeneralErrorDialog()
            }
            // The spinner shows until the state moves on from Loading.
            DocsStmtsFilterUiState.Loading -> {
                MCCircularProgressIndicator()
            }
        }
    }
}
