/*
 * Shows one statement or document as a PDF. It injects its dependencies, reads the document id,
 * optional category and year from the launching intent, and asks the viewer view model to load
 * that PDF. It then hands the view model to the Compose screen, with back navigation wired to the
 * back-press dispatcher and the share action wired to opening the file. createIntent writes the
 * same three extras that onCreate reads, so their keys and types must stay in step.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.refacto.viewer

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.activity.compose.setContent

import fr.lorveto.android.common.helpers.FileOpener
import fr.lorveto.android.common.helpers.FileUriProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.demat.docsstmts.viewer.presentation.DocsStmtsViewerViewModel
import fr.lorveto.shared.android.util.requireIntExtra
import fr.lorveto.shared.android.util.requireStringExtra

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.DaggerDocsStmtsComponent
import net.norvemex.mescomptes.main.AppComponentHolder

import org.threeten.bp.Year

class DocsStmtsNewViewerActivity : GreenActivity() {

    @Inject
    lateinit var fileOpener: FileUriProvider

    @Inject
    lateinit var docsStmtsViewerViewModel: DocsStmtsViewerViewModel

    /**
     * A new FileOpener is built on each call, with this activity as its context and a localized
     * string resource passed along with the file.
     */
    private fun openFile(file: FileReference) {
        val helper = FileOpener(this)
        helper.openFile(file, getString(R.string.download_document_no_pdf_reader))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and setContent, so both lateinit fields are set
        // before the screen reads the view model.
        DaggerDocsStmtsComponent.builder()
            .setAppComponent(AppComponentHolder.component)
            .build().inject(this)

        super.onCreate(savedInstanceState)
        // savedInstanceState is never checked, so the PDF is loaded again on every onCreate,
        // including recreation. On API 33 and above the category is read with the typed overload;
        // below that it is cast. In both cases it is null when the extra is absent, whereas the id
        // and year go through the require helpers.
        intent?.let { intent ->
            val docExtra =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                    EXTRA_DOC_CATEGORY,
                    DocumentCategory::class.java
                )
                else
                    intent.getSerializableExtra(EXTRA_DOC_CATEGORY) as DocumentCategory?

            docsStmtsViewerViewModel.loadPdfDocument(
                intent.requireStringExtra(EXTRA_DOC_ID),
                docExtra,
                Year.of(intent.requireIntExtra(YEAR_DOC_EXTRA_PARAM))
            )
        }

        // The back and share callbacks are method references, so the screen never holds the
        // activity itself.
        setContent {
            DocsStmtsViewerScreen(
                docsStmtsViewerViewModel, onBackPressedDispatcher::onBackPressed,
                this::onShareClicked
            )
        }
    }

    /**
     * Sharing means handing the loaded file to FileOpener; the screen only offers this once the
     * state is a success.
     */
    private fun onShareClicked(file: FileReference) {
        openFile(file)
    }

    companion object {
        /**
         * These keys are private, so createIntent is the only way to build an intent with extras
         * this activity can read.
         */
        private const val EXTRA_DOC_ID = "PARAM#004567"
        private const val EXTRA_DOC_CATEGORY = "PARAM#004568"
        private const val YEAR_DOC_EXTRA_PARAM = "PARAM#006767"

        /**
         * The year is stored as its Int value: Year.of(2023) goes in as 2023 and is rebuilt with
         * Year.of in onCreate. The category is stored as a Serializable to match
         * getSerializableExtra.
         */
        fun createIntent(
            context: Context,
            idDoc: String,
            categoryDoc: DocumentCategory,
            yearDoc: Year,
        ) =
            Intent(context, DocsStmtsNewViewerActivity::class.java).apply {
                putExtra(EXTRA_DOC_ID, idDoc)
                putExtra(EXTRA_DOC_CATEGORY, categoryDoc)
                putExtra(YEAR_DOC_EXTRA_PARAM, yearDoc.value)
            }
    }
}
