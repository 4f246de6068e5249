/*
 * Builds a scrolling showcase of the design system's text input components in three colour states.
 * Three item lambdas each emit a title and then a fixed run of TextInputComponents calls with
 * literal labels, values, limits and icons. Within one lambda every field takes its colours from
 * the same TextInputColorsFactory method. scaffoldLambda then places the three lambdas as three
 * items of one LazyColumn, ordered normal, error, valid. The members are vals on an object, so
 * each lambda is built once, when the object is first used, and the same instance is passed to
 * item on every composition.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.inputs.TextInputColorsFactory
import fr.lorveto.designsystem.components.inputs.TextInputComponents
import fr.lorveto.designsystemsample.SampleResources
import fr.lorveto.designsystemsample.utils.TitleText

/**
 * Holds only composable lambdas and no mutable state. Every value shown is a literal, and each
 * trailing lambda passed to the components is empty, so what a field displays is fixed by its
 * arguments alone. Only the first field of each group has horizontal padding alone, because it
 * sits right under the title. Each later field chains padding(top = 16.dp) with padding(horizontal
 * = 16.dp), which gives it 16 dp above and 16 dp on each side.
 */
internal object InputFieldSampleComposables {
    /**
     * Emits the valid-state group, where every field uses TextInputColorsFactory.validColors().
     * The group covers a plain value, an empty field, a 20-character limit, supporting text with
     * and without that limit, and two disabled fields (enabled = false, one empty and one holding
     * "Disabled"). It ends with an end icon, two Area fields capped at 120 and a Prefix field. The
     * group has no start icon and no Suffix case, unlike the normal group. The Area text here is
     * 115 characters long, which is below its maxLength of 120.
     */
    val validStateItemLambda: @Composable LazyItemScope.() -> Unit = {
        TitleText(title = "TextInputComponents.Default valid")

        TextInputComponents.Default(
                Modifier.padding(horizontal = 16.dp),
                label = "Label",
                value = "valid",
                colors = TextInputColorsFactory.validColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                colors = TextInputColorsFactory.validColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                maxLength = 20,
                colors = TextInputColorsFactory.validColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                supportingText = "supporting text",
                colors = TextInputColorsFactory.validColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                supportingText = "supporting text",
                maxLength = 20,
                colors = TextInputColorsFactory.validColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                enabled = false,
                label = "Label",
                supportingText = "disabled",
                maxLength = 20,
                colors = TextInputColorsFactory.validColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                enabled = false,
                label = "Label",
                value = "Disabled",
                supportingText = "disabled",
                maxLength = 20,
                colors = TextInputColorsFactory.validColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                value = "valid",
                supportingText = "endIcon",
                colors = TextInputColorsFactory.validColors(),
                endIcon = painterResource(SampleResources.iconRes)
        ) { }
        TextInputComponents.Area(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                supportingText = "area",
                maxLength = 120,
                colors = TextInputColorsFactory.validColors()
        ) { }
        TextInputComponents.Area(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                value = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna",
                supportingText = "area",
                maxLength = 120,
                colors = TextInputColorsFactory.validColors()
        ) { }
        TextInputComponents.Prefix(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                value = "valid",
                supportingText = "prefix",
                colors = TextInputColorsFactory.validColors(),
                prefix = "Préfixe"
        ) { }
    }
    /**
     * Emits the normal-state group with TextInputColorsFactory.defaultColors(), and it is the
     * fullest of the three groups. Besides the cases shared with the other groups, it shows a
     * start icon alone, an end icon alone, and both icons together, and it ends with a Suffix
     * field after the Prefix one. Each icon comes from painterResource(SampleResources.iconRes).
     * painterResource is itself composable, so it is resolved inside this lambda on each
     * composition rather than once when the object is created. The Area sample text is the same
     * 115-character string used in the valid group.
     */
    val normalStateItemLambda: @Composable LazyItemScope.() -> Unit = {
        TitleText(title = "TextInputComponents.Default normal")

        TextInputComponents.Default(
                Modifier.padding(horizontal = 16.dp),
                label = "Label",
                value = "normal",
                colors = TextInputColorsFactory.defaultColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                colors = TextInputColorsFactory.defaultColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                maxLength = 20,
                colors = TextInputColorsFactory.defaultColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                supportingText = "supporting text",
                colors = TextInputColorsFactory.defaultColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                supportingText = "supporting text",
                maxLength = 20,
                colors = TextInputColorsFactory.defaultColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                enabled = false,
                label = "Label",
                supportingText = "disabled",
                maxLength = 20,
                colors = TextInputColorsFactory.defaultColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                enabled = false,
                label = "Label",
                value = "Disabled",
                supportingText = "disabled",
                maxLength = 20,
                colors = TextInputColorsFactory.defaultColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                value = "normal",
                supportingText = "startIcon",
                colors = TextInputColorsFactory.defaultColors(),
                startIcon = painterResource(SampleResources.iconRes)
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                value = "normal",
                supportingText = "endIcon",
                colors = TextInputColorsFactory.defaultColors(),
                endIcon = painterResource(SampleResources.iconRes)
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                value = "normal",
                supportingText = "startIcon & endIcon",
                colors = TextInputColorsFactory.defaultColors(),
                startIcon = painterResource(SampleResources.iconRes),
                endIcon = painterResource(SampleResources.iconRes)
        ) { }
        TextInputComponents.Area(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                supportingText = "area",
                maxLength = 120,
                colors = TextInputColorsFactory.defaultColors()
        ) { }
        TextInputComponents.Area(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                value = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna",
                supportingText = "area",
                maxLength = 120,
                colors = TextInputColorsFactory.defaultColors()
        ) { }
        TextInputComponents.Prefix(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                value = "default",
                supportingText = "prefix",
                colors = TextInputColorsFactory.defaultColors(),
                prefix = "Préfixe"
        ) { }
        TextInputComponents.Suffix(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                value = "default",
                supportingText = "suffix",
                colors = TextInputColorsFactory.defaultColors(),
                suffix = "Suffixe"
        ) { }
    }
    /**
     * Emits the error-state group with TextInputColorsFactory.errorColors(). It has the same
     * sequence as the valid group: plain, empty, limited, supporting text, two disabled fields,
     * end icon, two Area fields and Prefix. The second Area value differs, because it ends with "
     * aliqua". That makes it 122 characters, against the maxLength of 120 passed with it, so it is
     * the only sample whose value is longer than its own limit. What the Area component does with
     * the extra two characters is decided inside TextInputComponents.
     */
    val errorStateItemLambda: @Composable LazyItemScope.() -> Unit = {
        TitleText(title = "TextInputComponents.Default error")

        TextInputComponents.Default(
                Modifier.padding(horizontal = 16.dp),
                label = "Label",
                value = "error",
                colors = TextInputColorsFactory.errorColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                colors = TextInputColorsFactory.errorColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                maxLength = 20,
                colors = TextInputColorsFactory.errorColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                supportingText = "supporting text",
                colors = TextInputColorsFactory.errorColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                supportingText = "supporting text",
                maxLength = 20,
                colors = TextInputColorsFactory.errorColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                enabled = false,
                label = "Label",
                supportingText = "disabled",
                maxLength = 20,
                colors = TextInputColorsFactory.errorColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                enabled = false,
                label = "Label",
                value = "Disabled",
                supportingText = "disabled",
                maxLength = 20,
                colors = TextInputColorsFactory.errorColors()
        ) { }
        TextInputComponents.Default(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                value = "error",
                supportingText = "endIcon",
                colors = TextInputColorsFactory.errorColors(),
                endIcon = painterResource(SampleResources.iconRes)
        ) { }
        TextInputComponents.Area(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                supportingText = "area",
                maxLength = 120,
                colors = TextInputColorsFactory.errorColors()
        ) { }
        TextInputComponents.Area(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                value = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua",
                supportingText = "area",
                maxLength = 120,
                colors = TextInputColorsFactory.errorColors()
        ) { }
        TextInputComponents.Prefix(
                Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
                label = "Label",
                value = "error",
                supportingText = "prefix",
                colors = TextInputColorsFactory.errorColors(),
                prefix = "Préfixe"
        ) { }
    }
    /**
     * Matches the (PaddingValues) -> Unit composable shape and fills the whole available size with
     * a LazyColumn. The 16 dp from Arrangement.spacedBy is added only between lazy items, that is
     * between the three groups. That is why the fields inside a group get their own 16 dp top
     * padding. CenterHorizontally centres each group's content across the column width.
     */
    val scaffoldLambda: @Composable (PaddingValues) -> Unit = {
        LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each state group is one lazy item, so the whole group is composed or disposed
            // together as it scrolls in or out, not field by field. The item order here sets the
            // screen order: normal first, then error, then valid. This differs from the order in
            // which the vals are declared.
            item(content = InputFieldSampleComposables.normalStateItemLambda)
            // Passes the stored lambda reference itself, so item receives the same instance each
            // time the LazyColumn content is rebuilt.
            item(content = InputFieldSampleComposables.errorStateItemLambda)
            // Valid comes last on screen even though its lambda is declared first in the object,
            // so reordering these three calls is the only way to change the group order.
            item(content = InputFieldSampleComposables.validStateItemLambda)
        }
    }
    /**
     * Has the (StatusBarData) -> Unit composable shape, but its body is empty, so calling it adds
     * nothing to the composition and never reads the StatusBarData it is given.
     */
    val topBarLambda: @Composable (StatusBarData) -> Unit = { }
}
