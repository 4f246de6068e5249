/*
 * Each call creates a fresh ConventionSearchHolder, the in-memory store of search results.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.di

import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.ConventionSearchHolder

class CacheModule {
    fun provideInMemoryCache() = ConventionSearchHolder()
}
