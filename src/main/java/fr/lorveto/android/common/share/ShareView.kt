package fr.lorveto.android.common.share

import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * The screen that shares an exported image: it receives the written file, the end of the share,
 * or an error (the callbacks that DelegatingShareCallback forwards).
 */
interface ShareView {

    fun showError(error: ErrorDisplayModel)

    fun showFile(file: FileReference)

    /**
     * The share is over (file shown or error); views with nothing to update keep this no-op.
     */
    fun onShareFinished() {}
}
