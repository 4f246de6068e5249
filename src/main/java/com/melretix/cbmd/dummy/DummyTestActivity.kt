/*
 * Hosts fragments under test in a bare activity whose only content is a FrameLayout with the fixed
 * id containerId, so tests can add fragments into it.
 */
package com.melretix.cbmd.dummy

import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

class DummyTestActivity : AppCompatActivity() {

    val containerId = 1009

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Programmatically set content view for testing of fragments
        setContentView(FrameLayout(applicationContext).apply {
            this.id = containerId
        })
    }
}
