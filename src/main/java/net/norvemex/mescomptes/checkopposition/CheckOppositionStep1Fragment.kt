package net.norvemex.mescomptes.checkopposition

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.FragmentCheckOppositionStep1Binding

/**
 * First step of the check opposition: the user says whether the check to oppose is signed or
 * unused; the activity then shows the matching form.
 */
class CheckOppositionStep1Fragment : Fragment() {

    companion object {
        fun create(): CheckOppositionStep1Fragment = CheckOppositionStep1Fragment()
    }

    private lateinit var callback: CheckOppositionView
    private var _binding: FragmentCheckOppositionStep1Binding? = null
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? CheckOppositionView
            ?: throw RuntimeException("$context must implement CheckOppositionView")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCheckOppositionStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // CheckOppositionActivity opens the signed check form from showGeneralError and the unused
        // checks form from hideProgress.
        binding.signedLayout.setOnClickListener { callback.showGeneralError() }
        binding.virginLayout.setOnClickListener { callback.hideProgress() }
    }

    override fun onResume() {
        super.onResume()
        callback.showAccountName(getString(R.string.check_opposition_title))
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
