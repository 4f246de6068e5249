/*
 * Shows the watch contact screen by inflating a fixed layout; it holds no state beyond an unused
 * default constant.
 */
package net.norvemex.mescomptes.wear.contact

import android.os.Bundle
import j.AppActivity
import net.norvemex.mescomptes.R

/**
 * Page contact du watch
 */
class ContactActivity : AppActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wear_contact)
    }
}
