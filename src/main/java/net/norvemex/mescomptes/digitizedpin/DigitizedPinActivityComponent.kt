package net.norvemex.mescomptes.digitizedpin

/**
 * The digitized pin screen's own component (its push analyzer and login navigator).
 */
interface DigitizedPinActivityComponent : DigitizedPinInjector
