/*
 * Holds the composable lambdas for the supporting text sample. One builds a centered, scrollable
 * column that shows each SupportingTextComponent variant under a TitleText label naming it. The
 * other is an empty top bar slot. The column covers the default, success, warning and error
 * states, first with an icon and then without.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.supportingtext.SupportingTextComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.utils.TitleText

object SupportingTextSampleSingletons {
  /**
   * Uses GYTheme.spacing.m both as the outer padding and as the gap between children.
   * verticalScroll lets the list grow taller than the screen.
   */
  val lambda1: @Composable (PaddingValues) -> Unit = {
      Column(
        modifier = Modifier.fillMaxSize().padding(GYTheme.spacing.m.dp).verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(space = GYTheme.spacing.m.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
          // Each title names the variant rendered directly below it, so the pairs must stay in
          // order.
          TitleText(text = "SupportingTextComponent.DefaultWithIcon")
          SupportingTextComponent.DefaultWithIcon(text = "Supporting text Supporting Text ")
          TitleText(text = "SupportingTextComponent.SuccessWithIcon")
          SupportingTextComponent.SuccessWithIcon(text = "Supporting text Supporting Text")
          TitleText(text = "SupportingTextComponent.WarningWithIcon")
          SupportingTextComponent.WarningWithIcon(text = "Supporting text Supporting Text")
          TitleText(text = "SupportingTextComponent.ErrorWithIcon")
          SupportingTextComponent.ErrorWithIcon(text = "Supporting text Supporting Text")
          TitleText(text = "SupportingTextComponent.DefaultWithoutIcon")
          // From here on the variants render without an icon and follow the same state order as
          // above. Their titles say "WithoutIcon" although the calls are the plain Default,
          // Success, Warning and Error.
          SupportingTextComponent.Default(text = "Supporting text Supporting Text")
          TitleText(text = "SupportingTextComponent.SuccessWithoutIcon")
          SupportingTextComponent.Success(text = "Supporting text Supporting Text")
          TitleText(text = "SupportingTextComponent.WarningWithoutIcon")
          SupportingTextComponent.Warning(text = "Supporting text Supporting Text")
          TitleText(text = "SupportingTextComponent.ErrorWithoutIcon")
          SupportingTextComponent.Error(text = "Supporting text Supporting Text")
      }
  }
  // Top bar content intentionally left empty
  val lambda2: @Composable (StatusBarData) -> Unit = {
  }
}
