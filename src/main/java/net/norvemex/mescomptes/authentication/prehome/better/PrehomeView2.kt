/*
 * Display contract receiving a segment name plus a separate accessibility label.
 */
package net.norvemex.mescomptes.authentication.prehome.better

interface PrehomeView2 {
  fun showUserNames(name: String, accessibilityName: String)
}
