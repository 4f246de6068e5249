package fr.lorveto.android.common;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.authentication.session.infrastructure.SessionGateway;
import fr.lorveto.authentication.session.infrastructure.SessionView;

/**
 * The session graph of an authenticated screen: the holder its view attaches to and the gateway
 * that extends or ends the session.
 */
public interface SessionComponent {
    ValueHolder<SessionView> getSessionHolder();

    SessionGateway getSessionGateway();
}
