/*
 * Carries the string resource ids for the title and message of one error screen.
 */
package fr.lorveto.app2app.aisp.error.infrastructure

data class ErrorViewModel(val titleStringRes: Int,
                          val messageStringRes: Int) {

    /**
     * Overrides the data class default so toString prints this fixed label with both ids.
     */
    override fun toString(): String =
            "App2AppErrorVieModel(titleStringRes=$titleStringRes, messageStringRes=$messageStringRes)"
}
