/*
 * Shows the enabled dashboard widgets as a reorderable list, or an empty-state picture and message
 * when the state says that section should not be shown. EnabledWidgetList gives a LazyColumn a
 * fixed height computed from the cards, and feeds long-press drags into the state from
 * rememberDragDropListState, which reports moves to the view model's changeWidgetOrder. While a
 * drag is under way, the card at the state's current index follows the finger through
 * translationY. A scroll coroutine is launched for the overscroll only when the previous one is no
 * longer active. Tapping a card asks the view model to remove that widget.
 */
package net.norvemex.mescomptes.newmc.dashboard.configuration.order

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import fr.lorveto.dashboard.widget.configuration.infrastructure.DashboardWidgetListConfigurationViewModel
import fr.lorveto.dashboard.widget.infrastructure.DashboardWidget
import fr.lorveto.dashboard.widget.infrastructure.WidgetListState
import fr.lorveto.designsystem.common.NoRippleInteractionSource
import fr.lorveto.designsystem.foundation.GYTheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.newmc.dashboard.configuration.utils.rememberDragDropListState

/**
 * Declared on ColumnScope so the empty-state picture and text can use
 * align(Alignment.CenterHorizontally) inside the caller's Column.
 */
@Composable
fun ColumnScope.EnabledWidgetListSection(
    widgetState: WidgetListState.Success,
    viewModel: DashboardWidgetListConfigurationViewModel
) {
    // The choice comes only from the success state's flag, not from whether enabledWidgetList is
    // empty.
    if (widgetState.shouldShowEnabledSection) {
        EnabledWidgetList(
            viewModel = viewModel,
            widgetList = widgetState.enabledWidgetList,
            modifier = Modifier
                .padding(top = GYTheme.spacing.medium.dp)
        )
    } else {
        // The picture is decorative, so it has a null contentDescription and only the text below
        // it carries meaning for accessibility.
        Image(
            painter = painterResource(id = R.drawable.ic_dashboard_widget_list_empty_state),
            contentDescription = null,
            modifier = Modifier
                .padding(top = GYTheme.spacing.extraLarge.dp)
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = stringResource(R.string.widget_configuration_list_enabled_empty_state),
            modifier = Modifier
                .padding(top = GYTheme.spacing.large.dp)
                .align(Alignment.CenterHorizontally),
            style = GYTheme.typography.body
        )
    }
}

