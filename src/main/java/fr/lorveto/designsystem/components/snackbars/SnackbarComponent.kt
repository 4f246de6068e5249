/*
 * Renders themed snackbars with Compose and shows them through a Material3 SnackbarHostState.
 * CustomSnackbarHost feeds each queued snackbar's BaseSnackbarVisuals into Primary. Primary draws
 * a bordered card with an optional icon, title and action, taking its colors from
 * SnackbarComponentResources. showSnackbar queues the visuals in a coroutine and calls their
 * onDismiss once the host is done with them. Tapping an action runs its callback, dismisses the
 * host's current snackbar and then calls Primary's onDismiss.
 */
package fr.lorveto.designsystem.components.snackbars

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.DesignResources
import fr.lorveto.designsystem.common.NoRippleInteractionSource
import fr.lorveto.designsystem.foundation.GYTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object SnackbarComponent {

    @Composable
    fun CustomSnackbarHost(hostState: SnackbarHostState) {
        SnackbarHost(hostState = hostState) { data ->
            val snackBarData = data.visuals as BaseSnackbarVisuals
            // Primary's own onDismiss is left as its default no-op here, so the visuals' onDismiss
            // is run only by showSnackbar after the show call returns.
            Primary(
                snackBarData.state, snackBarData.icon, snackBarData.title, snackBarData.paragraph, action = snackBarData.action,
                hostState = hostState
            )
        }
   }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Primary(
        state: SnackbarComponentStyle,
        @DrawableRes icon: Int? = null,
        title: String? = null,
        paragraphe: String,
        shouldShowActionOnNewLine: Boolean = true,
        action: SnackbarComponentAction? = null,
        onDismiss: () -> Unit = {},
        hostState: SnackbarHostState,
    ) {

        // Not handed to the card, which uses its own interaction source
        val interactionSourceRememberState = remember { MutableInteractionSource() }

        val isPressed by interactionSourceRememberState.collectIsPressedAsState()

        // Colors come from the style, with inverse fixed to false and enable derived from
        // isPressed.
        val componentData = SnackbarComponentResources(state = state, inverse = false, enable = !isPressed)

        val borderShape = RoundedCornerShape(GYTheme.borderRadiusAlias.snackbarCornerRadius.dp)

        // Only WARNING and ERROR get a spoken state, and every other style falls to the else
        // branch.
        val stateDescription = when (state) {
            SnackbarComponentStyle.WARNING -> stringResource(DesignResources.snackbarWarningState)
            SnackbarComponentStyle.ERROR -> stringResource(DesignResources.snackbarErrorState)
            else -> ""
        }

        // The minimum height keeps short snackbars at the theme's snackbar height. The state
        // description goes on the card itself so screen readers announce it with the card.
        val semanticsModifier: Modifier = Modifier
            .heightIn(min = GYTheme.spacing.snackbarMinHeight.dp)
            .semantics { this.stateDescription = stateDescription }

        // The card gets an empty onClick and a no-ripple source, so tapping it does nothing
        // visible and only the action text reacts. Padding comes before border in the chain, so
        // the border is drawn inside the outer padding.
        Card(
            onClick = {},
            modifier = semanticsModifier.fillMaxWidth().padding(GYTheme.spacing.snackbarPadding.dp).border(GYTheme.borderWidthAlias.snackbarBorderWidth.dp, GYTheme.colorAliases.snackbarBorderColor, borderShape),
            shape = borderShape,
            colors = CardDefaults.cardColors(containerColor = componentData.backgroundColor),
            interactionSource = NoRippleInteractionSource()
        ) {
            Column(modifier = Modifier.padding(horizontal = GYTheme.spacingAlias.snackbarHorizontalPadding.dp, vertical = GYTheme.spacingAlias.snackbarVerticalPadding.dp)) {
                Row {
                    // With no icon, neither the icon nor its spacer is drawn, and the text starts
                    // at the card's leading padding.
                    icon?.let {
                        Icon(painter = painterResource(id = it), contentDescription = null, tint = componentData.iconColor)
                        Spacer(Modifier.width(GYTheme.spacingAlias.horizontalGap.dp))
                    }
                    // Weight gives the text column whatever width the icon and its gap leave.
                    Column(modifier = Modifier.weight(1f)) {
                        title?.let {
                            Text(
                                text = it,
                                color = componentData.titleColor,
                                style = GYTheme.typographyAlias.titleStyle
                            )
                            // This gap exists only when a title is shown, so a paragraph alone has
                            // no space above it.
                            Spacer(Modifier.height(GYTheme.spacingAlias.verticalGap.dp))
                        }
                        // The action sits beside the paragraph only when the flag is not set and an
                        // action exists. Otherwise the action goes below the paragraph, aligned to
                        // the end.
                        if (!shouldShowActionOnNewLine && action != null){
                            Row {
                                // Weight makes the paragraph wrap within the space left after the
                                // action text, which keeps the action at the row's end.
                                Text(modifier = Modifier.weight(1f), text = paragraphe, color = componentData.paragraphColor, style = GYTheme.typographyAlias.paragraphStyle)
                                Spacer(Modifier.width(GYTheme.spacingAlias.horizontalGap.dp))
                                // Order: the caller's action runs first. Dismissing the current
                                // snackbar then resumes the pending showSnackbar call, and
                                // onDismiss runs last. When the host shows nothing, the safe call
                                // skips the dismiss.
                                Text(text = action.buttonText, color = componentData.paragraphColor, style = GYTheme.typographyAlias.paragraphStyle, modifier = Modifier.clickable {
                                    action.onClick()
                                    hostState.currentSnackbarData?.dismiss()
                                    onDismiss()
                                })
                            }
                        } else {
                            Text(text = paragraphe, color = componentData.paragraphColor, style = GYTheme.typographyAlias.paragraphStyle)
                            action?.let {
                                Spacer(Modifier.height(GYTheme.spacingAlias.verticalGap.dp))
                                // Unlike the side-by-side layout, this action text uses
                                // actionStyle, and it is aligned to the column's end under the
                                // paragraph.
                                Text(text = action.buttonText, color = componentData.paragraphColor, style = GYTheme.typographyAlias.actionStyle, modifier = Modifier.align(Alignment.End).clickable {
                                    action.onClick()
                                    hostState.currentSnackbarData?.dismiss()
                                    onDismiss()
                                })
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The host's showSnackbar suspends until the snackbar is dismissed or times out, so
     * data.onDismiss runs after either result. If the scope is cancelled while it waits, the
     * launch ends there and onDismiss is not called.
     */
    fun showSnackbar(scope: CoroutineScope, snackbarHostState: SnackbarHostState, data: BaseSnackbarVisuals) {
        scope.launch {
            snackbarHostState.showSnackbar(data)
            data.onDismiss()
        }
    }
}
