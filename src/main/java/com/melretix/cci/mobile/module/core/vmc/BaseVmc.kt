package com.melretix.cci.mobile.module.core.vmc

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider

/**
 * Basic VMC Class for using with the MVP Framework present in the library.
 * alwaysListen : This is by default set as false - meaning that The fragment would not be listening to any events onStop.
 * alwaysListen(true) : This would enable the fragment listening to any events even on stop. Use it wisely.
 * onEvent() : Abstracted method which is implemented by the extending classes.
 * Lifecycle
 * OnResume() : By default the VMC instance registers with the Event Bus.
 * OnStop() : onStop() would unregister the fragment from the event bus unless alwaysListen is set.
 * OnDestroy() : onDestroy() would unregister the fragment from the event bus if already present. So this can be ommited from the overridden classes
 */
abstract class BaseVmc : Fragment() {

    /**
     * When true, the view stays subscribed to the event bus after onStop and is only unregistered
     * in onDestroy.
     */
    protected open var alwaysListen: Boolean = false
    /**
     * Guards register and unregister so that repeated lifecycle calls never register or unregister
     * twice with the bus.
     */
    private var isAlreadyRegistered = false

    // METHOD FOR SETTING THE VISIBILITY OF THE FRAGMENT TO BE ALWAYS LISTENING. Please use with CARE
    fun alwaysListen(status: Boolean) {
        alwaysListen = status
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogProvider.logger.d(TAG, "onCreate :" + this.javaClass.name)
    }

    override fun onDestroy() {
        super.onDestroy()
        // ITS BETTER TO UNREGISTER THE SUBSCRIBED VMC FROM OUR DESTRUCTOR
        unregister()
        LogProvider.logger.d(
            TAG, "Destroying the VMC Instance State " + this.javaClass.name
        )
    }

    override fun onResume() {
        super.onResume()
        // Registration happens on every resume; the flag makes repeated resumes after a kept
        // subscription a no-op.
        register()
    }

    override fun onStop() {
        super.onStop()
        // With alwaysListen set, events keep arriving while stopped, so handlers may run without a
        // visible view.
        if (!alwaysListen) {
            unregister()
        }
    }

    /**
     * Public so subclasses can subscribe before onResume; the flag keeps a later onResume from
     * doing it again.
     */
    fun register() {
        if (!isAlreadyRegistered) {
            LogProvider.logger.d(
                TAG, "Registering " + this.javaClass.name + " ......"
            )
            CCIEventBus.register(this)
            isAlreadyRegistered = true
        }
    }

    fun unregister() {
        if (isAlreadyRegistered) {
            CCIEventBus.unregister(this)
            LogProvider.logger.d(
                TAG, "UnRegistering " + this.javaClass.name + " ......"
            )
            isAlreadyRegistered = false
        }
    }

    abstract fun onEvent(cciEvent: CCIEvent)

    companion object {
        val TAG: String = BaseVmc::class.java.simpleName
    }
}
