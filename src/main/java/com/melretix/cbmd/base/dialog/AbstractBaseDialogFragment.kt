/*
 * Builds a dialog fragment whose AlertDialog wraps a shared frame layout, fills the frame's
 * container with a subclass layout when one is given, and floats a close button over it.
 * onCreateDialog inflates the frame and reads the theme's action bar height. It then places the
 * close button once layout has measured it. onStart stretches the window to full screen, and
 * onActivityCreated applies the dialog animation style. Resume, pause and view destruction are
 * passed on to the subclass's presenter when one exists.
 */
package com.melretix.cbmd.base.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment

import com.melretix.cbmd.inspectable.InspectableFloatingActionButton
import com.melretix.cbmd.mvp.Presenter
import com.melretix.core.widget.InspectableFrameLayout
import com.melretix.md.R

abstract class AbstractBaseDialogFragment : AppCompatDialogFragment() {
    abstract fun getPresenter(): Presenter<*>?

    abstract var childLayoutResource: Int

    /**
     * Assigned in onCreateDialog; reading it before then throws, because it is lateinit.
     */
    lateinit var dialogView: View

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.attributes?.windowAnimations = R.style.BaseDialogAnimation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(context!!)
        val inflater = activity!!.layoutInflater

        dialogView = inflater.inflate(R.layout.obr_fragment_base_dialog, null)
        dialogBuilder.setView(dialogView)

        // Retrieve ActionBar's height from styled theme
        var actionBarHeight = 0
        val tv = TypedValue()
        // resolveAttribute returns false when the theme lacks actionBarSize, so the height stays 0
        // and the button's top margin becomes minus half its height.
        if (activity!!.theme.resolveAttribute(R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }

        // In case we have a children layout file specified, we can create this layout
        // inside our container
        if (childLayoutResource != 0) {
            // A zero resource means no child layout; otherwise the container's current children
            // are replaced by the inflated child.
            val viewContainer = dialogView.findViewById<InspectableFrameLayout>(R.id.obrDialogViewContainer)
            viewContainer.removeAllViews()
            viewContainer.addView(inflater?.inflate(childLayoutResource, null))
        }

        // Position close button's and set click listener for close
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val closeButton = dialogView.findViewById<InspectableFloatingActionButton>(R.id.obrDialogCloseFAButton)
        // The listener removes itself on the first layout pass, because measuredHeight is only
        // known after measuring. For example, an action bar of 168 px and a button of 112 px give
        // a top margin of 168 - 56 = 112, which centres the button on the action bar's lower edge,
        // 30 px from the right.
        closeButton.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                closeButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val buttonHeight = closeButton.measuredHeight
                layoutParams.setMargins(0, actionBarHeight - (buttonHeight / 2), 30, 0)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                closeButton.layoutParams = layoutParams
            }
        })
        closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@AbstractBaseDialogFragment.dismiss()
            }
        })

        // With no title and a transparent window background, only the inflated layout shows.
        return dialogBuilder.create().apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        getPresenter()?.onViewDestroyed()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        getPresenter()?.onViewHidden()
    }

    override fun onResume() {
        super.onResume()
        getPresenter()?.onViewVisible()
    }

    override fun onStart() {
        super.onStart()

        // Ensure full screen layout
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
