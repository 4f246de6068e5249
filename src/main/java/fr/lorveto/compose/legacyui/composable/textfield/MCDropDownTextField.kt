/*
 * Builds a read-only Material TextField that works as a dropdown selector, with a private
 * DropdownMenu listing the options under it. Releasing a press on the field flips one shared
 * expanded state, which both the menu and the trailing arrow icon read. The field reports its own
 * width in pixels on layout, and the menu converts that to dp and narrows it by its padding.
 * Picking an option calls onOptionSelected and closes the menu, and tapping outside also closes
 * it. The caller owns the shown value, so a choice appears only once the caller passes it back as
 * value.
 */
package fr.lorveto.compose.legacyui.composable.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.resources.McStrings
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.resources.mc.McDrawables
import kotlinx.coroutines.flow.filter

/**
 * Draws the option list, with expanded shared with the field so that a selection or a dismissal
 * closes both the menu and the icon state together.
 */
@Composable
private fun DropDownMenu(
    modifier          : Modifier   = Modifier,
    expanded          : MutableState<Boolean>,
    options           : List<String>,
    widthPx           : Int,
    onOptionSelected  : ( String ) -> Unit
) {
    // Converts pixels to dp with the current density; for example, 720 px at density 2 gives 360
    // dp, and the menu then gets 360 - 32 = 328 dp.
    var densityExpended = with( LocalDensity.current ) { widthPx.toDp() }
    val horizontalPadding = 16.dp
    // The menu is shifted by the padding, so it is narrowed by the padding on both sides
    DropdownMenu( expanded = expanded.value,
                  onDismissRequest = { expanded.value = false },
                  modifier = modifier.width( densityExpended - horizontalPadding * 2 )
                      .background( Color.White ),
                  offset = DpOffset( horizontalPadding , 0.dp ) ) {
            // Items keep list order, and duplicate strings each get their own item.
            options.forEach {
              // The option is reported first and the menu is closed after it.
              DropdownMenuItem(
                onClick = {
                  onOptionSelected(it)
                  expanded.value = false
                }
              ) {
                Text(text = it, color = colorResource( id = McDrawables.textColor ))
              }
            }
          }
}

@Composable
fun MCDropDownTextField(

  modifier: Modifier = Modifier,
  options: List<String>,
  value: String,
  enabled: Boolean=true,
  label : String? = null,
  onOptionSelected : (String) -> Unit
) {
  // Remembered so that one instance feeds the TextField and keys the LaunchedEffect, which stops a
  // new collector from starting on each recomposition.
  val interactionSource = remember { MutableInteractionSource() }
  val expanded = remember { mutableStateOf( false) }
  // Holds 0 until the first layout pass, when onGloballyPositioned stores the field's measured
  // width.
  val width = remember { mutableStateOf( 0 ) }
  // The field is read-only, so its interactions are what opens and closes the menu
  LaunchedEffect( interactionSource ) {
    // Only interactions of type PressInteraction.Release toggle the menu, and each one flips it, so a second one closes a
    // menu that is already open.
    interactionSource.interactions.filter { it is PressInteraction.Release }.collect {
      expanded.value = !expanded.value
    }
  }

  // Typed input is ignored, so the text changes only through value.
  TextField(
    value = value,
    onValueChange = {  },
    modifier = modifier
      .onGloballyPositioned { width.value = it.size.width }
    ,
    enabled = enabled,
    readOnly = true,
    label = {
      label ?.let {
        // When label is null, the label slot is left empty.
        Text(text = label)
      }
    },
    interactionSource = interactionSource,
    trailingIcon = {
      val icon = if ( expanded.value ) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown
      val contentDescription = if( expanded.value )
        stringResource( McStrings.expandedIconDescription ) else
        stringResource( McStrings.collapsedIconDescription )
      Icon(
        imageVector = icon,
        contentDescription = contentDescription ,
        tint = colorAccent()
      )
    },
    colors  = TextFieldDefaults.textFieldColors(
      textColor = colorResource(id = McDrawables.textColor),
      backgroundColor = Color.Transparent,
      focusedIndicatorColor = Color.Transparent,
      unfocusedIndicatorColor = Color.Transparent,
      disabledIndicatorColor = Color.Transparent
    ),
  )

  // Called after the TextField, so each recomposition hands the menu the latest measured width and
  // the current expanded state.
  DropDownMenu( expanded = expanded,
                options = options,
                widthPx = width.value,
                onOptionSelected  = onOptionSelected )
}
