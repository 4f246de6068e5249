/*
 * Single hook that ConsentEventListener fires whenever the user takes a consent decision.
 */
package fr.lorveto.onetrust

interface ConsentCallback {
    fun onConsentAction()
}
