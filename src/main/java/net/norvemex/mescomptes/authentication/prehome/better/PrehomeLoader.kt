/*
 * Single entry point that starts loading the prehome content.
 */
package net.norvemex.mescomptes.authentication.prehome.better

interface PrehomeLoader {
  fun load()
}
