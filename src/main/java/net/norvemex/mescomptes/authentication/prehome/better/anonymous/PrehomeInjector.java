package net.norvemex.mescomptes.authentication.prehome.better.anonymous;

/**
 * Entry point that fills a PreHomeFragment's injected fields.
 */
public interface PrehomeInjector {

  void inject(PreHomeFragment target);
}
