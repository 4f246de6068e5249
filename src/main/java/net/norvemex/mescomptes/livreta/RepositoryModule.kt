package net.norvemex.mescomptes.livreta

import fr.lorveto.livreta.common.repository.LivretASouscriptionDraft

/**
 * Returns a freshly constructed LivretASouscriptionDraft from each createRepository call.
 */
class RepositoryModule {
    fun createRepository(): LivretASouscriptionDraft {
        return LivretASouscriptionDraft()
    }
}
