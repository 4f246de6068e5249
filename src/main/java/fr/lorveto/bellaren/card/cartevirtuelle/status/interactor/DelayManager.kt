/*
 * Wraps Thread.sleep so the interactor receives waiting as an injected dependency.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.status.interactor

class DelayManager() {

  fun delay(delay: Long) {
    Thread.sleep(delay)
  }
}
