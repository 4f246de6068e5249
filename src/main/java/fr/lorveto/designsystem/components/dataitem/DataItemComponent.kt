/*
 * Lays out a labelled value row: the label over the value in a column on the left, optional icon
 * actions on the right, with spacing taken from the theme.
 */
package fr.lorveto.designsystem.components.dataitem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * A labelled value row: the label over the value on the left, and optional icon actions (a copy
 * button, ...) on the right.
 */
object DataItemComponent {

    @Composable
    fun dataItem(
        modifier: Modifier = Modifier,
        label: String,
        value: String,
        iconActions: (@Composable () -> Unit)? = null,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = GYTheme.spacing.itemSpacing.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the column all the width the icon actions leave, so the actions
            // stay at the right end and long texts wrap inside the column.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = label,
                    color = GYTheme.colors.textSecondary,
                    style = GYTheme.typography.label,
                )
                // The gap between the label and the value is the theme's labelSpacing.
                Spacer(modifier = Modifier.height(GYTheme.spacing.labelSpacing.dp))
                Text(
                    text = value,
                    style = GYTheme.typography.body,
                )
            }
            // A null iconActions draws nothing, and the column then spans the whole row.
            iconActions?.invoke()
        }
    }
}
