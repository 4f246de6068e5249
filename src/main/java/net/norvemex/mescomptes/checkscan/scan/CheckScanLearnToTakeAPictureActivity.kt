/*
 * A help screen about taking a check picture. The intent carries no extras, and onCreate only
 * inflates the layout and sets up the toolbar from the included toolbar view.
 */
package net.norvemex.mescomptes.checkscan.scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.LearnToTakeAPictureBinding

class CheckScanLearnToTakeAPictureActivity: GreenActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context) =
            Intent(context, CheckScanLearnToTakeAPictureActivity::class.java)
    }

    private lateinit var binding: LearnToTakeAPictureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated after super.onCreate, and setupToolbar needs it before it can
        // run.
        binding = LearnToTakeAPictureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.includeToolbar.toolbar)
    }

}
