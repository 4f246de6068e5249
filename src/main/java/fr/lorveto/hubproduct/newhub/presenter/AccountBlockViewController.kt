/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package fr.lorveto.hubproduct.newhub.presenter

class AccountBlockViewController
