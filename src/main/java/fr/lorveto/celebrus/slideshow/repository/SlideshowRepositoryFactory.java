/*
 * Builds a SlideshowResponseMapper around a Jackson ObjectMapper. get fetches the mapper from its
 * provider on every call and wraps it in a new SlideshowResponseMapper through newInstance.
 */
package fr.lorveto.celebrus.slideshow.repository;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlideshowRepositoryFactory implements Factory<SlideshowResponseMapper> {
  public final Provider<ObjectMapper> mapperProvider;

  public SlideshowRepositoryFactory(Provider<ObjectMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static SlideshowRepositoryFactory create(Provider<ObjectMapper> mapperProvider) {
    return new SlideshowRepositoryFactory(mapperProvider);
  }

  public static SlideshowResponseMapper newInstance(ObjectMapper mapper) {
    return new SlideshowResponseMapper(mapper);
  }

  @Override
  public SlideshowResponseMapper get() {
    // Whether callers share one ObjectMapper is decided by mapperProvider; this class adds no
    // caching.
    return newInstance(mapperProvider.get());
  }
}
