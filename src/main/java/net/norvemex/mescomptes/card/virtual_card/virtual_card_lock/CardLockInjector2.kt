/*
 * Injection entry whose implementations fill CardLockActivity's injected fields.
 */
package net.norvemex.mescomptes.card.virtual_card.virtual_card_lock

interface CardLockInjector2 {
    fun inject(target: CardLockActivity)
}
