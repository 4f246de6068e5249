/*
 * Builds a scrolling assistance screen with Jetpack Compose: a header that is always shown, then
 * content picked from the view model's UI state. The top composable collects that state and shows
 * a centered spinner for Loading and Empty, or the category list when data is present. Empty also
 * calls the error callback. The list shows an optional under-age warning, then each category with
 * its icon and title above its subcategory rows. Tapping a row passes the subcategory's id and
 * title up through each composable to the caller's callback.
 */
package net.norvemex.mescomptes.assistance.categories

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.ireward.htmlcompose.HtmlText

import fr.lorveto.assistance.infrastructure.AssistanceCategoriesDisplayModel
import fr.lorveto.assistance.infrastructure.AssistanceCategoriesUiState
import fr.lorveto.assistance.infrastructure.AssistanceCategoriesViewModel
import fr.lorveto.assistance.infrastructure.AssistanceCategoryDisplayModel
import fr.lorveto.assistance.infrastructure.AssistanceSubCategoriesDisplayModel
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorAccent

import net.norvemex.mescomptes.R

@Composable
fun AssistanceCategoriesScreen(
    modifier: Modifier = Modifier,
    viewModel: AssistanceCategoriesViewModel,
    onSubCategoryClicked: (subCategoryId: Int, subCategoryTitle: String) -> Unit,
    onChatLinkClick: () -> Unit,
    onError: () -> Unit
) {
    // Remembered so the scroll position survives recomposition; it is passed to verticalScroll, so
    // the header and the list scroll together as one column.
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
    ) {

        // Placed before the state is read, so the title and the chat link show in every state,
        // including while loading.
        AssistanceCategoriesHeader(onChatLinkClick = onChatLinkClick)
        // Reads the view model's state flow inside composition, so each new state it emits
        // recomposes this column and picks a new branch below.
        val uiState by viewModel.uiState.collectAsState()
        when (uiState) {
            AssistanceCategoriesUiState.Empty -> {
                // The callback runs in the composition body, not in a one-shot effect. It
                // therefore runs again on every recomposition while the state stays Empty. The
                // spinner is still drawn under it.
                onError()
                AssistanceCategoriesLoader(
                    modifier = Modifier
                        .padding(vertical = 32.dp)
                )
            }
            is AssistanceCategoriesUiState.FilledAssistanceCategoriesUiState -> {
                // The cast is needed because uiState is a delegated local property, and Kotlin
                // does not smart-cast delegated properties after the `is` check.
                AssistanceCategoriesList(
                    displayModel = (uiState as AssistanceCategoriesUiState.FilledAssistanceCategoriesUiState).assistanceCategoriesDisplayModel,
                    onSubCategoryClicked = onSubCategoryClicked
                )
            }
            // Shows the same spinner and 32dp vertical padding as Empty, so the two states look
            // the same on screen.
            AssistanceCategoriesUiState.Loading -> {
                AssistanceCategoriesLoader(
                    modifier = Modifier
                        .padding(vertical = 32.dp)
                )
            }
        }

    }
}

@Composable
fun AssistanceCategoriesLoader(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so the padding passed from the screen wraps the
    // full-width box that centers the indicator.
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = colorAccent()
        )
    }
}

@Composable
fun AssistanceCategoriesList(
    modifier: Modifier = Modifier,
    displayModel: AssistanceCategoriesDisplayModel,
    onSubCategoryClicked: (subCategoryId: Int, subCategoryTitle: String) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // Only this flag from the display model decides whether the warning is drawn. When it is
        // false, the first category follows the header directly.
        if (displayModel.shouldDisplayUnderAgeWarning) {
            Text(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp
                    ),
                text = stringResource(id = R.string.assistance_categories_underage_warning),
                color = colorResource(id = R.color.darkGrey),
                style = AppTheme.typography.bodyLarge
            )
        }
        // Each category gets 24dp of top padding, including the first one, which sets the gap
        // below the header or the warning.
        displayModel.categories.forEach {
            AssistanceCategoryItem(
                modifier = Modifier
                    .padding(top = 24.dp),
                categoryDisplayModel = it,
                onSubCategoryClicked = onSubCategoryClicked
            )
        }
    }
}

