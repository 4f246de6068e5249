/*
 * A one-method contract that starts a load and takes no arguments and returns nothing.
 */
package fr.lorveto.android.common.splashscreen;

public interface SplashLoader {
  void load();
}