/**
 * The opt-in is needed for the Material3 Card overload that takes an onClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnabledWidgetList(
    modifier: Modifier = Modifier,
    viewModel: DashboardWidgetListConfigurationViewModel,
    widgetList: List<DashboardWidget>
) {
    // This scope is tied to the composition, so an overscroll job still running is cancelled when
    // the list leaves the screen.
    val scope = rememberCoroutineScope()
    // Held in remembered state so that later drag events can see whether the last overscroll
    // scroll is still active.
    var overScrollJob by remember { mutableStateOf<Job?>(null) }
    // The same drag state backs the LazyColumn, the gesture handlers and each card's offset, so
    // all three read the same current index and drag offset.
    val dragDropListState = rememberDragDropListState(onMove = viewModel::changeWidgetOrder)

    // widgets with a description are rendered on 2 lines, so the list height has to tell them apart.
    // 56 and 76 are the heights of a card without and with a description
    val widgetListWithoutDescription = widgetList.filter { it.widgetDescription.isNullOrBlank() }
    // Each widget falls into exactly one of the two lists, so together they count every card once.
    val widgetListWithDescription = widgetList.filter { it.widgetDescription.isNullOrBlank().not() }
    // For example, two plain cards and one with a description give 56*2 + 76 + (3-1)*8 = 204 dp.
    // The gaps are counted as a fixed 8 per gap, separately from the spacing passed to
    // verticalArrangement.
    val listHeight =
        (56 * widgetListWithoutDescription.size) + (76 * widgetListWithDescription.size) +
            ((widgetList.size - 1) * 8) // for the space in between

    // Touch scrolling is turned off, so a finger drag never scrolls the list itself. The only
    // scrolling is the scrollBy launched from the drag handler.
    LazyColumn(
        state = dragDropListState.lazyListState,
        verticalArrangement = Arrangement.spacedBy(GYTheme.spacing.small.dp),
        userScrollEnabled = false,
        modifier = modifier
            .height(listHeight.dp)
            .pointerInput(Unit) {
                // A drag only starts after a long press, which leaves a short tap free to reach
                // the card's onClick. Cancel is handled the same way as end, so the drag state is
                // reset either way.
                detectDragGesturesAfterLongPress(
                    onDrag = { change, offset ->
                        change.consume()
                        dragDropListState.onDrag(offset = offset)

                        if (overScrollJob?.isActive == true)
                            return@detectDragGesturesAfterLongPress

                        dragDropListState
                            .calculateOverscroll()
                            .takeIf { it != 0f }
                            ?.let {
                                // The overscroll is only computed and launched when no earlier job
                                // is active. When it comes back as zero, the old job is cancelled
                                // instead.
                                overScrollJob = scope.launch {
                                    dragDropListState.lazyListState.scrollBy(it)
                                }
                            }
                            ?: run { overScrollJob?.cancel() }
                    },
                    onDragStart = { offset -> dragDropListState.onDragStart(offset) },
                    onDragEnd = { dragDropListState.onDragEnd() },
                    onDragCancel = { dragDropListState.onDragEnd() })
            }
    ) {
        // The index from itemsIndexed is compared with the drag state's current index, so the
        // lifted card is matched by its position and not by its widget.
        itemsIndexed(
            items = widgetList
        ) { index, widget ->

            Card(
                onClick = { viewModel.removeWidget(widget) },
                modifier = Modifier
                    .padding(horizontal = GYTheme.spacing.medium.dp)
                    .graphicsLayer {
                        // Only the card being dragged is shifted, by the drag offset. Every other
                        // card gets 0 and keeps its laid-out place.
                        translationY = dragDropListState.getDragOffset()
                            .takeIf { index == dragDropListState.getCurrentIndex() } ?: 0f
                    },
                shape = RoundedCornerShape(GYTheme.spacing.small.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                colors = CardDefaults.cardColors(containerColor = GYTheme.colors.cardBackground),
                interactionSource = remember { NoRippleInteractionSource() }
            ) {
                // The background is set on the row inside the card, so it covers the card's own
                // containerColor within the padding.
                Row(
                    modifier = Modifier
                        .background(color = GYTheme.colors.surface)
                        // the row is read as a single element by accessibility services
                        .semantics(mergeDescendants = true) {}
                        .fillMaxWidth()
                        .padding(GYTheme.spacing.medium.dp)
                ) {

                    // The remove icon has no description of its own. The merged row gives the
                    // widget's name and description to accessibility services.
                    Image(
                        painter = painterResource(R.drawable.ic_dashboard_widget_remove),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                    Spacer(modifier = Modifier.width(GYTheme.spacing.medium.dp))
                    // The weight makes the text column take all the width left over, which pushes
                    // the drag handle to the far end of the row.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                    ) {
                        Text(
                            text = widget.widgetName,
                            style = GYTheme.typography.title
                        )
                        // A blank description is not drawn, matching the height calculation that
                        // counts that card as plain.
                        widget.widgetDescription?.takeIf { it.isNotBlank() }?.let { description ->
                            Text(
                                text = description,
                                modifier = Modifier.padding(top = GYTheme.spacing.extraSmall),
                                style = GYTheme.typography.caption,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                    Spacer(modifier = Modifier.width(GYTheme.spacing.medium.dp))
                    // The handle image sits outside the weighted column, so a long name is
                    // shortened by the column while the handle keeps its position.
                    Image(
                        painter = painterResource(R.drawable.ic_menu_three_lines),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = GYTheme.spacingAlias.iconSpacing.dp)
                            .align(Alignment.CenterVertically)
                            // the drag handle is hidden from accessibility services
                            .clearAndSetSemantics {}
                            .clickable {
                                viewModel.removeWidget(widget)
                            }
                    )
                }
            }
        }
    }
}