@Composable
fun AssistanceCategoryItem(
    modifier: Modifier = Modifier,
    categoryDisplayModel: AssistanceCategoryDisplayModel,
    onSubCategoryClicked: (subCategoryId: Int, subCategoryTitle: String) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coil loads the icon asynchronously from whatever value the display model holds. A
            // null content description marks it as decorative for accessibility.
            AsyncImage(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 8.dp
                    )
                    .size(32.dp),
                model = categoryDisplayModel.icon,
                contentDescription = null
            )
            Text(
                modifier = Modifier
                    .padding(end = 16.dp),
                text = categoryDisplayModel.title,
                color = colorResource(id = R.color.mineShaft),
                style = LegacyTextStyles.titleStyle
            )
        }
        // Puts 16dp between the category heading and its first row, and the spacer below adds 8dp
        // after the last row. With the next category's 24dp padding, that gives 32dp between
        // categories.
        Spacer(modifier = Modifier.height(16.dp))
        categoryDisplayModel.subcategories.forEach {
            AssistanceSubCategoryItem(
                subCategoriesDisplayModel = it,
                onSubCategoryClicked = onSubCategoryClicked
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
fun AssistanceSubCategoryItem(
    modifier: Modifier = Modifier,
    subCategoriesDisplayModel: AssistanceSubCategoriesDisplayModel,
    onSubCategoryClicked: (subCategoryId: Int, subCategoryTitle: String) -> Unit
) {
    // The outer Column takes a fresh Modifier, while the caller's modifier goes to the Row. The
    // divider therefore sits outside anything the caller adds.
    Column(
        modifier = Modifier
    ) {
        Row(
            modifier = modifier
                .let {
                    // Modifier order matters here. The white background is drawn before the
                    // padding, so it fills the whole row. The clickable comes after the padding,
                    // so the tap target and ripple cover only the area inside the 16dp by 12dp
                    // inset.
                    it.fillMaxWidth()
                        .background(color = colorResource(id = R.color.white))
                        .padding(
                            horizontal = 16.dp,
                            vertical = 12.dp
                        )
                        .clickable {
                            onSubCategoryClicked(
                                subCategoriesDisplayModel.id,
                                subCategoriesDisplayModel.title
                            )
                        }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight of 1f gives the title all the width the arrow does not need. This keeps the
            // arrow at the end and lets long titles wrap.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = subCategoriesDisplayModel.title,
                color = colorResource(id = R.color.mineShaft),
                style = AppTheme.typography.bodyMedium
            )
            Image(
                modifier = Modifier
                    .padding(start = 8.dp),
                painter = painterResource(id = R.drawable.ic_right_arrow_grey),
                contentDescription = null
            )
        }
        // One light-grey divider follows each row, so the last subcategory of a category also ends
        // with a line.
        Divider(
            color = colorResource(id = R.color.lightGrey)
        )
    }
}

@Composable
fun AssistanceCategoriesHeader(
    modifier: Modifier = Modifier,
    onChatLinkClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp
            )
    ) {
        // Keeps the legacy main title style but sets the font size to 30sp.
        Text(
            text = stringResource(id = R.string.assistance_categories_title),
            color = colorResource(id = R.color.mineShaft),
            style = LegacyTextStyles.mainTitle.copy(fontSize = 30.sp)
        )
        // The subtitle string is read as HTML by HtmlText. The clickable modifier is on the whole
        // text block, so tapping anywhere in it calls onChatLinkClick, not just a link inside it.
        val message = stringResource(id = R.string.assistance_categories_subtitle)
        HtmlText(
            modifier = Modifier
                .padding(top = 8.dp)
                .clickable(onClick = onChatLinkClick),
            text = message,
            style = AppTheme.typography.bodyMedium.copy(color = colorResource(id = R.color.mineShaft))
        )
    }
}
