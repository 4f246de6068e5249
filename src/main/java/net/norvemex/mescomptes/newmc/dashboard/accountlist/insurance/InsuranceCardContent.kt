/*
 * Shows the insurance card: a one-line title above a link that opens the contract list. Clicking
 * the link starts FragmentLauncherActivity to host AuroreContractListFragment, and the card's
 * title text is passed along with the fragment class.
 */
package net.norvemex.mescomptes.newmc.dashboard.accountlist.insurance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import fr.lorveto.designsystem.components.links.LinksComponent
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.aurore.list.AuroreContractListFragment
import net.norvemex.mescomptes.newmc.util.FragmentLauncherActivity

@Composable
fun InsuranceCardContent() {
    // Captured during composition because the click lambda runs later, outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // SpaceBetween with fillMaxSize pins the title to the top of the card and the link to the
    // bottom.
    Column(verticalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxSize()) {
        // Resolved once into a val so the click handler can reuse it, since stringResource works
        // only during composition.
        val titleText = stringResource(id = R.string.insurance_title)
        Text(
            text = titleText,
            maxLines = 1,
            style = GYTheme.typography.h3Bold
        )

        LinksComponent.PrimaryLink(
            modifier = Modifier,
            text = stringResource(id = R.string.contracts_redirect),
            enabled = true,
            onClick = {
                context.startActivity(
                    FragmentLauncherActivity.createIntent(
                        context,
                        AuroreContractListFragment::class.java,
                        titleText
                    )
                )
            }
        )
    }
}
