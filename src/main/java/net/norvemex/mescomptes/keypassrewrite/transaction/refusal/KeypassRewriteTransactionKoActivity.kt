/*
 * Shows a screen for a refused or failed transaction. The reason and an optional template text are
 * read from the launching intent, and finishing the screen is the only action. Dagger injects the
 * theme resolver before super.onCreate. The resolved theme is applied before setContent, so
 * MdcTheme can read it from the activity context.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.refusal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Build
import androidx.activity.compose.setContent
import com.google.android.material.composethemeadapter.MdcTheme
import fr.lorveto.android.common.BaseActivity
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionKoReason
import javax.inject.Inject
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.ThemeResolver

class KeypassRewriteTransactionKoActivity : BaseActivity() {

    @Inject
    lateinit var themePicker: ThemeResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerKoActivityComponent
            .builder()
            .appComponent(AppComponentHolder.component)
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        setTheme(themePicker.mesComptesTheme())

        setContent {
            MdcTheme {
                KeypassRewriteTransactionKoScreen(
                    koReason = koReason,
                    title = template,
                ) {
                    finish()
                }
            }
        }
    }

    /**
     * On API 33 and above this uses the typed overload. Older versions cast the result instead. A
     * missing or wrongly typed extra falls back to TECHNICAL_ERROR.
     */
    private val koReason: TransactionKoReason
        get() = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("KO_REASON_KEY", TransactionKoReason::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("KO_REASON_KEY") as? TransactionKoReason
        } ?: TransactionKoReason.TECHNICAL_ERROR

    /**
     * This is null when the intent was built without an operationTemplate, which is the default in
     * createIntent.
     */
    private val template: String?
        get() = intent.getStringExtra("KO_TEMPLATE_KEY")

    companion object {
        fun createIntent(
            context: Context,
            koReason: TransactionKoReason,
            operationTemplate: String? = null,
        ): Intent {
            // The extra keys here must match the literal keys read by koReason and template. A
            // mismatch would silently give TECHNICAL_ERROR and a null title.
            return Intent(context, KeypassRewriteTransactionKoActivity::class.java).apply {
                putExtra("KO_REASON_KEY", koReason)
                putExtra("KO_TEMPLATE_KEY", operationTemplate)
            }
        }
    }
}
