/*
 * Adds session handling on top of BaseActivity. After the base injection, it builds a session
 * component from the shared component, keeps its session gateway, and registers this activity as
 * the SessionView in the component's holder until onDestroy clears it. The ResettableCache is
 * flushed on pause and reset on resume and on each user interaction, and showSessionExpired only
 * clears it.
 */
package fr.lorveto.android.common

import android.os.Bundle

import fr.lorveto.authentication.session.infrastructure.SessionGateway
import fr.lorveto.authentication.session.infrastructure.SessionView
import fr.lorveto.core.common.ResettableCache
import fr.lorveto.shared.session.SessionStore

open class BaseAuthenticatedActivity : BaseActivity(),
    SessionView {
    lateinit var sessionRepository: SessionStore
    lateinit var timeoutHandler: ResettableCache
    private lateinit var extendSessionController: SessionGateway
    private lateinit var mutableDecorator: com.elnovex.executordecorator.ValueHolder<SessionView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parentComponent = (application as BnpApplication).bnpComponent
        parentComponent.injectAuthenticatedActivity(this)

        val sessionComponent = SessionComponentFactory.builder()
            .commonComponent(parentComponent).build()

        extendSessionController = sessionComponent.sessionGateway
        mutableDecorator = sessionComponent.sessionHolder
        // The holder keeps a reference to this activity until onDestroy sets it back to null.
        mutableDecorator.setValue(this)
    }

    override fun onDestroy() {
        mutableDecorator.setValue(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        timeoutHandler.flush()
    }

    override fun onResume() {
        super.onResume()
        // When the phone is not verified, the cache is cleared before being reset.
        if (!sessionRepository.isPhoneVerified) {
            timeoutHandler.clear()
        }
        timeoutHandler.reset()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        if (!sessionRepository.isPhoneVerified) {
            showSessionExpired()
        }
        try {
            sessionRepository.logout()
        } catch (e: SessionStore.SessionException) {
            showSessionExpired()
        }

        extendSessionController.logout()
        timeoutHandler.reset()
    }

    override fun showSessionExpired() {
        timeoutHandler.clear()
    }
}
