/*
 * Declares an empty class with no members, constructor parameters or annotations.
 */
package fr.lorveto.hubsaving.opportunity.di

class OpportunityInjectionModule
