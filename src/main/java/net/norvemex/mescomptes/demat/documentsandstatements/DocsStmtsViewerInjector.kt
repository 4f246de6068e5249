/*
 * Injection entry points for the documents-and-statements fragment and its viewer activity.
 */
package net.norvemex.mescomptes.demat.documentsandstatements

import net.norvemex.mescomptes.demat.documentsandstatements.viewer.DocsStmtsViewerActivity

interface DocsStmtsViewerInjector {

    fun injectFragment(fragment: DocumentsAndStatementsFragment)

    fun injectViewer(activity: DocsStmtsViewerActivity)

}
