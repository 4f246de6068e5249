package tutorialstep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * One page of the watch's tutorial (declared nowhere in the first commit; written from
 * TutorialWearActivity): shows the step layout that it is created with.
 */
class TutorialStepFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt(ARG_LAYOUT_ID), container, false)

    companion object {
        private const val ARG_LAYOUT_ID = "ARG_LAYOUT_ID"

        fun newInstance(layoutId: Int): TutorialStepFragment = TutorialStepFragment().apply {
            arguments = Bundle().apply { putInt(ARG_LAYOUT_ID, layoutId) }
        }
    }
}
