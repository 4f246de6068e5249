package net.norvemex.mescomptes.demat.documentsandstatements.refacto.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.demat.docsstmts.filter.presentation.DocsStmtsFilterViewModel
import fr.lorveto.shared.android.util.requireIntExtra
import fr.lorveto.shared.android.util.requireSerializableExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.DocsStmtsComponent
import net.norvemex.mescomptes.main.AppComponentHolder
import org.threeten.bp.Year

class DocsStmtsFilterActivity : GreenActivity() {

    companion object IntentFactory {
        /**
         * Create an intent that will open the [DocsStmtsFilterActivity]
         * @param categoryDoc pre-selected category.
         * @param yearDoc optional pre-selected year or null.
         * @return an Intent
         */
        fun createIntent(context: Context, categoryDoc: DocumentCategory, yearDoc: Year?): Intent {
            return Intent(context, DocsStmtsFilterActivity::class.java).apply {
                putExtra("PARAM#004568", categoryDoc)
                // A null year is stored as -1 because an Int extra cannot hold null; onCreate maps
                // -1 back to null.
                putExtra("PARAM#006767", yearDoc?.value ?: -1)
            }
        }
    }

    lateinit var viewModel: DocsStmtsFilterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel is set before any restored state or
        // content can use it. The documents screen's scoped component is shared, so the filters
        // saved here are the ones its lists read.
        AppComponentHolder.component.scopeManager.get(DocsStmtsComponent::class.java).inject(this)
        super.onCreate(savedInstanceState)
        // Both extras are read with require helpers, so this activity expects to be started only
        // through createIntent.
        val category = intent.requireSerializableExtra<DocumentCategory>("PARAM#004568")
        // -1 means no year was pre-selected
        val year = intent.requireIntExtra("PARAM#006767").let { if (it == -1) null else Year.of(it) }

        setContent {
            DocsStmtsFilterScreen(
                category = category,
                date = year,
                filterViewModel = viewModel,
                onBackPressed = onBackPressedDispatcher::onBackPressed,
                finishWithResult = {
                    setResult(RESULT_OK, intent)
                    finish()
                }
            )
        }
    }

}
