/*
 * Holds a reusable lazy-list item that shows one message from a string resource. The message is
 * centered in the available space, with a fixed resource color and the app theme text style.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import fr.lorveto.compose.legacyui.theme.AppTheme

import net.norvemex.mescomptes.R

object HistoryComposables {

    /**
     * This is stored as a value, so a lazy list can take it directly as item content.
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            // The Column centers the text block, and TextAlign.Center also centers each wrapped
            // line. The horizontal padding keeps long text off the edges.
            Text(
                stringResource(R.string.keypass_history_no_items),
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                textAlign = TextAlign.Center,
                color = colorResource(R.color.mineShaft),
                style = AppTheme.textStyle
            )
        }
    }
}
