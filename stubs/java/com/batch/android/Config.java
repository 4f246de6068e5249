// Stand-in for the Batch SDK's configuration (com.batch.android, not served): the API key and the
// advertising id choice.
package com.batch.android;

public final class Config {
  private final String apiKey;
  private boolean canUseAdvertisingID = true;

  public Config(String apiKey) {
    this.apiKey = apiKey;
  }

  public Config setCanUseAdvertisingID(boolean canUse) {
    this.canUseAdvertisingID = canUse;
    return this;
  }
}
