package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

// The AccountP2P that AutoValue_AccountP2P reads and writes: its properties.
public abstract class AccountP2P {

  public abstract String ref();

  public abstract String typeLabel();

  public abstract String iban();

  public abstract boolean p2pFavourite();

  public static com.google.gson.TypeAdapter<AccountP2P> typeAdapter(com.google.gson.Gson gson) {
    return new AutoValue_AccountP2P.GsonTypeAdapter(gson);
  }
}
