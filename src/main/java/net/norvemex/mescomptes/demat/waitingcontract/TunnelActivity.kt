package net.norvemex.mescomptes.demat.waitingcontract

import android.content.Intent
import net.norvemex.mescomptes.GreenActivity

abstract class TunnelActivity : GreenActivity() {

    companion object {
        private const val REQUEST_START = 0xE46
    }

    /**
     * Every activity is started for result, so that a started activity finishing
     * with REQUEST_START as result code also finishes this one.
     */
    override fun startActivity(intent: Intent) {
        startActivityForResult(intent, REQUEST_START)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a child started through startActivity that finishes with REQUEST_START as its
        // result code closes this screen too; every other result goes to the parent.
        if(requestCode == REQUEST_START && resultCode == REQUEST_START) {
            finishWithResult()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Closing this way makes the tunnel activity that started this one close as well.
     */
    fun finishWithResult() {
        setResult(REQUEST_START)
        finish()
    }
}
