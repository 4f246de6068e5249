/*
 * Shows the success confirmation. onCreate injects dependencies, applies the resolved theme, reads
 * title and description from the intent, then composes the screen under MdcTheme. The terminate
 * button finishes the activity.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.google.android.material.composethemeadapter.MdcTheme
import fr.lorveto.android.common.BaseActivity
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.ThemeResolver

/**
 * Success confirmation screen for a keypass transaction.
 *
 * Entry: `startActivity(KeypassRewriteTransactionConfirmationOkActivity.createIntent(context))`.
 * Both [KEY_TITLE] and [KEY_DESCRIPTION] are optional plain [String] extras; the title falls back to
 * `R.string.digital_key_success_title`, the description stays null when missing.
 *
 * Dagger: the generated [DaggerTransactionConfirmationComponent] injects through [ConfirmationOkInjector].
 */
class KeypassRewriteTransactionConfirmationOkActivity : BaseActivity() {

    companion object {
        /**
         * These keys are private, so createIntent is the shown way to write them, and onCreate
         * reads them back.
         */
        private const val KEY_TITLE = "PARAM#1"
        private const val KEY_DESCRIPTION = "PARAM#2"

        fun createIntent(
            context: Context,
            title: String? = null,
            description: String? = null,
        ): Intent = Intent(context, KeypassRewriteTransactionConfirmationOkActivity::class.java).apply {
            // A null argument is still stored, and getStringExtra then returns null. So
            // createIntent(context) yields the resource title and a null description.
            putExtra(KEY_TITLE, title)
            putExtra(KEY_DESCRIPTION, description)
        }
    }

    @Inject lateinit var themePicker: ThemeResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run first, because themePicker is lateinit and read two lines later.
        // Reading it uninjected throws UninitializedPropertyAccessException.
        DaggerTransactionConfirmationComponent.builder()
            .appComponent(AppComponentHolder.component)
            .build()
            .injectConfirmationOk(this)

        super.onCreate(savedInstanceState)
        // This comes before setContent because MdcTheme reads Material attributes from the
        // activity's current theme.
        setTheme(themePicker.mesComptesTheme())

        val title = intent.getStringExtra(KEY_TITLE)
            ?: resources.getString(R.string.digital_key_success_title)
        val description = intent.getStringExtra(KEY_DESCRIPTION)

        setContent {
            MdcTheme {
                KeypassRewriteTransactionConfirmationOkScreen(
                    titleText = title,
                    subtitleText = description,
                    onTerminateClicked = { finish() },
                )
            }
        }
    }
}
