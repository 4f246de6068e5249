/*
 * Shows the tutorial's download page and hands a button click to a listener supplied through
 * newInstance. onCreateView inflates the binding, and onViewCreated attaches the click handler. A
 * click records an analytics event first, then calls the listener.
 */
package net.norvemex.mescomptes.mobilepayments.lyfpay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.shared.android.util.viewBinding
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.databinding.FragmentLyfPayDownloadStep2Binding

class LyfPayDownloadStep2Fragment : PasswordVerifyingActivity() {

    companion object Factory {
        @JvmStatic
        fun newInstance(buttonListener: () -> Unit): LyfPayDownloadStep2Fragment {
            val fragment = LyfPayDownloadStep2Fragment()
            // This is the only place buttonListener is assigned. The fragment must be created
            // through newInstance, otherwise a click reads an uninitialized lateinit and throws.
            fragment.buttonListener = buttonListener
            return fragment
        }
    }

    // Invoked when the download button is clicked
    private lateinit var buttonListener: () -> Unit

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it to attach the click
     * handler.
     */
    private var binding by viewBinding<FragmentLyfPayDownloadStep2Binding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentLyfPayDownloadStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.downloadLyfPayButton.setOnClickListener { view -> onDownloadClicked(view) }
    }

    private fun onDownloadClicked(view: View) {
        trackButton("Telechager application lyf pay")
        buttonListener()
    }
}
