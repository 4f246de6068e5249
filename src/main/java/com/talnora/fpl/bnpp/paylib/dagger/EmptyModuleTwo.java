/*
 * Same shape as EmptyModuleOne: no fields, methods or constructors declared.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

public final class EmptyModuleTwo {
}
