package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

/**
 * Only holds the view reference.
 */
internal class PrestepViewHolder(val view: PrestepView)
