/*
 * Dialog button listener that only dismisses its dialog, used for the rejection-reason dialog.
 */
package net.norvemex.mescomptes.demat.edoc.documentattachement

import android.content.DialogInterface

object RejectReasonAckListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
