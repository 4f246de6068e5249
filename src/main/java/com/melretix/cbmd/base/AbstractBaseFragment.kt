/*
 * Forwards the fragment's resume, pause and view-destruction callbacks to the presenter a subclass
 * returns, and skips each call when that presenter is null.
 */
package com.melretix.cbmd.base

import androidx.fragment.app.Fragment

import com.melretix.cbmd.mvp.Presenter

abstract class AbstractBaseFragment : Fragment() {
    abstract fun getPresenter(): Presenter<*>?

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
}
