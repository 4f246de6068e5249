/*
 * Shows the first, static tutorial page. onCreateView inflates its binding and returns the root
 * view, with no listeners or state. newInstance takes no arguments and only calls the constructor.
 */
package net.norvemex.mescomptes.mobilepayments.lyfpay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.shared.android.util.viewBinding
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.databinding.LyfPayDownloadStep1Binding

class LyfPayDownloadStep1Fragment : PasswordVerifyingActivity() {

    companion object Factory {
        @JvmStatic
        fun newInstance(): LyfPayDownloadStep1Fragment {
            return LyfPayDownloadStep1Fragment()
        }
    }

    /**
     * Held by the viewBinding delegate and assigned in onCreateView, so it must not be read before
     * that call.
     */
    private var binding by viewBinding<LyfPayDownloadStep1Binding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = LyfPayDownloadStep1Binding.inflate(inflater, container, false)
        return binding.root
    }
}
