/*
 * Empty final class that declares no fields, constructors or methods.
 */
package net.norvemex.mescomptes.checkscan.choseaccount;

public final class ChooseAccountNoModule {
}
