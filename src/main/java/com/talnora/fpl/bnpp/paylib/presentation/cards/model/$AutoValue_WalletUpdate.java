/*
 * Converts a wallet update to and from a JSON object with Gson through a nested TypeAdapter that
 * writes the six fields under fixed names and reads them back in any order. Each field's value
 * goes through a delegate adapter that is requested from the Gson instance the first time it is
 * needed and then kept in a volatile field for reuse. Reading collects the values into locals and
 * builds the concrete update at the end, so the constructor's null rules apply to parsed JSON as
 * well.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;

import java.io.IOException;

/**
 * Adds no state of its own; every argument passes unchanged to the superclass, where the null
 * checks run.
 */
abstract class $AutoValue_WalletUpdate extends $$AutoValue_WalletUpdate {

  public $AutoValue_WalletUpdate(
      WalletUpdate.UpdateType type,
      EligibilityResponse allCards,
      EligibilityResponse.Card editedCard,
      String cardName,
      Boolean selected,
      Boolean paylibFavorite) {
    super(type, allCards, editedCard, cardName, selected, paylibFavorite);
  }

  /**
   * Each instance is tied to the Gson passed in; the delegate fields start null and are each
   * filled on the first write or read that needs that type.
   */
  public static final class WalletUpdateTypeAdapter extends TypeAdapter<WalletUpdate> {
    // Delegate adapters are fetched from Gson lazily on first use
    public volatile TypeAdapter<WalletUpdate.UpdateType> typeAdapter;
    public volatile TypeAdapter<EligibilityResponse> allCardsAdapter;
    public volatile TypeAdapter<EligibilityResponse.Card> editedCardAdapter;
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * One Boolean delegate serves both selected and paylibFavorite, so whichever of them is
     * handled first loads it for the other.
     */
    public volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * Every delegate is looked up through this Gson, so any adapters registered on it for these
     * types are the ones used.
     */
    public final Gson gson;

    public WalletUpdateTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, WalletUpdate object) throws IOException {
        // A null update becomes a JSON null, which read turns back into null.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        // Every key is written even when its value is null, so the output always carries all six
        // names, with null values written as JSON null.
        jsonWriter.beginObject();
        jsonWriter.name("type");
        if (object.getType() == null) {
            jsonWriter.nullValue();
        } else {
            // The volatile field is read once into a local; on a miss the adapter is fetched from
            // Gson and stored for later calls, and concurrent first calls may each fetch it.
            TypeAdapter<WalletUpdate.UpdateType> typeAdapter = this.typeAdapter;
            if (typeAdapter == null) {
                typeAdapter = gson.getAdapter(WalletUpdate.UpdateType.class);
                this.typeAdapter = typeAdapter;
            }
            typeAdapter.write(jsonWriter, object.getType());
        }
        jsonWriter.name("allCards");
        if (object.getAllCards() == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter<EligibilityResponse> allCardsAdapter = this.allCardsAdapter;
            if (allCardsAdapter == null) {
                allCardsAdapter = gson.getAdapter(EligibilityResponse.class);
                this.allCardsAdapter = allCardsAdapter;
            }
            allCardsAdapter.write(jsonWriter, object.getAllCards());
        }
        jsonWriter.name("editedCard");
        if (object.getEditedCard() == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter<EligibilityResponse.Card> editedCardAdapter = this.editedCardAdapter;
            if (editedCardAdapter == null) {
                editedCardAdapter = gson.getAdapter(EligibilityResponse.Card.class);
                this.editedCardAdapter = editedCardAdapter;
            }
            editedCardAdapter.write(jsonWriter, object.getEditedCard());
        }
        jsonWriter.name("cardName");
        if (object.getCardName() == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
                stringAdapter = gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
            }
            stringAdapter.write(jsonWriter, object.getCardName());
        }
        jsonWriter.name("selected");
        if (object.getSelected() == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            booleanAdapter.write(jsonWriter, object.getSelected());
        }
        jsonWriter.name("paylibFavorite");
        if (object.getPaylibFavorite() == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            booleanAdapter.write(jsonWriter, object.getPaylibFavorite());
        }
        jsonWriter.endObject();
    }

    @Override
    public WalletUpdate read(JsonReader jsonReader) throws IOException {
        // A JSON null in place of the object is consumed and yields null instead of an update.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        // The locals start null, so any key missing from the input stays null when the update is
        // built.
        WalletUpdate.UpdateType type = null;
        EligibilityResponse allCards = null;
        EligibilityResponse.Card editedCard = null;
        String cardName = null;
        Boolean selected = null;
        Boolean paylibFavorite = null;
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // A key whose value is JSON null is consumed and skipped, leaving its local null
            // exactly as if the key were absent.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            // Keys can come in any order, and a repeated key overwrites the earlier value, so the
            // last occurrence wins.
            switch (_name) {
                case "type": {
                    TypeAdapter<WalletUpdate.UpdateType> typeAdapter = this.typeAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = gson.getAdapter(WalletUpdate.UpdateType.class);
                        this.typeAdapter = typeAdapter;
                    }
                    type = typeAdapter.read(jsonReader);
                    break;
                }
                case "allCards": {
                    TypeAdapter<EligibilityResponse> allCardsAdapter = this.allCardsAdapter;
                    if (allCardsAdapter == null) {
                        allCardsAdapter = gson.getAdapter(EligibilityResponse.class);
                        this.allCardsAdapter = allCardsAdapter;
                    }
                    allCards = allCardsAdapter.read(jsonReader);
                    break;
                }
                case "editedCard": {
                    TypeAdapter<EligibilityResponse.Card> editedCardAdapter = this.editedCardAdapter;
                    if (editedCardAdapter == null) {
                        editedCardAdapter = gson.getAdapter(EligibilityResponse.Card.class);
                        this.editedCardAdapter = editedCardAdapter;
                    }
                    editedCard = editedCardAdapter.read(jsonReader);
                    break;
                }
                case "cardName": {
                    TypeAdapter<String> stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        stringAdapter = gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter;
                    }
                    cardName = stringAdapter.read(jsonReader);
                    break;
                }
                case "selected": {
                    TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                    if (booleanAdapter == null) {
                        booleanAdapter = gson.getAdapter(Boolean.class);
                        this.booleanAdapter = booleanAdapter;
                    }
                    selected = booleanAdapter.read(jsonReader);
                    break;
                }
                case "paylibFavorite": {
                    TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                    if (booleanAdapter == null) {
                        booleanAdapter = gson.getAdapter(Boolean.class);
                        this.booleanAdapter = booleanAdapter;
                    }
                    paylibFavorite = booleanAdapter.read(jsonReader);
                    break;
                }
                // An unknown key has its whole value skipped, nested objects and arrays included,
                // so extra fields in the input do not stop parsing.
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // If type, allCards or editedCard is still null here, for example with input
        // {"type":"RENAME"} alone, this constructor throws NullPointerException instead of
        // returning a partial update.
        return new AutoValue_WalletUpdate(type, allCards, editedCard, cardName, selected, paylibFavorite);
    }

    @Override
    public String toString() {
        return new StringBuilder("TypeAdapter(").append("WalletUpdate").append(")").toString();
    }
  }
}
