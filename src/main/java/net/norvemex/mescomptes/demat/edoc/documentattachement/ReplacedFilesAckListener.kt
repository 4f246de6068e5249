/*
 * Dialog button listener that only dismisses its dialog, used for the files-replaced message.
 */
package net.norvemex.mescomptes.demat.edoc.documentattachement

import android.content.DialogInterface

object ReplacedFilesAckListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
