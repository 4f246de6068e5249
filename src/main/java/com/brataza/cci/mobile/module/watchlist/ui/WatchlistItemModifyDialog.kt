/*
 * Shows a dialog without a title that hosts a WatchlistItemModifyFragment in a child container,
 * hands it the dialog's arguments and dismiss listener, and lets the window resize for the soft
 * keyboard. dialogDismissListener must be set before onCreateView runs.
 */
package com.brataza.cci.mobile.module.watchlist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.melretix.cci.mobile.module.md.R
import com.brataza.cci.mobile.module.watchlist.listener.DialogDismissListener
import com.brataza.cci.mobile.module.watchlist.ui.smartphone.WatchlistItemModifyFragment

class WatchlistItemModifyDialog : DialogFragment() {
    lateinit var dialogDismissListener: DialogDismissListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.cci_watchlist_edit_container, container, false)
        val dialog = dialog!!
        val window = dialog.window!!
        // The title feature is removed here, while the view is being created, because Android
        // requires window features to be requested before content is added.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        // After recreation, the child fragment manager restores the existing fragment, which is
        // reused so that it is not added a second time.
        val restoredFragment = childFragmentManager.findFragmentById(R.id.cci_watchlist_edit_dialog) as? WatchlistItemModifyFragment
        val modifyFragment = restoredFragment ?: WatchlistItemModifyFragment()
        // The listener is set on both a new and a restored fragment.
        modifyFragment.setDialogDismissListener(dialogDismissListener)
        if (restoredFragment == null) {
            // Arguments and the add transaction apply only to a newly created fragment.
            modifyFragment.arguments = arguments
            val fragmentManager = childFragmentManager
            val currentFragmentTransaction = fragmentManager.beginTransaction()
            currentFragmentTransaction.add(R.id.cci_watchlist_edit_dialog, modifyFragment, null)
            currentFragmentTransaction.commit()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        // Resizes the dialog window while the soft keyboard is shown, so the edit fields stay
        // visible.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
