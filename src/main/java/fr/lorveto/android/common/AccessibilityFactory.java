/*
 * Dagger factory that builds an AccessibilityAnnouncer from CommonModule and a Context provider.
 * Each get() takes a Context from the provider at call time and hands it to the module through the
 * static proxy. Nothing is cached here, so every call reaches the module again.
 */
package fr.lorveto.android.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import fr.lorveto.shared.android.accessibility.AccessibilityAnnouncer;

public final class AccessibilityFactory implements Factory<AccessibilityAnnouncer> {
  public final CommonModule module;

  public final Provider<Context> contextProvider;

  public AccessibilityFactory(CommonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessibilityAnnouncer get() {
    return proxyProvideAccessibility(module, contextProvider.get());
  }

  public static AccessibilityFactory create(CommonModule module, Provider<Context> contextProvider) {
    return new AccessibilityFactory(module, contextProvider);
  }

  public static AccessibilityAnnouncer proxyProvideAccessibility(CommonModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException when provideAccessibility returns null,
    // so a null is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessibility(context));
  }
}
