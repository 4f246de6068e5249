/*
 * Shows documents and statements grouped by month, driven by three flows on the view model: a year
 * list, a document list and a filter button state. Clicking a year resets the filters and reloads
 * both the list and the filter button for that year. The chosen year is kept in local saveable
 * state so that a successful return from the filter activity can reload for the same year. Tapping
 * a document opens the viewer activity and then asks the view model to update the breadcrumb. The
 * empty, ready and item composables below draw the list itself.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.refacto

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.button.MCFilterButton
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.utils.resolveColorAttribute
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.DocsStmtsDocumentDisplayModel
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.DocumentListUiState
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.DocsStmtsDocumentListByMonthDisplayModel
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.FilterButtonUiState
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.YearListUiState
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.DocsStmtsDocumentListViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.filter.DocsStmtsFilterActivity
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.viewer.DocsStmtsNewViewerActivity
import org.threeten.bp.Year

@Composable
fun DocsStmtsDocumentListScreen(
    modifier: Modifier = Modifier,
    viewModel: DocsStmtsDocumentListViewModel,
    indexYearSelected: MutableState<Int>,
) {
    val context = LocalContext.current
    // Stays null until the user clicks a year, so a filter result that arrives before any year
    // click reloads with a null year.
    var year by rememberSaveable { mutableStateOf<Year?>(null) }

    // The Box lets the filter button float over the scrolling column, aligned to the bottom
    // center, instead of taking a place in the column's layout.
    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // The caller's modifier is applied here and is also passed on to the ready and empty
        // content below.
        Column(
            modifier = modifier
                .fillMaxSize(),
        ) {
            // collectAsState makes this block recompose each time the view model emits a new year
            // list state.
            val yearListUiState by viewModel.yearListFlow.collectAsState()
            when (val yearListModel = yearListUiState) {
                is YearListUiState.ReadyYearListUiState -> {
                    // Only the ready state draws the year bar; the Loading and Empty states draw
                    // nothing, so the list sits at the top.
                    DocsStmtsYearsFilterComponent(
                        yearList = yearListModel.yearList,
                        indexYearSelected = indexYearSelected,
                        onYearClick = { selectedYear ->
                            // Reset the year with the one chosen by the user
                            year = selectedYear

                            // Reset filters & reload the document list and the filter button
                            viewModel.resetFilters()
                            viewModel.loadDocumentList(year = selectedYear)
                            viewModel.loadFilterButton(year = selectedYear)
                        }
                    )
                }
                is YearListUiState.Loading -> Unit
                is YearListUiState.Empty -> Unit
            }

            // The document list state is collected on its own, so the list can reload while the
            // year bar keeps its current state.
            val documentListUiState by viewModel.documentListFlow.collectAsState()
            when (val uiState = documentListUiState) {
                is DocumentListUiState.ReadyDocumentListUiState -> {
                    // Scrolling is added here rather than inside the ready content; the breadcrumb
                    // update runs after startActivity, once the viewer has been launched with the
                    // document id, category and year.
                    DocsStmtsDocumentListReadyContent(
                        modifier = modifier
                            .verticalScroll(rememberScrollState()),
                        documentListByMonth = uiState.documentListByMonth,
                        onDocumentClicked = { documentClicked ->
                            context.startActivity(
                                DocsStmtsNewViewerActivity.createIntent(
                                    context,
                                    documentClicked.idDoc,
                                    documentClicked.category,
                                    documentClicked.year,
                                )
                            )
                            viewModel.updateBreadcrumb()
                        },
                    )
                }
                is DocumentListUiState.EmptyDocumentListUiState -> {
                    // Shows the message resource chosen by the view model, so each empty case can
                    // have its own text.
                    DocsStmtsDocumentListEmptyContent(
                        modifier = modifier,
                        emptyMessageRes = uiState.emptyMessageRes,
                    )
                }
                is DocumentListUiState.LoadingUiState -> {
                    // Shown in place of the list while the document list is loading.
                    MCCircularProgressIndicator()
                }
                is DocumentListUiState.InitialUiState -> MCCommonGeneralErrorDialog()
            }
        }

        // Filter button
        val filterButtonUiState by viewModel.filterButtonFlow.collectAsState()
        // The launcher is registered on every composition before the when, so it is the same
        // registered launcher whichever button state is showing. Only RESULT_OK reloads; any other
        // result leaves the list and badge as they are. Unlike a year click, this path does not
        // call resetFilters, so the filters chosen in the filter activity are kept.
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.loadDocumentList(year = year)
                viewModel.loadFilterButton(year = year)
            }
        }

        // The filter activity gets its category and year from the button state, not from the local
        // year variable.
        when (val uiState = filterButtonUiState) {
            is FilterButtonUiState.VisibleFilterButtonUiState -> {
                MCFilterButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 24.dp),
                    text = stringResource(id = R.string.action_filter),
                    badgeCount = uiState.numberOfActiveFilters,
                    onClick = {
                        val intent = DocsStmtsFilterActivity.createIntent(
                            context = context,
                            categoryDoc = uiState.category,
                            yearDoc = uiState.year
                        )

                        launcher.launch(intent)
                    }
                )
            }
            // Hidden and Loading both draw no button.
            FilterButtonUiState.Hidden,
            FilterButtonUiState.Loading,
            -> Unit
        }
    }
}

/**
 * Centres an info icon above a grey message, both placed in the middle of the available space.
 */
