package com.melretix.cci.mobile.module.core.presenter

/**
 *
 * Every presenter should implement this interface
 * to manage the views lifecycle.
 *
 */
interface Presenter<in T> {
    /**
     * T is contravariant, so a presenter for a general view type also accepts its subtypes.
     */
    fun onTakeView(view: T)
    fun onViewDestroyed()
}
