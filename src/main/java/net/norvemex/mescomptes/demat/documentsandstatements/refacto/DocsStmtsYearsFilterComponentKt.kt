/*
 * Shows a horizontally scrolling row of year chips, one for each entry of yearList, and highlights
 * the chip whose index equals the shared indexYearSelected state. DocsStmtsYearsFilterComponent
 * keeps the scroll state and draws each entry with the private DocsStmtsYearChip, picking colours
 * by whether the chip is selected. A tap first stores the tapped index, which moves the highlight
 * on recomposition, then passes the year to onYearClick. When the index changes to 0, from a tap
 * or from the caller, the row jumps back to its first item.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.refacto

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.resolveColorAttribute
import net.norvemex.mescomptes.R
import org.threeten.bp.Year

/**
 * Holds no state, so how a chip looks as selected comes only from the colours the caller passes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DocsStmtsYearChip(
    modifier: Modifier = Modifier,
    borderColor: Color,
    backgroundColor: Color,
    contentColor: Color,
    textStyle: TextStyle,
    year: Year,
    onClick: () -> Unit,
) {
    // RoundedCornerShape(50) is a percentage, so each corner's radius is half the chip height and
    // the ends are fully round.
    Chip(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(50),
        border = BorderStroke(ChipDefaults.OutlinedBorderSize, borderColor),
        colors = ChipDefaults.chipColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
        ),
    ) {
        // Year.toString gives the plain year number, for example "2023".
        Text(
            text = year.toString(),
            modifier = Modifier.padding(horizontal = 4.dp),
            textAlign = TextAlign.Center,
            style = textStyle,
        )
    }
}

/**
 * The caller and this row read and write the same MutableState, and an index outside yearList
 * leaves every chip unhighlighted.
 */
@Composable
fun DocsStmtsYearsFilterComponent(
    modifier: Modifier = Modifier,
    yearList: List<Year>,
    indexYearSelected: MutableState<Int>,
    onYearClick: (Year) -> Unit,
) {
    // Remembered across recompositions, so the scroll offset survives and the effect below can
    // reset it.
    val listState = rememberLazyListState()

    // Bring the list back to its start whenever the selection is reset to the first year.
    LaunchedEffect(indexYearSelected.value) {
        // The effect restarts only when the value changes, so tapping the first chip while it is
        // already selected does not scroll again.
        if (indexYearSelected.value == 0) {
            listState.scrollToItem(0)
        }
    }

    Column(modifier = modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(16.dp))
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each lambda captures its own index and year, so a tap reports the entry that was
            // drawn.
            itemsIndexed(yearList) { index, year ->
                if (indexYearSelected.value == index) {
                    // The selected chip is filled with the accent colour and shows white text.
                    DocsStmtsYearChip(
                        borderColor = resolveColorAttribute(R.attr.docs_stmts_color_accent),
                        backgroundColor = resolveColorAttribute(R.attr.docs_stmts_color_accent),
                        contentColor = colorResource(R.color.white),
                        textStyle = LegacyTextStyles.filterLabel,
                        year = year,
                        onClick = {
                            indexYearSelected.value = index
                            onYearClick(year)
                        },
                    )
                } else {
                    // The unselected chip keeps the same accent border but has a transparent fill
                    // and accent text, so its size matches the selected one.
                    DocsStmtsYearChip(
                        borderColor = resolveColorAttribute(R.attr.docs_stmts_color_accent),
                        backgroundColor = colorResource(android.R.color.transparent),
                        contentColor = resolveColorAttribute(R.attr.docs_stmts_color_accent),
                        textStyle = LegacyTextStyles.filterLabel,
                        year = year,
                        onClick = {
                            indexYearSelected.value = index
                            onYearClick(year)
                        },
                    )
                }
            }
        }
    }
}
