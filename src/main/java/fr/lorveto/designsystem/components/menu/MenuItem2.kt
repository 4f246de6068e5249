/*
 * Draws one full-width, rounded menu row with an optional leading icon, a label that fills the
 * remaining width, and a trailing selection icon. Clicking the row toggles a shared selection
 * flag. Its colours come from press and hover interactions collected from interactionSource, or
 * otherwise from the selected and enabled state. Callers that pass their own MutableState own the
 * selection and can read or reset it.
 */
package fr.lorveto.designsystem.components.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.R
import fr.lorveto.designsystem.foundation.GYTheme

object MenusComponent {

    /**
     * The defaults are remembered inside the parameter list, so a call site that omits them keeps
     * its own selection flag and interaction source across recompositions.
     */
    @Composable
    fun Item(
        modifier: Modifier = Modifier,
        label: String,
        isEnabled: Boolean = true,
        isShowingSelectionIcon: MutableState<Boolean> = remember { mutableStateOf(false) },
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        selectionIcon: Painter? = null,
        leftIcon: Painter? = null,
        onItemClick: () -> Unit = {},
    ){
        //Arrange
        val interactionStateIconEnd by interactionSource.collectIsPressedAsState()
        // Both values are Compose State, so any press or hover change on interactionSource
        // recomposes the row and picks new colours.
        val interactionStateTextField by interactionSource.collectIsHoveredAsState()
        // This is resolved here because stringResource is composable and cannot be called inside
        // the non-composable semantics block below.
        val showSelectionIconActionDescription = stringResource(
            id = R.string.indicate_selected_label
        )

        //Style
        val menuStyle = when {
            // Pressed wins over hovered, and hovered wins over the base colours. isEnabled only
            // reaches the base case, so a pressed disabled item still gets pressed colours.
            interactionStateIconEnd -> getPressedMenuColors(isShowingSelectionIcon.value)
            interactionStateTextField -> getHoveredMenuColors(isShowingSelectionIcon.value)
            else -> getMenuColors(selected = isShowingSelectionIcon.value, isActive = isEnabled)
        }

        //Shape
        val indicatorShape = RoundedCornerShape(GYTheme.borderRadiusAlias.button)

        // clip comes before clickable and background, so the ripple and fill stay inside the
        // rounded shape. padding comes last, so it sits inside the clickable area, and the row is
        // at least 56dp tall. In onClick, onItemClick runs before the toggle, so the callback
        // still sees the old selection value.
        Row(
            modifier = modifier
                .clip(indicatorShape)
                .semantics {
                    // The row is announced as selected only while the flag is true. Otherwise its
                    // description is empty.
                    contentDescription = if(isShowingSelectionIcon.value)
                        showSelectionIconActionDescription else ""
                }
                .clickable(
                    enabled = isEnabled,
                    onClick = {
                        onItemClick()
                        isShowingSelectionIcon.value = !isShowingSelectionIcon.value
                    }
                )
                .background(menuStyle.containerBackgroundColor)
                .fillMaxWidth()
                .defaultMinSize(minHeight = 56.dp)
                .padding(
                    start = GYTheme.spacingAlias.x6.dp,
                    end = GYTheme.spacingAlias.x6.dp,
                    top = GYTheme.spacingAlias.paddingVertical.dp,
                    bottom = GYTheme.spacingAlias.paddingVertical.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ){

            //Icon start
            if(leftIcon !=null){
                // clearAndSetSemantics with an empty block hides this decorative icon from
                // accessibility, so only the row's own description is read.
                Icon(
                    leftIcon,
                    "",
                    Modifier
                        .clearAndSetSemantics {  }
                        .padding()
                        .align(Alignment.CenterVertically)
                    ,
                    menuStyle.leftIcon
                )
                // The gap after the leading icon is added only when that icon exists.
                Spacer(modifier = Modifier.width(GYTheme.spacingAlias.iconSpacing.dp))
            }

            // Label
            Text(
                text = label,
                modifier = Modifier.weight(1f)
                ,
                color = menuStyle.title,
                style = GYTheme.typographyAlias.subtitle1
            )

            // Icon end
            Spacer(modifier = Modifier.width(GYTheme.spacingAlias.iconSpacing.dp))
            // The trailing icon needs both a painter and the selected state. The spacer just above
            // is always added, so the weighted label keeps the same right gap whether or not the
            // icon shows.
            if(selectionIcon != null) {
                if(isShowingSelectionIcon.value) {
                    Icon(
                        selectionIcon,
                        "",
                        Modifier
                            .clearAndSetSemantics {  }
                            .align(Alignment.CenterVertically)
                            ,
                        menuStyle.selectionIcon
                    )
                }
            }
        }
    }
}
