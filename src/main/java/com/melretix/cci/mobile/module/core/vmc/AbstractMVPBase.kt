package com.melretix.cci.mobile.module.core.vmc

import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent
import com.melretix.cci.mobile.module.core.presenter.Presenter

import org.greenrobot.eventbus.Subscribe

/**
 * Basic VMC Class for using with the MVP Frameworkpresent in the library.
 * The Base of this class is the BaseVmc class.
 */
abstract class AbstractMVPBase : BaseVmc() {

    // OVERRIDE AND RETURN THE REF TO PRESENTER
    abstract val presenter: Presenter<*>?

    @Subscribe
    override fun onEvent(cciEvent: CCIEvent) {}

    /**
     * Notifies the presenter that the view has been destroyed
     */
    override fun onDestroyView() {
        // The presenter is told before the fragment's own view teardown runs, so it can drop view
        // references first.
        presenter?.onViewDestroyed()
        super.onDestroyView()
    }
}
