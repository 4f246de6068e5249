/*
 * Provides icon lambdas for toolbar slots, each with an accessibility description from string
 * resources.
 */
package net.norvemex.mescomptes.ui.composable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.norvemex.mescomptes.R

object ToolBarComposables {

    /**
     * No tint is given, so Icon applies its default content-colour tint.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_arrow_back_white_24dp),
            contentDescription = stringResource(id = R.string.accessibility_back_menu)
        )
    }

    /**
     * Tinted white explicitly, whatever the surrounding content colour is.
     */
    val infoIconLambda: @Composable () -> Unit = {
        Icon(
                painterResource(id = R.drawable.ic_infos),
                contentDescription = stringResource(id = R.string.accessibility_contract_detail_information),
                tint = colorResource(id = R.color.white)
        )
    }
}
