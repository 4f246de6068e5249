/*
 * Holds composable lambdas as vals of one object, so each is built once when the object
 * initializes and then reused. previewContent shows two ExpandableCards stacked with a 20 dp gap:
 * one with a three-line body and one with an empty body.
 */
package fr.lorveto.designsystem.components.expandbleitems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable contents used by the expandable cards previews.
internal object ExpandableCardsSingletons {
  val firstEmptyContent: @Composable () -> Unit = {
  }

  /**
   * Three identical Text rows give the first card a multi-line body.
   */
  val columnContent: @Composable () -> Unit = {
    Column {
      Text("test content")
      Text("test content")
      Text("test content")
    }
  }

  val secondEmptyContent: @Composable () -> Unit = {
  }

  /**
   * Emits two sibling cards with no container of its own, so their placement depends on the
   * caller's layout. The first card leaves isSelected at the ExpandableCards default.
   */
  val previewContent: @Composable () -> Unit = {
    ExpandableCardsComponent.ExpandableCards(isExpandable = true, collapsedContent = columnContent, contentDescription = "title")
    Spacer(modifier = Modifier.height(20.dp))
    ExpandableCardsComponent.ExpandableCards(isExpandable = true, collapsedContent = secondEmptyContent, contentDescription = "title", isSelected = false)
  }
}
