/*
 * Declares a single hook that receives an AdviceNoteWebViewActivity to attach.
 */
package net.norvemex.mescomptes.webview.advicenote

interface AdviceNoteCallback {

    fun attach(activity: AdviceNoteWebViewActivity)

}
