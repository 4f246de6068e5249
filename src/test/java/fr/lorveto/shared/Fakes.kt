package fr.lorveto.shared

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.session.SessionStore
import java.lang.reflect.Proxy

/** A session store answering only its segment; any other call fails the test. */
fun sessionOf(segment: ProfileType): SessionStore =
    Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, method, _ ->
        if (method.name == "getSegment") segment else throw UnsupportedOperationException(method.name)
    } as SessionStore
