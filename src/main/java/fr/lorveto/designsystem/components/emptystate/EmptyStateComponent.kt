/*
 * Renders an empty state as a horizontally centred column built from one EmptyStateData value. The
 * body text always shows. The illustration, heading, button and link show only when their field is
 * non-null. Each optional part brings its own spacer inside its let block, so a missing part
 * leaves no stray gap. The illustration's size depends on which EmptyStateIllustration subtype the
 * data holds.
 */
package fr.lorveto.designsystem.components.emptystate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.buttons.ButtonsComponent
import fr.lorveto.designsystem.components.links.LinksComponent
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Internal, so callers outside this module can't reach it.
 */
internal object EmptyStateComponent {
    @Composable
    fun Primary(
        modifier: Modifier = Modifier,
        data: EmptyStateData,
    ) {
        // Takes the full width but only the height of the parts present, even if the passed
        // modifier sets a larger minimum height.
        Column(
            modifier = modifier.fillMaxWidth().wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Illustration
            data.illustration?.let { illustration ->
                when (illustration) {
                    is EmptyStateIllustration.Big -> {
                        // The when is exhaustive over the sealed interface, so a new illustration
                        // subtype must add a branch here.
                        EmptyStateImageComponent.Big(drawable = illustration.drawable)
                    }
                    is EmptyStateIllustration.Small -> {
                        EmptyStateImageComponent.Small(drawable = illustration.drawable)
                    }
                }
                // The s2 gap below the illustration exists only when an illustration is drawn.
                Spacer(modifier = Modifier.height(GYTheme.spacingAlias.s2.dp))
            }

            // Heading
            data.heading?.let { heading ->
                Text(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .semantics { heading() }
                            .padding(horizontal = GYTheme.spacingAlias.s1.dp),
                    text = heading,
                    style = GYTheme.typographyAlias.title1,
                    color = GYTheme.colorAliases.textDefaultPrimary,
                    textAlign = TextAlign.Center,
                )
                // The heading Text above is marked as an accessibility heading. This s0 gap to the
                // body appears only when a heading is set.
                Spacer(modifier = Modifier.height(GYTheme.spacingAlias.s0.dp))
            }

            // Body Text
            Text(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = GYTheme.spacingAlias.s1.dp),
                text = data.body,
                style = GYTheme.typographyAlias.body,
                color = GYTheme.colorAliases.textDefaultSecondary,
                textAlign = TextAlign.Center,
            )

            // Action Button
            data.button?.let { button ->
                Spacer(modifier = Modifier.height(GYTheme.spacingAlias.s3.dp))
                // The button is always enabled. Its s3 spacer comes before it, so with no button
                // the link follows the body directly after its own s4 gap.
                ButtonsComponent.Primary(
                    modifier = Modifier.fillMaxWidth(),
                    text = button.text,
                    enabled = true,
                    onClick = button.onClick,
                )
            }

            // Action Link
            data.link?.let { link ->
                Spacer(modifier = Modifier.height(GYTheme.spacingAlias.s4.dp))
                // No modifier is passed here, unlike the button, so the link's width rests on
                // LinksComponent's defaults and its centring on the column's alignment.
                LinksComponent.PrimaryLink(
                    text = link.text,
                    enabled = true,
                    onClick = link.onClick,
                )
            }
        }
    }
}
