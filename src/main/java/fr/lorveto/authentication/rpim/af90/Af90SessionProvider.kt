/*
 * getSession always returns the single shared Af90Session object, never a separate instance.
 */
package fr.lorveto.authentication.rpim.af90

class Af90SessionProvider {
  fun getSession() = Af90Session
}
