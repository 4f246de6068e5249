/*
 * A DataSource that does nothing for sessions. validate accepts any session, and execute returns a
 * new DummyResponse without any I/O, so a repository built on it completes validation locally.
 */
package fr.lorveto.demat.subscription.validation.infrastructure

import fr.lorveto.demat.subscription.session.infrastructure.Session
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.response.DummyResponse

class EmptySessionDataSource: DataSource<Session, DummyResponse> {

    override fun validate(param: Session) {
    }

    override fun execute(param: Session): DummyResponse {
        return DummyResponse()
    }

}
