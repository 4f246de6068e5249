/*
 * Renders a sample page that shows the chip component in several styles, stacked in one centred
 * column. The object is one of the SampleScreen cases: its route and name identify the page, and
 * its Screen first runs the shared status bar setup through super, then lays out the scaffold.
 * Five chips use the Filter type, one per variant, and the last two show the Badge and Suggestion
 * types with the Primary variant.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.chip.ChipComponent
import fr.lorveto.designsystem.components.chip.ChipData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme

object ChipSampleScreen : SampleScreen {
    override val route = "chip"
    override val name: String = "Chip"

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController
    ) {
        // Runs the interface default first so the status bar colour is applied before the scaffold
        // composes; dropping this call would skip that setup for this page.
        super.Screen(setStatusBarColor, navController)
        // The scaffold shows name as its title, receives the same status bar callback and paints
        // the theme background colour behind the content.
        ScaffoldComponent.secondaryDefault(
            title = name,
            navController = navController,
            setStatusBarColor = setStatusBarColor,
            containerColor = GYTheme.designColors().background(),
            content = {
                    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxSize()) {
                        // Each chip is preceded by a fixed 10 dp square spacer, so there is a 10
                        // dp gap at the top and between every pair of chips; the column does not
                        // scroll, so rows added beyond the screen height could not be reached.
                        Spacer(modifier = Modifier.size(10.dp))
                            ChipComponent(
                                title = "filter primary",
                                type = ChipData.Type.Filter,
                                variant = ChipData.Variant.Primary
                            )

                        Spacer(modifier = Modifier.size(10.dp))

                            ChipComponent(
                                title = "filter info",
                                type = ChipData.Type.Filter,
                                variant = ChipData.Variant.Info
                            )

                        Spacer(modifier = Modifier.size(10.dp))

                            ChipComponent(
                                title = "filter vert",
                                type = ChipData.Type.Filter,
                                variant = ChipData.Variant.Warning
                            )

                        Spacer(modifier = Modifier.size(10.dp))

                            ChipComponent(
                                title = "filter error",
                                type = ChipData.Type.Filter,
                                variant = ChipData.Variant.Error
                            )

                        Spacer(modifier = Modifier.size(10.dp))

                            ChipComponent(
                                title = "filter success",
                                type = ChipData.Type.Filter,
                                variant = ChipData.Variant.Success
                            )

                        Spacer(modifier = Modifier.size(10.dp))

                            // From here on the type changes instead of the variant: both remaining
                            // chips keep Primary, so only the type differs from the first filter
                            // chip.
                            ChipComponent(
                                title = "badge",
                                type = ChipData.Type.Badge,
                                variant = ChipData.Variant.Primary
                            )
                        Spacer(modifier = Modifier.size(10.dp))

                            ChipComponent(
                                title = "Suggestion",
                                type = ChipData.Type.Suggestion,
                                variant = ChipData.Variant.Primary
                            )
                        }

            })
    }
}
