/*
 * Holds composable lambdas as object vals that are created once and reused. Two preview contents
 * each pair an expandable item that has a three-line body with a non-expandable one, separated by
 * 20 dp. One preview uses ExpandableItem and the other uses ExpandableItemVariant, so the two
 * styles can be compared with the same inputs.
 */
package fr.lorveto.designsystem.components.expandbleitems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable contents used by the expandable item previews.
internal object ExpandableItemSingletons {
  val firstEmptyContent: @Composable () -> Unit = {
  }

  val secondEmptyContent: @Composable () -> Unit = {
  }

  /**
   * Body for the expandable item in itemsPreviewContent. secondColumnContent is a separate,
   * identical lambda used only by the variant preview.
   */
  val firstColumnContent: @Composable () -> Unit = {
    Column {
      Text("test content")
      Text("test content")
      Text("test content")
    }
  }

  /**
   * Covers both states: the first item is expandable and selected, and the second is neither. The
   * second passes no collapsedContent, so it relies on the ExpandableItem default. Both items get
   * 16 dp horizontal padding, and no container wraps them.
   */
  val itemsPreviewContent: @Composable () -> Unit = {
    ExpandableItemComponent.ExpandableItem(modifier = Modifier.padding(horizontal = 16.dp), isExpandable = true, collapsedContent = firstColumnContent, contentDescription = "title", isSelected = true)
    Spacer(modifier = Modifier.height(20.dp))
    ExpandableItemComponent.ExpandableItem(modifier = Modifier.padding(horizontal = 16.dp), isExpandable = false, contentDescription = "title", isSelected = false)
  }

  val secondColumnContent: @Composable () -> Unit = {
    Column {
      Text("test content")
      Text("test content")
      Text("test content")
    }
  }

  /**
   * Same pairing as itemsPreviewContent, but the first variant item leaves isSelected at its
   * default instead of setting it to true.
   */
  val variantItemsPreviewContent: @Composable () -> Unit = {
    ExpandableItemComponent.ExpandableItemVariant(modifier = Modifier.padding(horizontal = 16.dp), isExpandable = true, collapsedContent = secondColumnContent, contentDescription = "title")
    Spacer(modifier = Modifier.height(20.dp))
    ExpandableItemComponent.ExpandableItemVariant(modifier = Modifier.padding(horizontal = 16.dp), isExpandable = false, contentDescription = "title", isSelected = false)
  }
}
