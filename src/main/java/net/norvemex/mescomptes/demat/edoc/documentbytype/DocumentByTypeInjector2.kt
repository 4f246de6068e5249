/*
 * Declares an inject hook for DocumentByTypeActivity, implemented by an injection component.
 */
package net.norvemex.mescomptes.demat.edoc.documentbytype

interface DocumentByTypeInjector2 {
    fun inject(dematDocumentListActivity: DocumentByTypeActivity)
}
