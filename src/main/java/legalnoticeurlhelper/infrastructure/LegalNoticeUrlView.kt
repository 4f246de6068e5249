package legalnoticeurlhelper.infrastructure

import android.net.Uri

/**
 * A screen that opens the legal notice document once its address is known.
 */
interface LegalNoticeUrlView {
    fun displayLegalNoticeUrl(url: Uri)
}
