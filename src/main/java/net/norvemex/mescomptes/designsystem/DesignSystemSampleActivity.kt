/*
 * Shows a catalogue of design-system sample screens inside a Compose navigation graph hosted by
 * one activity. onCreate builds an ordered map from section title to sample screen objects. It
 * registers a "dashboard" start destination that gets the whole map, then one destination per
 * sample screen under that screen's own route. Every destination shares one NavController and gets
 * a callback into SetStatusBarColor, so whichever screen is shown sets how the window's status bar
 * looks. Callers open the activity with the Intent built by the companion.
 */
package net.norvemex.mescomptes.designsystem

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystemsample.DesignSystemSampleHomeScreen
import fr.lorveto.designsystemsample.screens.AccountItemSampleScreen
import fr.lorveto.designsystemsample.screens.BadgeSampleScreen
import fr.lorveto.designsystemsample.screens.BarsSampleScreen
import fr.lorveto.designsystemsample.screens.ButtonSampleScreen
import fr.lorveto.designsystemsample.screens.CardSampleScreen
import fr.lorveto.designsystemsample.screens.CheckBoxSampleScreen
import fr.lorveto.designsystemsample.screens.ChipSampleScreen
import fr.lorveto.designsystemsample.screens.DataItemSampleScreen
import fr.lorveto.designsystemsample.screens.DesignSystemAlertDialogSampleScreen
import fr.lorveto.designsystemsample.screens.DesignSystemBottomSheetSampleScreen
import fr.lorveto.designsystemsample.screens.DesignSystemIconButtonsSampleScreen
import fr.lorveto.designsystemsample.screens.DesignSystemLinearGaugeSampleScreen
import fr.lorveto.designsystemsample.screens.DesignSystemTypographySampleScreen
import fr.lorveto.designsystemsample.screens.DesignSystemVideoSampleScreen
import fr.lorveto.designsystemsample.screens.DividerSampleScreen
import fr.lorveto.designsystemsample.screens.DonutSampleScreen
import fr.lorveto.designsystemsample.screens.EmptyStateSampleScreen
import fr.lorveto.designsystemsample.screens.ExpandableItemSampleScreen
import fr.lorveto.designsystemsample.screens.IconButtonsPaddingsScreenSample
import fr.lorveto.designsystemsample.screens.IllustrativeItemSampleScreen
import fr.lorveto.designsystemsample.screens.InputFieldSampleScreen
import fr.lorveto.designsystemsample.screens.LinkSampleScreen
import fr.lorveto.designsystemsample.screens.LoaderSampleScreen
import fr.lorveto.designsystemsample.screens.MenusSampleScreen
import fr.lorveto.designsystemsample.screens.NavigationCardScreen
import fr.lorveto.designsystemsample.screens.NavigationItemNewSampleScreen
import fr.lorveto.designsystemsample.screens.NavigationItemSampleScreen
import fr.lorveto.designsystemsample.screens.NoteSampleScreen
import fr.lorveto.designsystemsample.screens.OperationCategorizationScreen
import fr.lorveto.designsystemsample.screens.OptionItemSampleScreen
import fr.lorveto.designsystemsample.screens.PillSampleScreen
import fr.lorveto.designsystemsample.screens.RadioButtonSampleScreen
import fr.lorveto.designsystemsample.screens.RopItemSampleScreen
import fr.lorveto.designsystemsample.screens.SearchBarSampleScreen
import fr.lorveto.designsystemsample.screens.SelectableCardsSampleScreen
import fr.lorveto.designsystemsample.screens.SnackbarSampleScreen
import fr.lorveto.designsystemsample.screens.StatusSampleScreen
import fr.lorveto.designsystemsample.screens.SupportingTextSampleScreen
import fr.lorveto.designsystemsample.screens.SwitchSampleScreen
import fr.lorveto.designsystemsample.screens.TabsSampleScreen
import net.norvemex.mescomptes.newmc.home.MCTheme

class DesignSystemSampleActivity : AppCompatActivity() {

    companion object {
        /**
         * The Intent is explicit and carries no extras, so the activity gets no arguments and
         * always opens on the dashboard destination.
         */
        fun createIntent(context: Context) =
            Intent(context, DesignSystemSampleActivity::class.java)
    }

