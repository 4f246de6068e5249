/*
 * Shows the assistance categories screen and routes the user from it to a category's detail screen
 * or to the chatbot onboarding. In onCreate, the view model is injected first, then categories are
 * loaded, the screen is tracked and any deeplink path from the launch intent is passed on. After
 * that, the Compose content is set. Navigation to a category detail is driven by the view model's
 * selectedCategoryIndex state, while taps on sub-categories and the chat link start the next
 * activity directly and record a tracking event.
 */
package net.norvemex.mescomptes.assistance.categories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.content.res.ResourcesCompat
import fr.lorveto.assistance.infrastructure.AssistanceCategoriesViewModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.assistance.DaggerAssistanceComponent
import net.norvemex.mescomptes.assistance.detail.AssistanceDetailActivity
import net.norvemex.mescomptes.contact.chatbot.ChatbotOnboardingActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

class AssistanceCategoriesActivity : GreenActivity() {

    companion object Launcher {
        /**
         * Extra key that createIntent writes the deeplink path under and onCreate reads it back
         * from.
         */
        private const val DEEPLINK_CONTAINER_MAP_PARAM: String = "Param#73636268"

        /**
         * With a null deeplinkPath no extra is added, so onCreate skips the deeplink step.
         */
        fun createIntent(context: Context, deeplinkPath: String? = null): Intent {
            val intent = Intent(context, AssistanceCategoriesActivity::class.java)
            deeplinkPath?.let { intent.putExtra(DEEPLINK_CONTAINER_MAP_PARAM, it) }
            return intent
        }
    }

    /**
     * Set by the injection at the start of onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AssistanceCategoriesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before everything else so that viewModel is assigned before any later
        // line of onCreate uses it.
        DaggerAssistanceComponent.builder()
            .mainComponent(AppComponentHolder.getComponent())
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        viewModel.loadAssistanceCategories()

        trackScreen("Assistance", "Assistance/accueil")

        // Only runs when the launch intent carried the extra; the path is handed to the view model
        // unchanged.
        intent.extras?.getString(DEEPLINK_CONTAINER_MAP_PARAM)?.let { viewModel.redirectFromDeeplinkIfFound(it) }

        setContent {
            // Open the detail screen of a selected category, once
            val navCategoryIndex by viewModel.selectedCategoryIndex.collectAsState()
            // Resetting the index to null before starting the activity means the next
            // recomposition sees null and does not open the detail screen a second time.
            navCategoryIndex?.let {
                viewModel.clearSelectedCategoryIndex()
                startActivity(AssistanceDetailActivity.createIntent(this, it))
            }

            // The back button in the top bar goes through onBackPressedDispatcher, so it behaves
            // like the system back action.
            ScreenContent(
                modifier = Modifier.fillMaxSize(),
                title = stringResource(R.string.assistance_entry_title),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = onBackPressedDispatcher::onBackPressed
            ) {
                // update the status bar for this currently displayed activity
                @Suppress("DEPRECATION")
                window.apply {
                    // This block sits inside the composable content, so the window flags and
                    // status bar colour are set again each time this content recomposes.
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    // The colour is read with a null theme.
                    statusBarColor = ResourcesCompat.getColor(resources, R.color.common_statusbar, null)
                }

                // Each of the three callbacks maps a UI event to one activity method: sub-category
                // tap, chat link tap, or error dialog.
                AssistanceCategoriesScreen(viewModel = viewModel,
                                           onSubCategoryClicked = { categoryIndex, categoryName ->
                                               redirectToSubCategory(categoryIndex, categoryName)
                                           },
                                           onChatLinkClick = {
                                               redirectToTelmi()
                                           },
                                           onError = {
                                               showDialog()
                                           })
            }
        }
    }

    /**
     * The title is used only for the tracking label, for example "Assistance - Factures"; the
     * detail screen receives just the index.
     */
    private fun redirectToSubCategory(index: Int, title: String) {
        trackButton("Assistance - $title")
        startActivity(AssistanceDetailActivity.createIntent(this, index))
    }

    /**
     * Records the tap before opening the chatbot onboarding screen.
     */
    private fun redirectToTelmi() {
        trackButton("Assistance - chatter avec Telmi")
        startActivity(ChatbotOnboardingActivity.createIntent(this))
    }
}
