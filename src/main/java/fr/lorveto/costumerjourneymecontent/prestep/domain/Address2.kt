/*
 * Holds one address as a multiline string; toString labels it Address.
 */
package fr.lorveto.costumerjourneymecontent.prestep.domain

data class Address2 ( val multilineContent : String ){
    override fun toString(): String = "Address(multilineContent=$multilineContent)"
}
