/*
 * Horizontal row of Compose chips, one per entry of yearsIntervalList, each labelled with
 * year.W(). The selected position lives in remembered state. A click stores that position and then
 * calls onYearClick. The selected chip is filled with colorRes, while the others have a
 * transparent background with colorRes text. With resetSelection true (the default), each
 * recomposition moves the selection back to the first chip. The list must be non-empty.
 */
package net.norvemex.mescomptes.demat.documentsandstatements

import androidx.annotation.ColorRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.FCTypography

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DocsStmtsYearsFilterScreen(
    yearsIntervalList: List<org.threeten.bp.f>,
    @ColorRes colorRes: Int,
    onYearClick: (org.threeten.bp.f) -> Unit,
    modifier: Modifier = Modifier,
    resetSelection: Boolean = true,
) {
    // indexOf(first()) is 0 for any non-empty list, so [a, b, c] starts at 0. An empty list makes
    // first() throw NoSuchElementException. remember has no key, so a new list does not reset this
    // value by itself.
    var selectedIndex by remember {
        mutableStateOf(yearsIntervalList.indexOf(yearsIntervalList.first()))
    }

    // Selects the first year again on each recomposition when requested
    if (resetSelection) {
        // A click writes selectedIndex, which recomposes this function. With resetSelection true,
        // this line then sets it back to 0, so the highlight returns to the first chip. Pass false
        // to keep the clicked chip highlighted.
        selectedIndex =  yearsIntervalList.indexOf(yearsIntervalList.first())
    }

    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        Spacer(
            modifier = Modifier
                .width(16.dp)
        )
        // 16dp of padding before the first and after the last chip, and 8dp between chips.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The index, not the year value, identifies the selection, so duplicate years are
            // still distinct chips.
            itemsIndexed(yearsIntervalList) { index, year ->
                val border = BorderStroke(
                    width = ChipDefaults.OutlinedBorderSize,
                    color = colorResource(id = colorRes)
                )
                val colors = if (selectedIndex == index) {
                    ChipDefaults.chipColors(
                        backgroundColor = colorResource(id = colorRes),
                        contentColor = Color.j(),
                    )
                } else {
                    ChipDefaults.chipColors(
                        backgroundColor = colorResource(id = android.R.color.transparent),
                        contentColor = colorResource(id = colorRes),
                    )
                }
                val roundedCornerShape = RoundedCornerShape(16.dp)
                // The local selection is updated before the callback, so the highlight moves even
                // if the caller ignores onYearClick.
                Chip(
                    onClick = {
                        selectedIndex = index
                        onYearClick(year)
                    },
                    shape = roundedCornerShape,
                    border = border,
                    colors = colors,
                    content = {
                        Text(
                            text = year.W().toString(),
                            modifier = Modifier.padding(horizontal = 4.dp),
                            textAlign = TextAlign.a(),
                            style = FCTypography.captionBold,
                        )
                    },
                )
            }
        }
    }
}
