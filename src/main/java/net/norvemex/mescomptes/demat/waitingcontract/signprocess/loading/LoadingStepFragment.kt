/*
 * Inflates the sign-process loading layout and, as a ConsentView, keeps the ConsentViewListener
 * passed to setListener.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fr.lorveto.econsentement.ConsentView
import fr.lorveto.econsentement.ConsentViewListener

import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R

/**
 * Simple loading fragment
 */
class LoadingStepFragment : PasswordVerifyingActivity(), ConsentView {

    companion object {}

    /**
     * Set only through setListener; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ConsentViewListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With attachToRoot false, the container only supplies layout params and the host attaches
        // the view.
        return inflater.inflate(R.layout.econsentement_v2_sign_process_loading_step_fragment, container, false)
    }

    override fun setListener(listener: ConsentViewListener) {
        this.listener = listener
    }
}
