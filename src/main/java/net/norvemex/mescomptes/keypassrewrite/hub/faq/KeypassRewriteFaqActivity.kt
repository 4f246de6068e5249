/*
 * Shows an FAQ screen driven by an injected FaqViewModel. onCreate first builds the FAQ component
 * from the app component and passes the activity to accept, which must set viewModel before
 * setContent reads it. It then sets Compose content that collects the view model's state, wraps it
 * in ScreenContent with a back button, and renders KeypassRewriteFaqScreen. createIntent gives
 * callers the Intent that starts this activity.
 */
package net.norvemex.mescomptes.keypassrewrite.hub.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import fr.lorveto.keypass.rewrite.viewmodel.faq.FaqViewModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem
import java.util.Locale
import javax.inject.Inject

class KeypassRewriteFaqActivity : GreenActivity() {

    @Inject
    lateinit var viewModel: FaqViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, because reading the lateinit viewModel before
        // accept sets it would throw.
        FaqComponent.builder()
            .setAppComponent(AppComponentHolder.getComponent())
            .build()
            .accept(this)

        super.onCreate(savedInstanceState)

        setContent {

            val state = viewModel.state.collectAsState()

            // Locale.ROOT keeps the upper-cased title the same on every device locale, for example
            // under Turkish dotted-I rules.
            ScreenContent(
                title = stringResource(id = R.string.keypass_home_enrolled_faq_title).uppercase(Locale.ROOT),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = { onBackPressedDispatcher.onBackPressed() }
            ) { _ ->
                KeypassRewriteFaqScreen(
                    state = state.value
                )
            }

            // This call is not wrapped in an effect, so it runs each time this lambda is composed
            // or recomposed, not only once.
            viewModel.loadFaqUrl()
        }
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, KeypassRewriteFaqActivity::class.java)
        }

    }
}
