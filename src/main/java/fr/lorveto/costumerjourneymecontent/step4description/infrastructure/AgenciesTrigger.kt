/*
 * Entry point with no arguments and no return value.
 */
package fr.lorveto.costumerjourneymecontent.step4description.infrastructure

interface AgenciesTrigger {
    fun trigger()
}
