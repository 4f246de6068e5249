/*
 * Compose screen for choosing statement filters, opened through createIntent. onCreate first
 * passes the activity to the FilterSelectionListener from DocumentsStatementsComponent and only
 * then calls super.onCreate. It then builds ScreenContent around Screen, which is driven by
 * filterViewModel. The close icon and a filter selection both leave through the back dispatcher.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.statement.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.lorveto.android.common.demat.documentsandstatements.statement.filter.StatementFilterViewModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.demat.documentsandstatements.DocumentsStatementsComponent
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

class DocsStmtsStatementFilterActivity : GreenActivity() {

    /**
     * Nothing in this class assigns this lateinit, public field, so it depends on the listener
     * call at the start of onCreate. If the field is unset when the composition reads it, Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var filterViewModel: StatementFilterViewModel

    companion object Companion {
        /**
         * Explicit intent with no extras; StatementFragment uses it when a filter is requested.
         */
        fun createIntent(context: Context) =
            Intent(context, DocsStmtsStatementFilterActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.component.let {
            it.componentRegistry()
                .getComponent(DocumentsStatementsComponent::class.java)
                .filterSelectionListener()
        }.onFilterSelected(this)
        super.onCreate(savedInstanceState)
        setContent {
            // onNavigationClick and onFilterSelection both call onBackPressed, so closing the
            // screen or picking a filter goes through the back dispatcher, the same way the system
            // back button does.
            ScreenContent(
                navigationItem = NavigationItem.CloseToDocumentsStmts,
                onNavigationClick = onBackPressedDispatcher::onBackPressed,
                title = stringResource(R.string.docs_stmts_filter_toolbar_title),
                content = {
                    Screen(
                        onApply = {
                            Toast.makeText(
                                this,
                                "TODO: TOK-1005 Application des filtres",
                                Toast.LENGTH_LONG
                            ).show()
                            onBackPressedDispatcher.onBackPressed()
                        },
                        onFilterSelection = onBackPressedDispatcher::onBackPressed,
                        viewModel = filterViewModel,
                        modifier = Modifier
                    )
                }
            )
        }
    }
}
