/*
 * Shows the sign-process error screen and sends both the sign-later button and the back key to the
 * same exit path. That path first finishes this activity and the activities below it that share
 * its task affinity. It then asks the app-wide scope manager to dispose the component registered
 * under SignProcessComponentFactory.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.error

import android.content.Context
import android.content.Intent
import android.os.Bundle

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.EconsentementSignProcessErrorBinding
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.SignProcessComponentFactory
import net.norvemex.mescomptes.main.AppComponentHolder

class SignProcessErrorActivity : GreenActivity() {

    companion object {

        fun createIntent(context: Context) = Intent(context, SignProcessErrorActivity::class.java)
    }

    private lateinit var binding: EconsentementSignProcessErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EconsentementSignProcessErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)
        binding.signLaterButton.setOnClickListener { exitFlow() }
    }

    /**
     * Back does not pop to the previous sign-process screen; like the button, it leaves the whole
     * flow.
     */
    override fun onBackPressed() {
        exitFlow()
    }

    // Closes the whole task and drops the sign process component
    private fun exitFlow() {
        finishAffinity()
        AppComponentHolder.component.scopeManager.disposeComponent(SignProcessComponentFactory::class.java)
    }

}
