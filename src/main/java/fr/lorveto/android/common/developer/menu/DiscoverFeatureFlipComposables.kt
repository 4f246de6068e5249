/*
 * Holds composable lambdas for the feature-flip screen's top bar. titleLambda shows the localized
 * title in upper case, and navIconLambda shows a back arrow with a localized content description.
 */
package fr.lorveto.android.common.developer.menu

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.lorveto.android.common.StringResources

object DiscoverFeatureFlipComposables {
    /**
     * Uppercasing runs on the string after it is resolved, so it follows the default locale rather
     * than the resource itself.
     */
    val titleLambda = @Composable {
        Text(text = stringResource(id = StringResources.discoverFeatureFlipTitle).uppercase())
    }

    val navIconLambda = @Composable {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(id = StringResources.navigationIconDescription),
        )
    }
}
