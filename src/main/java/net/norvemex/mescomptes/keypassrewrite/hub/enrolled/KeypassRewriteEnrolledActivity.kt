/*
 * Shows the hub screen for an enrolled digital key and wires its callbacks to other activities or
 * to view-model actions. onCreate injects the view model, then sets Compose content that collects
 * the view model's state and passes it to the screen inside a titled frame with a back button.
 * onStart asks the view model to load the hub data. Some clicks record a tracking event before
 * navigating, and removing the enrollment goes through the view model.
 */
package net.norvemex.mescomptes.keypassrewrite.hub.enrolled

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import fr.lorveto.keypass.rewrite.viewmodel.enrolled.KeypassRewriteEnrolledViewModel
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypassrewrite.hub.enrolled.changephone.KeypassRewriteChangePhoneActivity
import net.norvemex.mescomptes.keypassrewrite.hub.faq.KeypassRewriteFaqActivity
import net.norvemex.mescomptes.keypassrewrite.transaction.history.KeypassRewriteHistoryTransactionsActivity
import net.norvemex.mescomptes.keypassrewrite.transaction.pending.KeypassRewritePendingTransactionsActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

class KeypassRewriteEnrolledActivity : GreenActivity() {
    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            // The explicit intent carries no extras, so callers need only a Context to open this
            // screen.
            return Intent(context, KeypassRewriteEnrolledActivity::class.java)
        }
    }

    /**
     * Set by the injection call in onCreate; because it is lateinit, reading it before that call
     * throws.
     */
    @Inject
    lateinit var viewModel: KeypassRewriteEnrolledViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else so that viewModel is already set when the setContent
        // lambda reads it; the component is built on top of the app-wide component in
        // AppComponentHolder.
        EnrolledComponent.builder().setAppComponent(AppComponentHolder.component).build().inject(this)

        super.onCreate(savedInstanceState)

        setContent {
            // collectAsState recomposes the screen each time the view model's StateFlow emits a
            // new value.
            val state by viewModel.state.collectAsState()

            ScreenContent(
                title = stringResource(id = R.string.keypass_title),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = { onBackPressedDispatcher.onBackPressed() },
                content = {
                    KeypassRewriteEnrolledScreen(
                        enrolledState = state,
                        onMobileChangeClick = {
                            viewModel.trackScreen("Profil", "Profil/cle digitale/changement de mobile")
                            startActivity(KeypassRewriteChangePhoneActivity.createIntent(this))
                        },
                        onPendingClick = { startActivity(KeypassRewritePendingTransactionsActivity.createIntent(this)) },
                        onHistoryClick = { startActivity(KeypassRewriteHistoryTransactionsActivity.createIntent(this)) },
                        onDeEnrollConfirm = {
                            viewModel.deleteEnrollment()
                        },
                        onFaqClick = {
                            viewModel.trackButton("Menu cle digitale - infos et assistance")
                            startActivity(KeypassRewriteFaqActivity.createIntent(this))
                        },
                        onDeleted = {
                            onBackPressedDispatcher.onBackPressed()
                        },
                        onProfileClick = {
                            viewModel.trackButton("Menu cle digitale - desactiver la cle")
                        }
                    )
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs in onStart rather than onCreate, so the hub reloads each time the activity becomes
        // visible again, for example on return from the change-phone screen.
        viewModel.loadHub()
    }
}
