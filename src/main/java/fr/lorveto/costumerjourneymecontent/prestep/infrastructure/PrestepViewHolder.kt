/*
 * Wrapper that holds a PrestepView reference.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

class PrestepViewHolder(val view: PrestepView)
