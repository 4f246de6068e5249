/*
 * Dagger factory that returns a new RecommendationMapper on every get call and needs no
 * dependencies; its one shared instance is created through the nested Holder class on first use.
 */
package fr.lorveto.bellaren.network.transformer;

import dagger.internal.Factory;

public final class TransformerFactory implements Factory<RecommendationMapper> {
  public static final class Holder {
    public static final TransformerFactory INSTANCE = new TransformerFactory();

    public static TransformerFactory getInstance() {
      return INSTANCE;
    }
  }

  public static TransformerFactory getInstance() {
    return Holder.getInstance();
  }

  public static RecommendationMapper newInstance() {
    return new RecommendationMapper();
  }

  @Override
  public RecommendationMapper get() {
    return newInstance();
  }
}
