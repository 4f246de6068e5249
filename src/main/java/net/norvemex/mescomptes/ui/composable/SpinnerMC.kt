/*
 * Shows a labelled, read-only dropdown selector for a list of strings and reports the chosen
 * position to the caller. The current entry appears in a disabled text field inside an
 * ExposedDropdownMenuBox, and tapping the box toggles a local expanded flag. The menu exists only
 * when there is more than one entry. Picking an item stores its index locally, passes it to
 * onSelectedOptionText and closes the menu. spinnerList must not be empty, because an empty list
 * gives lastIndex -1 and the lookup fails.
 */
package net.norvemex.mescomptes.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.AppTheme
import net.norvemex.mescomptes.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SpinnerMC(modifier: Modifier,
              spinnerList: List<String>,
              textLabel: String,
              onSelectedOptionText: (Int) -> Unit) {

  // Opened by tapping the box, and closed either by dismissing the menu or by picking an item.
  var expanded by remember { mutableStateOf(false) }
  // Starts on the first entry and is kept across recompositions; it is not reset if spinnerList
  // changes, so the field clamps it to the last entry of a shorter new list.
  var selectedIndex by remember { mutableStateOf(0) }

  // The callback ignores the value passed in and simply flips the current flag.
  ExposedDropdownMenuBox(
      expanded = expanded,
      onExpandedChange = { expanded = !expanded },
      modifier = modifier) {
    // maxWidth comes from this box, and clipping hides the 8.dp overflow on each side. For
    // example, a 300.dp box gives a 316.dp field spanning -8..308, which is cut back to 0..300.
    BoxWithConstraints(modifier = Modifier.clipToBounds()) {
      // With a list of 2 and a stored index of 3, the clamp shows entry 1.
      TextField(
          value = spinnerList[selectedIndex.coerceAtMost(spinnerList.lastIndex)],
          textStyle = AppTheme.fieldTextStyle(),
          modifier = Modifier
              .width(maxWidth + 16.dp) // widened by 16.dp and shifted 8.dp to the left
              .offset(x = (-8).dp),
          isError = false,
          colors = TextFieldDefaults.textFieldColors(textColor = colorResource(id = R.color.mineShaft),
              backgroundColor = colorResource(id = R.color.bg_white_color)),
          enabled = false,
          label = {
            Text(modifier = Modifier.padding(bottom = 4.dp),
                text = textLabel,
                color = colorResource(id = R.color.grey_darkBoulder),
                textAlign = TextAlign.Start,
                style = AppTheme.labelTextStyle())
          },
          readOnly = true,
          trailingIcon = {
            Icon(painterResource(id = R.drawable.ic_arrow_drop_down_accent),
                contentDescription = null,
                Modifier.alpha(
                    if (spinnerList.size > 1) {
                      // Hidden rather than removed, so the icon still takes space and the field
                      // width stays the same.
                      1.0f
                    } else {
                      0.0f
                    }
                ),
                tint = colorResource(id = R.color.jade))
          },
          onValueChange = { }
      )
    }
    // With one entry no menu is built, so toggling expanded shows nothing.
    if (spinnerList.size > 1) {
      ExposedDropdownMenu(
          expanded = expanded,
          modifier = Modifier.background(colorResource(id = R.color.bg_white_color)),
          onDismissRequest = { expanded = false }
      ) {
        // Each click stores the index before notifying the caller, and the menu closes last.
        spinnerList.forEachIndexed { index, text ->

          DropdownMenuItem(
              onClick = {
                selectedIndex = index
                onSelectedOptionText(index)
                expanded = false
              }
          ) {
            Text(text = text, color = colorResource(id = R.color.mineShaft), style = AppTheme.fieldTextStyle())
          }
        }
      }
    }
  }
}
