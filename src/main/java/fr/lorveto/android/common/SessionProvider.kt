/*
 * Exposes the session view holder and session gateway, so callers obtain both from one provider.
 */
package fr.lorveto.android.common

import fr.lorveto.authentication.session.infrastructure.SessionGateway
import fr.lorveto.authentication.session.infrastructure.SessionView

interface SessionProvider {
    fun sessionViewDecorator(): com.elnovex.executordecorator.ValueHolder<SessionView>
    fun sessionGateway(): SessionGateway
}
