/*
 * Draws an account card. Default and Alternative differ only in the AccountStyle they pass to the
 * shared AccountComponentImpl. That function asks AccountComponentData.resources for colours and
 * spacing, built from the style and from the status fields of AccountData. It then lays out a
 * title column on the left, an amount column on the right and an optional slot below. Every text
 * line goes through TextAndIcon, which can add a small tinted icon after the text.
 */
package fr.lorveto.designsystem.components.project.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Account card of the design system: a title and an amount, each with an optional description
 * line, and an optional slot below. The colours come from [AccountComponentData] for the style.
 */
object AccountComponent {

    @Composable
    fun Default(
        modifier: Modifier = Modifier,
        accountData: AccountData,
    ) {
        AccountComponentImpl(modifier, accountData, AccountStyle.DEFAULT)
    }

    @Composable
    fun Alternative(
        modifier: Modifier = Modifier,
        accountData: AccountData,
    ) {
        AccountComponentImpl(modifier, accountData, AccountStyle.ALTERNATIVE)
    }

    @Composable
    private fun AccountComponentImpl(
        modifier: Modifier,
        accountData: AccountData,
        style: AccountStyle,
    ) {
        // The three position flags are fixed here to first, not second, not third, so callers of
        // this component cannot choose another position. The slot spacing passes through resources
        // and is read back from there below.
        val resources = AccountComponentData.resources(
            state = style,
            isFirst = true,
            isSecond = false,
            isThird = false,
            amountStatus = accountData.amountStatus,
            amountIconStatus = accountData.amountIconStatus,
            amountDescriptionStatus = accountData.amountDescriptionStatus,
            amountDescriptionIconStatus = accountData.amountDescriptionIconStatus,
            slotContainerStackPadding = accountData.slotContainerStackPadding,
        )
        // copy(alpha = ...) replaces the container colour's own alpha with containerOpacityColor.
        // For example, 0.5 gives a half-transparent fill whatever alpha containerColor carried.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = resources.containerColor.copy(alpha = resources.containerOpacityColor),
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(16.dp),
        ) {
            // With the left column weighted and the right one sized to its content, the amounts
            // stay against the right edge. A long title wraps before it can push them off.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    TextAndIcon(accountData.title, GYTheme.typography.body, resources.titleColor, resources.titleIconColor)
                    // A null titleDescription draws no second line. The same holds below for the
                    // amount and its description.
                    accountData.titleDescription?.let {
                        TextAndIcon(it, GYTheme.typography.caption, resources.titleDescriptionColor, resources.titleDescriptionIconColor)
                    }
                }
                // End alignment right-aligns the amount and its description with each other.
                Column(horizontalAlignment = Alignment.End) {
                    accountData.amount?.let {
                        TextAndIcon(it, GYTheme.typography.amount, resources.amountColor, resources.amountIconColor)
                    }
                    accountData.amountDescription?.let {
                        TextAndIcon(it, GYTheme.typography.caption, resources.amountDescriptionColor, resources.amountDescriptionIconColor)
                    }
                }
            }
            // When there is no slot, the spacer is skipped too, so the card leaves no empty gap at
            // the bottom.
            accountData.slotContainer?.let { slot ->
                Spacer(modifier = Modifier.height(resources.slotContainerStackPadding.dp))
                // The slot runs inside this Column, so its content stacks under the spacer within
                // the card's 16 dp padding.
                slot()
            }
        }
    }

    /**
     * Draws text and its optional icon in one row, with the colours chosen by the caller for that
     * line.
     */
    @Composable
    private fun TextAndIcon(value: AccountTextAndIcon, style: TextStyle, textColor: Color, iconColor: Color) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = value.text, style = style, color = textColor)
            // The icon is a drawable resource id. When it is null, both the 4 dp gap and the image
            // are skipped, so the text gets no trailing space.
            value.icon?.let {
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(iconColor),
                )
            }
        }
    }
}
