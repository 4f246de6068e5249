/*
 * Footer row of the drawer menu that shows a fixed version label and, after repeated taps on it,
 * the installation id in a dialog.
 */
package net.norvemex.mescomptes.home.displaymodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import net.norvemex.mescomptes.databinding.DrawerMenuItemFooterBinding
import net.norvemex.mescomptes.home.MenuAdapter

class VersionFooterViewHolder private constructor(private val binding: DrawerMenuItemFooterBinding, val batchId: String?)
    : BaseMenuViewHolder(binding.root, true) {

    override fun bind(listener: MenuAdapter.MenuListener) {
        binding.versionNameTextView.text = "4.58.1"
        // A fresh listener is made on each bind, but the tap counter lives in its companion, so
        // taps add up across rebinds and across every footer instance.
        binding.versionNameTextView.setOnClickListener(InstallationIdClickListener(batchId, binding.root.context))
    }

    // Shows the installation id in a dialog once the version label has been tapped enough times
    class InstallationIdClickListener(private val batchId: String?, private val context: Context) : View.OnClickListener {
        override fun onClick(view: View) {
            // The counter goes from 0 to 6 over six taps; the seventh tap reaches the else branch,
            // and the count restarts at 0.
            if (clickCount < 6) {
                clickCount++
            } else {
                // With a null batchId the seventh tap only resets the counter.
                if (batchId != null) {
                    AlertDialog.Builder(context)
                            .setTitle("Installation id")
                            .setMessage(batchId)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                }
                clickCount = 0
            }

        }

        companion object {
            private var clickCount = 0
        }
    }

    companion object factory {
        /**
         * Exposed as a static method to Java callers; returns the base type.
         */
        @JvmStatic
        fun create(parent: ViewGroup, batchId: String?): BaseMenuViewHolder {
            val binding: DrawerMenuItemFooterBinding = DrawerMenuItemFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VersionFooterViewHolder(binding, batchId)
        }
    }
}
