/*
 * Declares an inject hook for EdocumentListActivity, implemented by an injection component.
 */
package net.norvemex.mescomptes.demat.edoc.documentlist

interface DocumentListInjector {
    fun inject(dematDocumentListActivity: EdocumentListActivity)
}
