/*
 * Draws a search field with an animated list of suggestions under it. SearchBar keeps the typed
 * text in its own state and passes each edit to onQueryChange. It reports focus through
 * onFocusChange, while the caller's visible flag decides whether the suggestion panel is shown.
 * When visible turns false, focus is cleared. A back press while visible sends
 * onFocusChange(false). ContentSearch lists the suggestions as SearchItem rows, and
 * selectIconColor picks the container and icon colors from the enabled flag and the focus state.
 */
package fr.lorveto.designsystem.components.search

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import fr.lorveto.designsystem.R

/**
 * Lower bound for the suggestion panel's height, capped at two thirds of the screen. For example,
 * a 900dp screen gives a range of 240dp to 600dp, and a 300dp screen gives 200dp to 200dp.
 */
private val MAX_SEARCH_HEIGHT = 240.dp

/**
 * Curve shared by both enter specs, so the fade-in and the growth follow the same timing.
 */
private val FAST_OUT_SLOW_IN_EASING = CubicBezierEasing(0.05f, 0.7f, 0.1f, 1.0f)

/**
 * Curve shared by both exit specs.
 */
private val LINEAR_OUT_EASING = CubicBezierEasing(0.0f, 1.0f, 0.0f, 1.0f)

/**
 * Alpha timing for the fade-in: it waits 150 ms, then runs for 600 ms, so it ends 750 ms after the
 * panel is asked to show.
 */
private val expandWidthSpec = tween<Float>(
    durationMillis = 600,
    delayMillis = 150,
    easing = FAST_OUT_SLOW_IN_EASING
)

/**
 * Alpha timing for the fade-out: it waits 150 ms, then runs for 350 ms, so the exit ends 500 ms
 * in.
 */
private val shrinkWidthSpec = tween<Float>(
    durationMillis = 350,
    delayMillis = 150,
    easing = LINEAR_OUT_EASING
)

/**
 * Size timing for expandIn, with the same delay, duration and curve as the fade-in, so the size
 * and the alpha end together.
 */
private val expandOffsetSpec = tween<IntSize>(
    durationMillis = 600,
    delayMillis = 150,
    easing = FAST_OUT_SLOW_IN_EASING
)

/**
 * Size timing for shrinkOut, matching the fade-out so both finish at the same moment.
 */
private val shrinkOffsetSpec = tween<IntSize>(
    durationMillis = 350,
    delayMillis = 150,
    easing = LINEAR_OUT_EASING
)

/**
 * The plus combines the fade and the growth so they run in parallel rather than one after the
 * other.
 */
private val searchEnterTransition: EnterTransition = fadeIn(
    animationSpec = expandWidthSpec,
).plus(
    expandIn(
        animationSpec = expandOffsetSpec
    )
)

/**
 * Exit made the same way: the fade and the shrink run together.
 */
private val searchExitTransition: ExitTransition = fadeOut(
    animationSpec = shrinkWidthSpec
).plus(
    shrinkOut(
        animationSpec = shrinkOffsetSpec
    )
)

