/*
 * Shows a sample screen in a scaffold. It has a URL field with a play button, followed by one card
 * per entry in videos. Three remembered values hold the player's state: the URL, whether controls
 * are shown, and whether the player is visible. The input row and the cards write these values,
 * and the PlayerScreen at the bottom reads them. Taps on either open the player, and its dismiss
 * callback hides it again.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.iconbuttons.IconButtonComponent
import fr.lorveto.designsystem.components.inputs.TextInputComponents
import fr.lorveto.designsystem.components.lists.NavigationComponent
import fr.lorveto.designsystem.components.lists.NavigationItemListCard
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.SampleResources
import fr.lorveto.designsystemsample.screens.videoplayer.PlayerScreen
import fr.lorveto.designsystemsample.screens.videoplayer.videos

object DesignSystemVideoSampleScreen : SampleScreen {

    /**
     * Used as the scaffold title through name.
     */
    private const val NAME = "Video"

    private const val ROUTE = "Video"

    override val name: String
        get() = NAME

    override val route: String
        get() = ROUTE

    @Composable
    override fun Screen(setStatusBarColor: @Composable (StatusBarData) -> Unit, navController: NavHostController) {
        super.Screen(setStatusBarColor, navController)

        // These values are kept across recompositions with remember, not rememberSaveable, so a
        // configuration change resets them to their defaults.
        var isPlayerVisible by remember { mutableStateOf(false) }
        // Only card taps change this flag, and the play button keeps the last value. For example,
        // after a card whose video sets it to false, typing a URL and tapping play opens the
        // player without controls.
        var isControlsShown by remember { mutableStateOf(true) }
        // This starts equal to the field's placeholder, so tapping play before typing anything
        // plays that clip.
        var videoUrl by remember {
            mutableStateOf(
                "https://video.example/content/sample-0x540-880k"
            )
        }

        ScaffoldComponent.Default(
            title = name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
            backgroundColor = GYTheme.colors.secondaryColor,
        ) {
            LazyColumn {
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Each edit replaces videoUrl as it is, with no check. Clearing the field
                        // leaves an empty URL for the player.
                        TextInputComponents.Default(
                            label = "URL",
                            placeholder = "https://video.example/content/sample-0x540-880k",
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            onValueChange = { text ->
                                videoUrl = text
                            }
                        )

                        // Opens the player with whatever videoUrl holds at that moment, whether it
                        // was typed or set by a card.
                        IconButtonComponent.brand(
                            icon = SampleResources.iconResource,
                            modifier = Modifier.padding(start = 16.dp),
                            applyTint = true,
                            onClick = { isPlayerVisible = true },
                        )
                    }
                }

                // Each video becomes its own lazy item, and index is used only for the padding
                // below. With three videos, only index 2 equals videos.size - 1.
                videos.forEachIndexed { index, video ->
                    item {
                        NavigationItemListCard(
                            modifier = Modifier
                                // Extra bottom spacing after the last video
                                .padding(bottom = if (index == videos.size - 1) 16.dp else 0.dp)
                                .padding(horizontal = 16.dp),
                        ) {
                            NavigationComponent.Primary(
                                navigationItem = video.navigationItem,
                                onClick = {
                                    videoUrl = video.url
                                    isControlsShown = video.shouldUseDefaultControls
                                    isPlayerVisible = true
                                },
                            )
                        }
                    }
                }
            }
        }

        // Composed after the scaffold rather than inside the list. onDismiss only clears
        // visibility, so the URL and controls flag are kept for the next play tap.
        if (isPlayerVisible) {
            PlayerScreen(
                url = videoUrl,
                isControlsShown = isControlsShown,
                onDismiss = { isPlayerVisible = false }
            )
        }
    }
}
