/*
 * Keeps one Session in memory; replacePeople empties and refills its list in place, so every
 * caller holding that Session sees the change.
 */
package fr.lorveto.demat.subscription.session.infrastructure

class InMemorySessionStore() : SessionStore {

    private val session: Session = Session(arrayListOf())

    override fun getSession(): Session {
        return session
    }

    override fun replacePeople(people: List<Person>) {
        session.personnes.clear()
        session.personnes.addAll(people)
    }
}