    /**
     * Applies the StatusBarData chosen by a screen to this activity's window. SideEffect runs
     * after each successful composition of the caller, so the window changes stay out of
     * composition itself and are applied again whenever the caller recomposes.
     */
    @Composable
    private fun SetStatusBarColor(color: StatusBarData) {
        // The Compose host view is needed below because WindowCompat builds its insets controller
        // from a window and a view.
        val view = LocalView.current

        SideEffect {
            with(window) {
                // The translucent flag is cleared and the system-bar-backgrounds flag is added
                // because statusBarColor only takes effect when the window draws the system bar
                // backgrounds itself.
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                // When isLight is true, the status bar icons are drawn dark so they stay readable
                // on a light background.
                WindowCompat.getInsetsController(
                    this,
                    view
                ).isAppearanceLightStatusBars = color.isLight

                // statusBarColor takes an ARGB Int, so backgroundColor is assigned without
                // conversion.
                statusBarColor = color.backgroundColor
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            MCTheme {
                // Remembered across recompositions, so the home screen and every sample
                // destination navigate through the same back stack.
                val navController = rememberNavController()
                // mapOf keeps insertion order, so the sections come out as Project, Design System,
                // Proof of Concept, and each list keeps the order written here. The map holds 2 +
                // 33 + 5 = 40 sample screens. The map is rebuilt whenever this lambda recomposes.
                val screens = mapOf(
                    "Project" to listOf(
                        RopItemSampleScreen,
                        AccountItemSampleScreen
                    ),
                    "Design System" to listOf(
                        BarsSampleScreen,
                        ButtonSampleScreen,
                        CardSampleScreen,
                        LinkSampleScreen,
                        SelectableCardsSampleScreen,
                        NavigationItemSampleScreen,
                        NavigationItemNewSampleScreen,
                        DesignSystemIconButtonsSampleScreen,
                        SwitchSampleScreen,
                        CheckBoxSampleScreen,
                        InputFieldSampleScreen,
                        ExpandableItemSampleScreen,
                        DesignSystemBottomSheetSampleScreen,
                        EmptyStateSampleScreen,
                        PillSampleScreen,
                        NoteSampleScreen,
                        MenusSampleScreen,
                        RadioButtonSampleScreen,
                        DataItemSampleScreen,
                        SnackbarSampleScreen,
                        NavigationCardScreen,
                        StatusSampleScreen,
                        DividerSampleScreen,
                        ChipSampleScreen,
                        OptionItemSampleScreen,
                        BadgeSampleScreen,
                        SupportingTextSampleScreen,
                        TabsSampleScreen,
                        IllustrativeItemSampleScreen,
                        DesignSystemLinearGaugeSampleScreen,
                        LoaderSampleScreen,
                        DesignSystemAlertDialogSampleScreen,
                        DonutSampleScreen
                    ),
                    "Proof of Concept" to listOf(
                        IconButtonsPaddingsScreenSample,
                        DesignSystemTypographySampleScreen,
                        DesignSystemVideoSampleScreen,
                        SearchBarSampleScreen,
                        OperationCategorizationScreen
                    )

                )

                // startDestination must name a route registered inside this builder, which here is
                // the "dashboard" destination below.
                NavHost(
                    navController = navController,
                    startDestination = "dashboard",
                ) {
                    composable("dashboard") {
                        // The home screen gets the full section map and the controller so it can
                        // navigate to each sample's route. Its status bar callback goes to the
                        // same SetStatusBarColor as the samples.
                        DesignSystemSampleHomeScreen(
                            navController = navController,
                            screens = screens,
                            content = { SetStatusBarColor(it) },
                        )
                    }

                    // The lambda parameter screens shadows the outer map, so inside the loop it
                    // means one section's list. With distinct routes this adds 40 destinations,
                    // making 41 with the dashboard.
                    screens.forEach { (_, screens) ->
                        screens.forEach { screen ->
                            composable(screen.route) {
                                // Each sample draws itself and gets the shared controller for its
                                // own navigation. It reports its status bar data through content,
                                // which SetStatusBarColor applies to the window.
                                screen.Screen(
                                    navController = navController,
                                    content = { SetStatusBarColor(it) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
