/*
 * Registers the Supporting Text sample under the route key "supportingText". Screen calls
 * RenderScreen, then builds a local content lambda: a scrollable, centered column of a text
 * divider followed by three TempCard samples separated by default dividers. The lambda is handed
 * to a secondary default scaffold by name, with a screen-specific navigation icon color.
 */
package fr.lorveto.designsystemsample.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.divider.DividerComponent
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme

object SupportingTextSampleScreen : SampleScreen {

    override val name: String = "Supporting Text"
    override val route: String = "supportingText"

    /**
     * The annotation silences the RememberReturnType lint check for the whole function, including
     * the rememberScrollState call inside the content lambda.
     */
    @SuppressLint("RememberReturnType")
    @Composable
    override fun Screen(setStatusBarColor: @Composable (StatusBarData) -> Unit, navController: NavController) {
        RenderScreen(setStatusBarColor, navController)

        // The scaffold's inner padding is applied before fillMaxWidth and verticalScroll, so the
        // scrolling area lies inside that inset.
        val content: @Composable (PaddingValues) -> Unit = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // A text divider inset by medium spacing on both sides heads the list of cards.
                DividerComponent.TextDivider(
                    text = "Vos titres",
                    modifier = Modifier.padding(start = GYTheme.spacing.m, end = GYTheme.spacing.m),
                )

                // Each TempCard pairs a status label with a theme color: "Valid" uses
                // colors.valid, "En Cours" uses warning and "Out" uses out. The two supporting
                // lines are a masked card number and a holder line.
                DropdownMenuComponent.TempCard(
                    modifier = Modifier
                        .padding(GYTheme.spacing.m)
                        .fillMaxWidth(),
                    title = "GYPass Perso",
                    supportingText1 = "**** **** **** 1234",
                    supportingText2 = "Titulaire BROWN Sam",
                    status = "Valid",
                    supportingTextColor = GYTheme.colors.valid,
                )

                // Called without a verticalPadding argument, so this divider uses the component's
                // own default, unlike the NoPadding dividers in
                // OperationCategorizationComposables.
                DividerComponent.Default()

                // This is the second card, with status "En Cours" shown in the theme's warning
                // color.
                DropdownMenuComponent.TempCard(
                    modifier = Modifier
                        .padding(GYTheme.spacing.m)
                        .fillMaxWidth(),
                    title = "GYPass Pro",
                    supportingText1 = "**** **** **** 5678",
                    supportingText2 = "Titulaire BROWN Samuel",
                    status = "En Cours",
                    supportingTextColor = GYTheme.colors.warning,
                )

                DividerComponent.Default()

                // This is the last card, with status "Out" shown in the theme's out color.
                DropdownMenuComponent.TempCard(
                    modifier = Modifier
                        .padding(GYTheme.spacing.m)
                        .fillMaxWidth(),
                    title = "GYPass Accessoire",
                    supportingText1 = "**** **** **** 6589",
                    supportingText2 = "Titulaire BROWN Samantha",
                    status = "Out",
                    supportingTextColor = GYTheme.colors.out,
                )
            }
        }

        // Content is passed as a named argument rather than a trailing lambda. navigationIconColor
        // sets the icon to the supportingTextNavigationIcon theme color.
        ScaffoldComponent.secondaryDefault(
            title = name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
            navigationIconColor = GYTheme.colors.supportingTextNavigationIcon,
            content = content,
        )
    }
}
