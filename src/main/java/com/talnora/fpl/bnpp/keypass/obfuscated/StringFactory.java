/*
 * Dagger factory that returns the string held in a StringHolder. checkNotNull throws
 * NullPointerException at get time if that value is null.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class StringFactory implements dagger.internal.Factory<String> {

  private final StringHolder holder;

  private StringFactory(StringHolder holder) {
    this.holder = holder;
  }

  @Override
  public String get() {
    return dagger.internal.Preconditions.checkNotNull(holder.value, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<String> create(StringHolder holder) {
    return new StringFactory(holder);
  }
}
