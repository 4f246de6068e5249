/*
 * Contract for reading the session and replacing its list of people.
 */
package fr.lorveto.demat.subscription.session.infrastructure

interface SessionStore {
    fun getSession(): Session
    fun replacePeople(people: List<Person>)
}
