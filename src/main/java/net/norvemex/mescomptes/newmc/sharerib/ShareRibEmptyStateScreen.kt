/*
 * Draws the full-screen placeholder shown when there is no RIB. It is a centred primary
 * empty-state block with body text, a large share illustration and a discover button. It sits on
 * the theme's dark-white background with space5 padding on every side.
 */
package net.norvemex.mescomptes.newmc.sharerib

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.emptystate.EmptyStateButton
import fr.lorveto.designsystem.components.emptystate.EmptyStateComponent
import fr.lorveto.designsystem.components.emptystate.EmptyStateData
import fr.lorveto.designsystem.components.emptystate.EmptyStateIllustration
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.R

/**
 * Empty state screen to display when the user has no RIB.
 */
@Composable
public fun ShareRibEmptyStateScreen() {
  // Background comes before fillMaxSize and padding, so the colour fills the whole screen, padded
  // margin included. The empty-state block is centred within the inset area.
  Box(
    modifier = Modifier
      .background(color = GYTheme.colors.darkWhite)
      .fillMaxSize()
      .padding(all = GYTheme.spacing.space5.dp),
    contentAlignment = Alignment.Center
  ) {
    EmptyStateComponent.Primary(
      data = EmptyStateData(
        body = stringResource(id = R.string.share_rib_empty_state_body),
        illustration = EmptyStateIllustration.Big(
          drawable = R.drawable.ic_share_rib
        ),
        button = EmptyStateButton(
          text = stringResource(id = R.string.share_rib_empty_state_discover),
          onClick = {}
        )
      )
    )
  }
}
