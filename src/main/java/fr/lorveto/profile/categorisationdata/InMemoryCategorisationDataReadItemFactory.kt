/*
 * Builds a fresh, empty InMemoryCategorisationDataReadItem on each call.
 */
package fr.lorveto.profile.categorisationdata

class InMemoryCategorisationDataReadItemFactory {

    fun create(): InMemoryCategorisationDataReadItem {
        return InMemoryCategorisationDataReadItem()
    }
    
}
