/*
 * Holds composable lambdas as singletons: the budget tab body used by RopScreenContent, and a
 * sample RopScreenContent using PreviewOnClickLambda.
 */
package net.norvemex.mescomptes.newmc.rop

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.norvemex.mescomptes.newmc.rop.budget.RopBudgetScreen

/**
 * Being object properties, each lambda is one shared instance across recompositions.
 */
object RopScreenComposableSingletons {

  // Content of the budget tab.
  val budgetTabContent: @Composable () -> Unit = {
    RopBudgetScreen(modifier = Modifier.fillMaxWidth().padding(16.dp))
  }

  // Screen content with a sample account id.
  val accountIdContent: @Composable () -> Unit = {
    RopScreenContent(accountId = "accountId", onClickFuture = PreviewOnClickLambda)
  }
}
