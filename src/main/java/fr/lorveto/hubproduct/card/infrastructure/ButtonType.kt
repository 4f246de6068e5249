/*
 * Pairs each button kind with the lowercase string it is stored as.
 */
package fr.lorveto.hubproduct.card.infrastructure

enum class ButtonType(val value: String) {
    VIDEO_BUTTON("videobutton"),
    PDF_BUTTON("pdfbutton"),
    WEB_VIEW_BUTTON("webviewbutton");

    companion object {
        /**
         * Matches case-insensitively, so "PDFButton" gives PDF_BUTTON; an unknown string returns
         * null.
         */
        fun fromValue(value: String): ButtonType? {
            return values().find { it.value.equals(value, ignoreCase = true) }
        }
    }
}
