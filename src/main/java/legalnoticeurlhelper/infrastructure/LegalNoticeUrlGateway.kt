package legalnoticeurlhelper.infrastructure

import android.net.Uri

/**
 * Hands the resolved legal notice address to the screen.
 */
class LegalNoticeUrlGateway(private val view: LegalNoticeUrlView) {
    fun present(url: Uri) {
        view.displayLegalNoticeUrl(url)
    }
}
