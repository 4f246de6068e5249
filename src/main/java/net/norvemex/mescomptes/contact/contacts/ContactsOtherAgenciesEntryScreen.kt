/*
 * Renders a white section with a title, a subtitle and two tappable rows separated by a divider.
 * The first row forwards taps to onSearchAgencyClick and the second to onForeignAtmClick. Both
 * rows share one private layout: a 32dp icon, a text that fills the remaining width, and a 20dp
 * grey arrow. Colours and strings come from app resources, and the text styles come from the
 * legacy theme.
 */
package net.norvemex.mescomptes.contact.contacts

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles

import net.norvemex.mescomptes.R

@Composable
fun ContactsOtherAgenciesEntryScreen(
    modifier: Modifier = Modifier,
    onSearchAgencyClick: () -> Unit,
    onForeignAtmClick: () -> Unit
) {
    // Padding comes before background, so the first 24dp at the top stay outside the white area.
    // The title then adds another 24dp inside it.
    Column(
        modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .background(colorResource(R.color.white))
    ) {

        Text(
            text = stringResource(id = R.string.contact_other_agencies_title),
            style = LegacyTextStyles.title(),
            color = colorResource(id = R.color.mineShaft),
            modifier = Modifier
                .padding(top = 24.dp, start = 16.dp, end = 16.dp)
        )

        Text(
            text = stringResource(id = R.string.contact_other_agencies_subtitle),
            style = AppTheme.bodyTextStyle,
            color = colorResource(id = R.color.doveGray),
            modifier = Modifier
                .padding(top = 16.dp, start = 16.dp, end = 16.dp)
        )

        // The arguments after the named modifier are positional and must stay in icon, text,
        // onClick order. Only this row gets a 16dp top gap.
        ContactOtherAgenciesEntryItem(
            modifier = Modifier.padding(top = 16.dp),
            R.drawable.ic_outline_agency,
            R.string.contact_other_agencies_find_local_atm_button,
            onSearchAgencyClick
        )

        // The divider is inset 8dp on each side, which is narrower than the rows' 16dp inset.
        Divider(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            color = colorResource(id = R.color.lightGrey)
        )
        // This row has no top padding, so it sits directly under the divider.
        ContactOtherAgenciesEntryItem(
            icon = R.drawable.ic_outline_location,
            text = R.string.contact_other_agencies_find_foreign_atm_button,
            onClick = onForeignAtmClick
        )
    }
}

@Composable
private fun ContactOtherAgenciesEntryItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    @StringRes text: Int,
    onClick: () -> Unit
) {
    // Padding is applied before clickable, so the 16dp side insets lie outside the touch and
    // ripple area.
    Row(
        modifier
            .padding(horizontal = 16.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, with a null description, because the row's text carries the
        // meaning.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            Modifier.size(32.dp)
        )
        // weight(1f) gives the text all width left after the 32dp icon and the 20dp arrow, which
        // pushes the arrow to the end. The 12dp vertical padding largely sets the row height.
        Text(
            text = stringResource(text),
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 12.dp, horizontal = 8.dp),
            color = colorResource(id = R.color.mineShaft),
            style = AppTheme.bodyTextStyle
        )

        // The trailing arrow is also decorative and is sized independently of the text.
        Image(
            painter = painterResource(R.drawable.ic_right_arrow_grey),
            contentDescription = null,
            Modifier.size(20.dp)
        )
    }
}
