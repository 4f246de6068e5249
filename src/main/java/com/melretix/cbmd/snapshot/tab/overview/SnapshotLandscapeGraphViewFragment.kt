/*
 * Shows a security's price graph as a full-screen dialog. The activity is forced into sensor
 * landscape while the dialog is shown and is put back into sensor portrait when it closes. The
 * dialog hosts three child fragments: a header, the graph and a period selector. They are wired in
 * onActivityCreated in a fixed order, because the graph copies the header's click listener and the
 * selector copies the period listener built while wiring the graph. Graph taps push price,
 * performance and date into the header, and period changes redraw the graph and update the
 * header's date. The back button, the selector's minimise action and an upright device reading all
 * close the dialog the same way.
 */
package com.melretix.cbmd.snapshot.tab.overview

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melretix.cbmd.snapshot.Security
import com.melretix.cbmd.snapshot.presenter.overview.SnapshotLandscapeGraphPresenter
import com.melretix.cbmd.snapshot.view.overview.SnapshotLandscapeGraphView
import com.melretix.cbmd.widget.graph.GraphView
import com.melretix.cbmd.widget.graph.utils.GraphType
import com.melretix.md.R

class SnapshotLandscapeGraphViewFragment : DialogFragment(),
    SnapshotLandscapeGraphView {

    /**
     * Starts true. The orientation listener sets it to false when an upright reading closes the
     * dialog, and back to true only once the device is turned sideways again, so one upright turn
     * triggers one dismissal.
     */
    var isLandscape = true
    private lateinit var security: Security

    /**
     * Stays null until initHeaderFragment runs; initGraphFragment reads it, so the header must be
     * set up first.
     */
    private var graphOnClickListener: GraphView.GraphClickListener? = null
    /**
     * Built in initGraphFragment and read by initPeriodSelectorFragment, which must therefore run
     * after it.
     */
    private var periodSelectorListener: SnapshotPeriodSelectorFragment.PeriodSelectorListener? =
        null


    private lateinit var presenter: SnapshotLandscapeGraphPresenter
    /**
     * Kept so onPause can disable the exact listener that onResume enabled.
     */
    private var activeOrientationListener: OrientationEventListener? = null

    companion object {
        const val SnapshotGraphViewFragmentTAG = "SnapshotGraphViewFragment"
        const val SnapshotGraphHeaderFragmentTAG = "GraphHeaderFragment"
        const val SnapshotPeriodSelectorFragmentTAG = "SnapshotPeriodSelectorFragment"

        private const val SNAPSHOT_LANDSCAPE_GRAPH_ARG_SECURITY =
            "arg::land:graph:header:security"
        /**
         * The security travels in the arguments bundle, so it is still available when the fragment
         * is recreated; onActivityCreated reads it back.
         */
        fun newInstance(security: Security): SnapshotLandscapeGraphViewFragment {
            return SnapshotLandscapeGraphViewFragment().apply {
                this.arguments = Bundle().apply {
                    putSerializable(SNAPSHOT_LANDSCAPE_GRAPH_ARG_SECURITY, security)
                }
            }
        }
    }

    /**
     * The click listener is created whether the header is newly added or restored, so
     * graphOnClickListener is set before the graph fragment is initialised.
     */
    private fun initHeaderFragment() {
        // Looking the header up by tag reuses an instance the child manager restored, instead of
        // adding a second header into the container.
        val existingHeaderFragment = childFragmentManager
            .findFragmentByTag(SnapshotGraphHeaderFragmentTAG) as GraphHeaderFragment?
        val graphHeaderFragment = existingHeaderFragment ?: GraphHeaderFragment.newInstance(security)
        graphOnClickListener = object : GraphView.GraphClickListener {
            override fun onClick(price: String?, perfPercent: String, perfPrice: String, date: String) {
                graphHeaderFragment.updateHeaderDetails(price, perfPercent, perfPrice, date)
            }
        }
        if (existingHeaderFragment == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.graphHeaderContainer, graphHeaderFragment, SnapshotGraphHeaderFragmentTAG)
                .commit()
        }
    }

    private fun initGraphFragment() {
        val existingGraphFragment = childFragmentManager
            .findFragmentByTag(SnapshotGraphViewFragmentTAG) as SnapshotGraphFragment?
        val snapshotGraphFragment = existingGraphFragment ?: SnapshotGraphFragment.newInstance(security)
        // These fields are set on both new and restored instances, since a restored fragment is a
        // fresh object whose fields start at their defaults.
        snapshotGraphFragment.apply {
            isLandscape = true
            graphOnClickListener = this@SnapshotLandscapeGraphViewFragment.graphOnClickListener
        }
        periodSelectorListener = object : SnapshotPeriodSelectorFragment.PeriodSelectorListener {
            override fun onFullScreenSelected() {
                dismissGraphDialog()
            }

            override fun onTabChanged(periodValue: GraphType?) {
                if (periodValue == null) return
                snapshotGraphFragment.updateGraph(periodValue)
                // The non-null cast relies on initHeaderFragment having already added the header
                // under this tag.
                val fragment = childFragmentManager.findFragmentByTag(
                    SnapshotGraphHeaderFragmentTAG) as GraphHeaderFragment
                fragment.updateDateTime(periodValue)
            }
        }
        // Only a newly created graph is added; a restored one is already attached to its
        // container.
        if (existingGraphFragment == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.graphViewContainer, snapshotGraphFragment,
                    SnapshotGraphViewFragmentTAG)
                .commit()
        }
    }

    private fun initPeriodSelectorFragment() {
        val existingPeriodSelectorFragment = childFragmentManager
            .findFragmentByTag(SnapshotPeriodSelectorFragmentTAG) as SnapshotPeriodSelectorFragment?
        val periodSelectorFragment = existingPeriodSelectorFragment ?: SnapshotPeriodSelectorFragment()
        periodSelectorFragment.apply {
            // With the maximise button hidden, the selector shows a minimise button instead, and
            // its full-screen event reaches onFullScreenSelected above and closes the dialog.
            showMaximiseButton = false
            this.periodSelectorListener = this@SnapshotLandscapeGraphViewFragment.periodSelectorListener
        }
        if (existingPeriodSelectorFragment == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.graphPeriodSelectorContainer, periodSelectorFragment,
                    SnapshotPeriodSelectorFragmentTAG)
                .commit()
        }
    }

    private fun dismissGraphDialog() {
        // The portrait request comes before the dismiss so every closing path leaves the activity
        // out of forced landscape.
        activity?.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        dialog?.dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before the three init calls, each of which hands the security to a child
        // fragment; a missing argument makes the cast throw.
        security = arguments?.getSerializable(SNAPSHOT_LANDSCAPE_GRAPH_ARG_SECURITY) as Security
        initHeaderFragment()
        initGraphFragment()
        initPeriodSelectorFragment()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the rotation is requested before the dialog's view is built.
        activity?.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    /**
     * Returns a new [Dialog] to use as this fragment's dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses go through dismissGraphDialog rather than the default cancel, so the
        // orientation is restored too.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                dismissGraphDialog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.obr_fragment_snapshot_landscape_graph, container, false)
    }

    override fun onResume() {
        super.onResume()
        // A new listener is created and enabled on every resume and disabled in onPause.
        val orientationListener =
            object : OrientationEventListener(requireContext()) {
                override fun onOrientationChanged(orientation: Int) {
                    if (orientation == ORIENTATION_UNKNOWN) return
                    // Readings are ignored unless the fragment is both resumed and marked visible.
                    if (isResumed && userVisibleHint) {
                        // Close the dialog once the device is turned back upright;
                        // re-arm when it is turned sideways again.
                        if (isLandscape) {
                            // Near 0 degrees (0..9 or 351..359) the device is upright;
                            // ORIENTATION_UNKNOWN returns early above.
                            if (orientation in 0..9 || orientation in 351..359) {
                                isLandscape = false
                                dismissGraphDialog()
                            }
                        } else run {
                            // Readings near 90 or 270 degrees re-arm the check. For example, 20 or
                            // 40 falls in neither band and changes nothing. After the dialog is
                            // dismissed, 5 leaves isLandscape false until a reading such as 90
                            // sets it true again.
                            if (orientation in 46..134 || orientation in 226..314) {
                                isLandscape = true
                            }
                        }
                    }
                }
            }
        // On devices without an orientation sensor the listener is stored but never enabled, so
        // the dialog then closes only through back or minimise.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable()
        }
        activeOrientationListener = orientationListener
    }

    override fun onPause() {
        super.onPause()
        activeOrientationListener?.disable()
        activeOrientationListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is created for each view and given this fragment as its view.
        presenter = SnapshotLandscapeGraphPresenter()
        presenter.onTakeView(this)
    }

}
