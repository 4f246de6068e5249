/*
 * Shows one document or statement as a PDF in a Compose screen, with a share action. createIntent
 * stores the document number and its second argument as extras under two private keys, and
 * onCreate reads them back under those same keys. onCreate injects the dependencies through
 * DocumentsAndStatementsComponent, asks the view model to load the document, and then sets
 * DocsStmtsViewerStatefulScreen as the content. The screen reports share clicks back here, and
 * this class hands the file reference to FileOpener.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.viewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import fr.lorveto.android.common.demat.documentsandstatements.viewer.DocsStmtsViewerViewModel
import fr.lorveto.android.common.helpers.FileOpener
import fr.lorveto.android.common.helpers.FileUriProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.demat.documentsandstatements.DocumentsAndStatementsComponent
import net.norvemex.mescomptes.main.AppComponentHolder

class DocsStmtsViewerActivity : GreenActivity() {

    @Inject
    lateinit var docsStmtsViewerViewModel: DocsStmtsViewerViewModel

    @Inject
    lateinit var helper: FileUriProvider

    companion object {
        private const val PARAM_DOCUMENT_NUMBER = "PARAM#004567"
        private const val PARAM_APPLICATION_CODE = "PARAM#006767"

        fun createIntent(
            context: Context,
            docId: String,
            docDate: String
        ): Intent {

            return Intent(
                context,
                DocsStmtsViewerActivity::class.java
            )
                .apply {
                    putExtra(PARAM_DOCUMENT_NUMBER, docId)
                    putExtra(PARAM_APPLICATION_CODE, docDate)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate, so the lateinit fields are set before anything
        // reads them. Reading one too early would throw UninitializedPropertyAccessException.
        DocumentsAndStatementsComponent.builder().setMainComponent(AppComponentHolder.component)
            .build().inject(this)

        super.onCreate(savedInstanceState)

        // This runs on every onCreate, so a recreated activity asks the view model to load the
        // document again.
        intent?.let { intent ->
            docsStmtsViewerViewModel.loadDocument(
                documentNumber = intent.requireStringExtra(PARAM_DOCUMENT_NUMBER),
                applicationCode = intent.requireStringExtra(PARAM_APPLICATION_CODE)
            )
        }

        // The back action goes through the back-pressed dispatcher, so any registered back
        // callbacks still run.
        setContent {
            DocsStmtsViewerStatefulScreen(
                viewModel = docsStmtsViewerViewModel,
                onBackClicked = onBackPressedDispatcher::onBackPressed,
                onShareClicked = ::onShareClicked
            )
        }
    }

    /**
     * A new FileOpener is built on each click. It gets a localized message to use when the file
     * cannot be opened.
     */
    private fun onShareClicked(fileReference: FileReference) {
        val fileOpener = FileOpener(this)
        fileOpener.openFile(
            fileReference = fileReference,
            errorIntentMsg = getString(R.string.download_document_no_pdf_reader)
        )
    }
}
