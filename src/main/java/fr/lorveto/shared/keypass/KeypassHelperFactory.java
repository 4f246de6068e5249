/*
 * Builds a KeyPassConfig from a CookieHeaderBuilder resolved lazily through its Provider. A new
 * config is created on each get() call.
 */
package fr.lorveto.shared.keypass;

import dagger.internal.Factory;
import fr.lorveto.shared.android.helper.CookieHeaderBuilder;
import javax.inject.Provider;

public final class KeypassHelperFactory implements Factory<KeyPassConfig> {
  public final Provider<CookieHeaderBuilder> helper;

  public KeypassHelperFactory(Provider<CookieHeaderBuilder> helper) {
    this.helper = helper;
  }

  public static KeypassHelperFactory create(Provider<CookieHeaderBuilder> helper) {
    return new KeypassHelperFactory(helper);
  }

  public static KeyPassConfig provideKeypass(CookieHeaderBuilder helper) {
    // The constructor call has no null check, so a null helper reaches KeyPassConfig unchanged.
    return new KeyPassConfig(helper);
  }

  @Override
  public KeyPassConfig get() {
    return provideKeypass(helper.get());
  }
}
