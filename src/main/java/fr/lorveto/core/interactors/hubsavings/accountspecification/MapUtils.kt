package fr.lorveto.core.interactors.hubsavings.accountspecification

import fr.lorveto.comptes.specification.entity.SpecificationKey
import fr.lorveto.comptes.specification.repository.SpecificationField

// Copies the map in its order, putting the value of key1 under key2 instead.
fun MutableMap<SpecificationKey, SpecificationField<*>>.replaceKey(key1: SpecificationKey, key2: SpecificationKey): MutableMap<SpecificationKey, SpecificationField<*>> {
    // mutableMapOf keeps insertion order, so the renamed entry stays where key1 was. If key2 is
    // also present, the later entry's value wins.
    val newList =  mutableMapOf<SpecificationKey, SpecificationField<*>>()
    this.forEach { (t, u) ->
        if(t == key1) {
            newList[key2] = u
        } else {
            newList[t] = u
        }
    }
    return newList
}
