/*
 * Declares one callback that receives a PispErrorActivity to act on.
 */
package net.norvemex.mescomptes.pisp.error

interface ErrorActivityListener {
  fun handle(activity: PispErrorActivity)
}
