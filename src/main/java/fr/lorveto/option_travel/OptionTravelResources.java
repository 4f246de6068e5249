/*
 * Holds two int constants that Java inlines into any class that reads them, so changing one
 * requires recompiling its users.
 */
package fr.lorveto.option_travel;

public final class OptionTravelResources {
    public static final int resourceIdFirst = 2131231407;
    public static final int resourceIdSecond = 2131231408;
}