@Composable
fun DocsStmtsDocumentListEmptyContent(
    modifier: Modifier = Modifier,
    @StringRes emptyMessageRes: Int,
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_info_rounded),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(id = emptyMessageRes),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            textAlign = TextAlign.Center,
            color = colorResource(id = R.color.doveGray),
            style = AppTheme.bodyTextStyle,
        )
    }
}

/**
 * Draws one block per month: a spacer, the upper-cased section title, then one item per document.
 * An empty list draws only the bottom spacer.
 */
@Composable
fun DocsStmtsDocumentListReadyContent(
    modifier: Modifier = Modifier,
    documentListByMonth: List<DocsStmtsDocumentListByMonthDisplayModel>,
    onDocumentClicked: (DocsStmtsDocumentDisplayModel) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
    ) {
        // The 24 dp spacer comes before each title, so the first section also starts 24 dp below
        // the year bar.
        documentListByMonth.forEach { monthSection ->
            Spacer(modifier = Modifier.height(24.dp))
            // Kotlin's uppercase() does not depend on the device locale, so the title is
            // upper-cased the same way on every device.
            Text(
                text = monthSection.monthSectionTitle.uppercase(),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colorResource(id = R.color.doveGray),
                style = LegacyTextStyles.title(),
            )

            // Separates the month title from its first document row.
            Spacer(modifier = Modifier.height(16.dp))

            monthSection.documentList.forEach { model ->
                DocsStmtsDocumentItem(
                    documentDisplayModel = model,
                    onDocumentClicked = onDocumentClicked
                )
            }
        }

        // Bottom spacer
        Spacer(modifier = Modifier.height(96.dp))
    }
}

/**
 * One document row: a tinted icon, the title, an optional subtitle line, and a divider below.
 */
@Composable
private fun DocsStmtsDocumentItem(
    modifier: Modifier = Modifier,
    documentDisplayModel: DocsStmtsDocumentDisplayModel,
    onDocumentClicked: (DocsStmtsDocumentDisplayModel) -> Unit
) {
    Column(
        modifier = modifier
            .background(colorResource(id = R.color.white))
    ) {
        // clickable comes before padding, so the whole padded area of the row responds to taps.
        Row(
            modifier = Modifier
                .clickable {
                    onDocumentClicked(
                        documentDisplayModel
                    )
                }
                .padding(16.dp)
        ) {
            // The icon is tinted with the accent colour resolved from the theme attribute,
            // whatever colour the drawable itself has.
            Image(
                painter = painterResource(id = documentDisplayModel.iconRes),
                contentDescription = null,
                colorFilter = ColorFilter.tint(resolveColorAttribute(id = R.attr.docs_stmts_color_accent)),
            )
            Spacer(modifier = Modifier.size(16.dp))
            // weight(1f) gives the text column all the width left after the icon and spacer, so
            // long titles wrap instead of pushing the row wider.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
            ) {
                Text(
                    text = documentDisplayModel.title,
                    color = colorResource(id = R.color.mineShaft),
                    style = LegacyTextStyles.title(),
                )
                // Builds the caption from whichever parts are not blank. With subtitle "A" and
                // date "B" it gives "A • B"; with only "A" it gives "A"; with only "B" it gives
                // "B". The bullet separator is added only when both parts are present.
                var subtitleContent: String = ""
                if (documentDisplayModel.subtitle.isNotBlank()) {
                    subtitleContent += documentDisplayModel.subtitle
                }
                if (documentDisplayModel.subtitle.isNotBlank() && documentDisplayModel.date.isNotBlank()) {
                    subtitleContent += " • "
                }
                if (documentDisplayModel.date.isNotBlank()) {
                    subtitleContent += documentDisplayModel.date
                }
                // When the subtitle and the date are both blank, the caption Text is left out, so
                // the row shows the title alone.
                if (subtitleContent.isNotEmpty()) {
                    Text(
                        text = subtitleContent,
                        color = colorResource(id = R.color.doveGray),
                        style = AppTheme.captionStyle(),
                    )
                }
            }
        }
        // The divider is inset 16 dp on both sides, lining up with the row padding, and is drawn
        // under every item, the last one included.
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            color = colorResource(id = R.color.lightGrey)
        )
    }
}
