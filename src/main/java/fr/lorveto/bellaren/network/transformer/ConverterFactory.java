/*
 * Dagger factory that returns a new WeatherMapper on each get call; its single shared instance
 * lives in the nested Holder class, which is loaded on first use.
 */
package fr.lorveto.bellaren.network.transformer;

import dagger.internal.Factory;

public final class ConverterFactory implements Factory<WeatherMapper> {
  public static final class Holder {
    public static final ConverterFactory INSTANCE = new ConverterFactory();

    public static ConverterFactory getInstance() {
      return INSTANCE;
    }
  }

  public static ConverterFactory getInstance() {
    return Holder.getInstance();
  }

  public static WeatherMapper newInstance() {
    return new WeatherMapper();
  }

  @Override
  public WeatherMapper get() {
    return newInstance();
  }
}