/**
 * Search bar with optional leading and trailing icons, showing the suggestions below the field
 *
 * @param modifier
 * @param enabled
 * @param visible show or hide the suggestions; hiding them clears the focus
 * @param maxWidth height of the search bar in dp, at least 60
 * @param suggestions
 * @param leadingIcon
 * @param trailingIcon
 * @param placeholder
 * @param radius
 * @param colors
 * @param onQueryChange trigger at each char change. Used for suggestions
 * @param onFocusChange triggered with true when the field gets the focus, with false on back press
 * @param interactionSource
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SearchBar(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    visible: Boolean = false,
    maxWidth: Int,
    suggestions: List<String> = listOf(),
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    placeholder: String? = null,
    radius: SearchBarRadius = SearchBarRadiusDefaults.radius(),
    colors: SearchBarColors = SearchBarColorDefaults.colors(),
    onQueryChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Starts false, follows the field's focus state and is read by selectIconColor to choose the
    // focused container and icon colors.
    val isSearchEnabled = remember { mutableStateOf(false) }
    // The text is held only here, and no parameter sets it, so the caller sees it only through
    // onQueryChange.
    var query by remember { mutableStateOf("") }
    // Linked to the text field below; the accessibility click action uses it to move focus into
    // the field.
    val focusRequester = remember { FocusRequester() }
    // Read during composition so the LaunchedEffect below can clear focus later, outside
    // composition.
    val focusManager: FocusManager = LocalFocusManager.current

    // Screen height in dp. It caps the Surface height and is the base for the suggestion panel's
    // height range.
    val maxHeight = LocalConfiguration.current.screenHeightDp.dp
    // The maxWidth value is used as the field height, raised to at least 60. For example, 40
    // becomes 60f and 72 stays 72f.
    val minWidth = if(maxWidth < 60) 60f else maxWidth.toFloat()

    // Fixed at 360dp wide. Its height can grow from the field height up to the screen height as
    // the panel opens. zIndex 1 draws it above its siblings in the same parent.
    Surface(
        modifier = modifier
            .heightIn(min = minWidth.dp, max = maxHeight)
            .zIndex(1f)
            .width(360.dp),
        shape = RoundedCornerShape(
            topStart = radius.topRadius,
            topEnd = radius.topRadius,
            bottomEnd = radius.bottomRadius,
            bottomStart = radius.bottomRadius,
        ),
        color = selectIconColor(
            enabled,
            isSearchEnabled,
            colors.disabledContainerColor,
            colors.focusedContainerColor,
            colors.unfocusedContainerColor
        )
    ) {
        // Stacks the text field first, with the suggestion panel under it.
        Column {
            // Uses the Material decoration for the placeholder and icons. Because container is
            // empty, only the Surface color shows behind the field.
            BasicTextField(
                value = query,
                onValueChange = { currentQuery ->
                    query = currentQuery
                    onQueryChange(currentQuery)
                },
                modifier = Modifier
                    .height(minWidth.dp - 4.dp)
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        isSearchEnabled.value = focusState.hasFocus
                        // Only a gain of focus is reported here. A loss of focus updates the color
                        // state but calls no callback.
                        if (focusState.hasFocus) {
                            onFocusChange(true)
                        }
                    }
                    .semantics {
                        // Gives accessibility services a click action that focuses the field.
                        // Returning true marks the action as handled.
                        onClick {
                            focusRequester.requestFocus()
                            true
                        }
                    },
                enabled = enabled,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                singleLine = true,
                interactionSource = interactionSource,
                decorationBox = { innerTextField ->
                    TextFieldDefaults.TextFieldDecorationBox(
                        value = query,
                        innerTextField = innerTextField,
                        enabled = enabled,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        placeholder = {
                            Text(text = placeholder ?: "")
                        },
                        leadingIcon = if (leadingIcon != null) {
                            {
                                // Created only when leadingIcon is non-null. Its tint is chosen
                                // again on each recomposition as the focus state changes.
                                Icon(
                                    painter = leadingIcon,
                                    contentDescription = null,
                                    tint = selectIconColor(
                                        enabled,
                                        isSearchEnabled,
                                        colors.disabledLeadingIconColor,
                                        colors.focusedLeadingIconColor,
                                        colors.unfocusedLeadingIconColor
                                    )
                                )
                            }
                        } else null,
                        trailingIcon = if (trailingIcon != null) {
                            {
                                // Same as the leading icon, but it uses the trailing color set.
                                Icon(
                                    painter = trailingIcon,
                                    contentDescription = null,
                                    tint = selectIconColor(
                                        enabled,
                                        isSearchEnabled,
                                        colors.disabledTrailingIconColor,
                                        colors.focusedTrailingIconColor,
                                        colors.unfocusedTrailingIconColor
                                    )
                                )
                            }
                        } else null,
                        shape = MaterialTheme.shapes.extraSmall,
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = colors.textColor,
                            disabledTextColor = colors.disabledTextColor,
                            placeholderColor = colors.placeholderColor
                        ),
                        container = {}
                    )
                }
            )
            // Shown or hidden only by the caller's visible flag, not by focus, so the field can be
            // focused while the panel stays hidden.
            AnimatedVisibility(
                visible = visible,
                enter = searchEnterTransition,
                exit = searchExitTransition,
            ) {
                // Suggestions take two thirds of the screen height at most
                val contentHeight = remember(maxHeight) { maxHeight * (2f / 3f) }
                // The panel's minimum height is 240dp, but never more than its maximum, so
                // heightIn always gets min ≤ max.
                val minContentHeight = remember(contentHeight) { MAX_SEARCH_HEIGHT.coerceAtMost(contentHeight) }
                // Limits the height of the lazy list inside, which would otherwise have no bound
                // in this Column.
                Column(modifier = Modifier.heightIn(min = minContentHeight, max = contentHeight)) {
                    // Draws a black line between the field and the list.
                    Divider(color = Color.Black)
                    // Passes the suggestions in the order given.
                    ContentSearch(suggestions = suggestions)
                }
            }
            // Runs again each time visible changes. Because visible starts false by default, the
            // first composition also clears focus once.
            LaunchedEffect(visible) {
                // Clearing focus fires onFocusChanged with no focus, which turns off the focused
                // colors.
                if (!visible) {
                    focusManager.clearFocus()
                }
            }
            // Catches back presses only while the panel is visible. It neither hides the panel nor
            // clears focus itself; that happens only once visible turns false.
            BackHandler(enabled = visible) {
                onFocusChange(false)
            }
        }
    }
}

/**
 * Shows each suggestion as its own row in a lazily built list. Nothing is shown for an empty list.
 */
@Composable
fun ContentSearch(suggestions: List<String> = emptyList()) {
    // Composes only the rows on screen, with 16dp padding around the list and 4dp between rows.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        contentPadding = PaddingValues(16.dp)
    ) {
        // No key is given, so rows are matched by position and duplicate strings are allowed.
        items(suggestions, itemContent = {
            SearchItem(searchResult = it)
        })
    }
}

/**
 * One suggestion row: an icon with no content description, then the text.
 */
@Composable
fun SearchItem(searchResult: String) {
    Row {
        Icon(
            painter = painterResource(id = R.drawable.ic_locate),
            contentDescription = null
        )
        // Leaves a 5dp gap between the icon and the text.
        Spacer(modifier = Modifier.width(5.dp))
        Text(text = searchResult)
    }
}

/**
 * Chooses the color to use. When enabled is false it returns the first color. When the field is
 * focused it returns the second color; otherwise it returns the third. Each caller passes
 * disabled, focused and unfocused colors in that order. Reading the value of the MutableState
 * during composition makes a focus change recompose the caller. For example, enabled and unfocused
 * returns the unfocused color.
 */
private fun selectIconColor(
    enabled: Boolean,
    isFocused: MutableState<Boolean>,
    defaultColor: Color,
    activeColor: Color,
    disabledColor: Color
) = when {
    !enabled -> defaultColor
    isFocused.value -> activeColor
    else -> disabledColor
}
