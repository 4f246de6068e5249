/*
 * Emits the general-terms block for Paylib activation: a button for the terms PDF, followed by a
 * grey row with an acceptance checkbox and its label. The composable emits several siblings with
 * no container of its own, so the caller's layout decides how they stack. The height-only spacers
 * assume a vertical parent. The checkbox is fully controlled by the caller through checked and
 * onCheckedChange.
 */
package net.norvemex.mescomptes.paylib.activation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.button.PdfButtonComposable
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.utils.colorAccent
import net.norvemex.mescomptes.R

@Composable
fun PaylibPdfCheckboxContent(
    pdfUrl: String,
    onPdfClick: (String) -> Unit = {},
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Spacer(
        modifier = Modifier
            .height(24.dp)
    )

    PdfButtonComposable(
        title = stringResource(id = R.string.paylib_general_conditions_terms_title),
        onPdfClick = onPdfClick,
        url = pdfUrl
    )

    Spacer(
        modifier = Modifier
            .height(24.dp)
    )


    Row(
        modifier = Modifier
            .background(colorResource(id = R.color.lightGrey))
    ) {
        // The box shows only the value passed in. A tap reports the requested value through
        // onCheckedChange, and nothing changes on screen until the caller updates checked.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(
                checkedColor = colorAccent(),
            )
        )

        // In a Row, a height-only spacer has zero width, so it adds no horizontal gap. It only
        // keeps the row at least 16dp tall.
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )

        Text(
            modifier = Modifier
                .padding(end = 16.dp),
            text = stringResource(id = R.string.paylib_general_conditions_checkbox_description),
            color = colorResource(id = R.color.doveGray),
            style = AppTheme.normal,
        )

        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
    }
}
