/*
 * Renders a pending-signature entry as a white, elevated, clickable card filled from a
 * PendingSignatureBannerDisplayModel. A tap anywhere on the card calls the supplied callback and
 * passes no data. Inside, a left column shows the operation date and a mango-coloured status dot
 * with a label. A right column shows the operation text and the amount. Each nullable model field
 * that is null is skipped, so no empty text is drawn for it.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import fr.lorveto.compose.legacyui.theme.BnpTypography
import fr.lorveto.compose.legacyui.theme.LegacyTypography
import fr.lorveto.lifeinsurance.infrastructure.synthesis.PendingSignatureBannerDisplayModel

import net.norvemex.mescomptes.R

/**
 * Stateless: what it shows depends only on the display model and string/colour resources, and the
 * click is forwarded to the caller.
 */
@Composable
fun PendingSignatureBannerView(
    pendingSignatureBanner: PendingSignatureBannerDisplayModel,
    onDocumentPendingSignatureClick: () -> Unit
) {
    // Modifier order matters: the top and horizontal padding come before clickable, so the 16dp
    // margins around the card do not respond to taps; only the card area does.
    Card(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable { onDocumentPendingSignatureClick() },
        shape = RoundedCornerShape(4.dp),
        backgroundColor = colorResource(id = R.color.white),
        elevation = 4.dp,
        content = {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp)
            ) {
                Column {
                    // When operationDate is null, the status row moves up to become the first line
                    // of the left column.
                    pendingSignatureBanner.operationDate?.let { date ->
                        Text(
                            text = date,
                            style = BnpTypography.body,
                            color = colorResource(id = R.color.doveGray)
                        )
                    }
                    // The dot and the label are centred vertically on each other, and the dot uses
                    // the same mango colour as the label.
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Status dot
                        Box(
                            modifier = Modifier
                                .size(6.dp)
                                .clip(CircleShape)
                                .background(colorResource(id = R.color.mango))
                        )
                        Text(
                            modifier = Modifier.padding(start = 8.dp),
                            text = stringResource(R.string.lifeinsurance_pending_signature),
                            style = LegacyTypography.smallCaps,
                            color = colorResource(id = R.color.mango)
                        )
                    }

                }
                // The Row gives its children no weights, so the left column takes its natural
                // width, then this fixed 16dp gap, and the right column gets whatever width is
                // left.
                Spacer(modifier = Modifier.width(16.dp))
                Column {
                    // fillMaxWidth on each text fills only the width left for the right column, so
                    // start-aligned text lines up on that column's left edge.
                    pendingSignatureBanner.pendingSignatureOperation?.let {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = it,
                            style = BnpTypography.body,
                            textAlign = TextAlign.Start,
                            color = colorResource(id = R.color.mineShaft)
                        )
                    }
                    // The amount uses head3 rather than body; a null amount leaves only the
                    // operation text in this column.
                    pendingSignatureBanner.pendingSignatureAmount?.let {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = it,
                            style = LegacyTypography.head3,
                            textAlign = TextAlign.Start,
                            color = colorResource(id = R.color.mineShaft)
                        )
                    }
                }

            }
        }
    )
}
