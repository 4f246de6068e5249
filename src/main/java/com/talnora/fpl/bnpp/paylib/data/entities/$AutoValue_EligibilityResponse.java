/*
 * Adds a Gson TypeAdapter for EligibilityResponse that maps its eight properties to JSON keys.
 * user, cards and walletInfo keep their names, while reference goes to generalConditionUrl, state
 * to walletExist, accepted to hasP2p, isActive to checkKeypass and isEligible to allowDigitalKey.
 * write emits all eight keys in a fixed order and hands nested values to adapters obtained from
 * the shared Gson instance. read accepts the keys in any order, skips unknown and null entries,
 * and passes the collected values to the AutoValue_EligibilityResponse constructor. The
 * sub-adapters are cached lazily in volatile fields that write and read share.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

abstract class $AutoValue_EligibilityResponse extends $$AutoValue_EligibilityResponse {

  /**
   * All values pass to the superclass unchanged. accepted is a Boolean and may be null, while
   * isActive and isEligible are primitives.
   */
  public $AutoValue_EligibilityResponse(
      final EligibilityResponse.User user,
      final List<EligibilityResponse.Card> cards,
      final EligibilityResponse.WalletInfo walletInfo,
      final String reference,
      final String state,
      final Boolean accepted,
      final boolean isActive,
      final boolean isEligible) {
    super(user, cards, walletInfo, reference, state, accepted, isActive, isEligible);
  }

  public static final class EligibilityResponseTypeAdapter extends TypeAdapter<EligibilityResponse> {

    public final Gson gson;
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * booleanAdapter serves only the nullable hasP2p value and primitiveBooleanAdapter serves the
     * two primitive flags, but both are fetched with Boolean.class.
     */
    public volatile TypeAdapter<Boolean> booleanAdapter;
    // Separate adapter for the two primitive boolean properties
    public volatile TypeAdapter<Boolean> primitiveBooleanAdapter;
    /**
     * userAdapter, cardsAdapter and walletInfoAdapter come from the Gson instance, so the JSON
     * form of these nested values is set by whatever adapters that instance provides for their
     * types.
     */
    public volatile TypeAdapter<WalletInfo> walletInfoAdapter;
    public volatile TypeAdapter<List<EligibilityResponse.Card>> cardsAdapter;
    public volatile TypeAdapter<EligibilityResponse.User> userAdapter;

    public EligibilityResponseTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, EligibilityResponse object) throws IOException {
      // A null response is written as JSON null, with no object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user");
      // A null object property is written as an explicit JSON null rather than being left out, so
      // every non-null response produces all eight keys.
      if (object.getUser() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<EligibilityResponse.User> userAdapter = this.userAdapter;
        if (userAdapter == null) {
          this.userAdapter = userAdapter = gson.getAdapter(EligibilityResponse.User.class);
        }
        userAdapter.write(jsonWriter, object.getUser());
      }
      jsonWriter.name("cards");
      if (object.getCards() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<EligibilityResponse.Card>> cardsAdapter = this.cardsAdapter;
        if (cardsAdapter == null) {
          // List<Card> has no class literal, so TypeToken.getParameterized builds the generic
          // type. The cast narrows the wildcard adapter that getAdapter returns.
          this.cardsAdapter = cardsAdapter = (TypeAdapter<List<EligibilityResponse.Card>>)
              gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, EligibilityResponse.Card.class));
        }
        cardsAdapter.write(jsonWriter, object.getCards());
      }
      jsonWriter.name("walletInfo");
      if (object.getWalletInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<WalletInfo> walletInfoAdapter = this.walletInfoAdapter;
        if (walletInfoAdapter == null) {
          this.walletInfoAdapter = walletInfoAdapter = gson.getAdapter(WalletInfo.class);
        }
        walletInfoAdapter.write(jsonWriter, object.getWalletInfo());
      }
      // The reference property goes out under the JSON key generalConditionUrl, and the next two
      // properties also use renamed keys.
      jsonWriter.name("generalConditionUrl");
      if (object.getReference() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getReference());
      }
      jsonWriter.name("walletExist");
      if (object.getState() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getState());
      }
      jsonWriter.name("hasP2p");
      if (object.getAccepted() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.getAccepted());
      }
      jsonWriter.name("checkKeypass");
      // The primitive flags are never null, so they skip the null branch and are boxed for the
      // adapter.
      TypeAdapter<Boolean> primitiveBooleanAdapter = this.primitiveBooleanAdapter;
      if (primitiveBooleanAdapter == null) {
        this.primitiveBooleanAdapter = primitiveBooleanAdapter = gson.getAdapter(Boolean.class);
      }
      primitiveBooleanAdapter.write(jsonWriter, object.isActive());
      jsonWriter.name("allowDigitalKey");
      // This line reads and fills the same cache field as the checkKeypass step, and only the
      // local variable's name differs.
      TypeAdapter<Boolean> primitiveBooleanAdapter0 = this.primitiveBooleanAdapter;
      if (primitiveBooleanAdapter0 == null) {
        this.primitiveBooleanAdapter = primitiveBooleanAdapter0 = gson.getAdapter(Boolean.class);
      }
      primitiveBooleanAdapter0.write(jsonWriter, object.isEligible());
      jsonWriter.endObject();
    }

    @Override
    public EligibilityResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      EligibilityResponse.User user = null;
      List<EligibilityResponse.Card> cards = null;
      EligibilityResponse.WalletInfo walletInfo = null;
      String reference = null;
      String state = null;
      Boolean accepted = null;
      // Absent or null keys keep these defaults. For example, {"checkKeypass":true} gives isActive
      // true, isEligible false and null for the other six properties.
      boolean isActive = false;
      boolean isEligible = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is consumed and skipped here, so no case below ever receives null.
        // This is what lets the primitive flags unbox without failing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Each case reads the value for a known key and moves to the next name. If a key repeats,
        // the last value read wins.
        switch (_name) {
          case "user": {
            TypeAdapter<EligibilityResponse.User> userAdapter = this.userAdapter;
            if (userAdapter == null) {
              this.userAdapter = userAdapter = gson.getAdapter(EligibilityResponse.User.class);
            }
            user = userAdapter.read(jsonReader);
            continue;
          }
          case "cards": {
            TypeAdapter<List<EligibilityResponse.Card>> cardsAdapter = this.cardsAdapter;
            if (cardsAdapter == null) {
              this.cardsAdapter = cardsAdapter = (TypeAdapter<List<EligibilityResponse.Card>>) gson.getAdapter(
                  com.google.gson.reflect.TypeToken.getParameterized(List.class, EligibilityResponse.Card.class));
            }
            cards = cardsAdapter.read(jsonReader);
            continue;
          }
          case "walletInfo": {
            TypeAdapter<WalletInfo> walletInfoAdapter = this.walletInfoAdapter;
            if (walletInfoAdapter == null) {
              this.walletInfoAdapter = walletInfoAdapter = gson.getAdapter(WalletInfo.class);
            }
            walletInfo = walletInfoAdapter.read(jsonReader);
            continue;
          }
          case "generalConditionUrl": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            reference = stringAdapter.read(jsonReader);
            continue;
          }
          case "walletExist": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            state = stringAdapter.read(jsonReader);
            continue;
          }
          case "hasP2p": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            accepted = booleanAdapter.read(jsonReader);
            continue;
          }
          case "checkKeypass": {
            TypeAdapter<Boolean> primitiveBooleanAdapter = this.primitiveBooleanAdapter;
            if (primitiveBooleanAdapter == null) {
              this.primitiveBooleanAdapter = primitiveBooleanAdapter = gson.getAdapter(Boolean.class);
            }
            // The Boolean that read returns is unboxed into the primitive. It cannot be null here
            // because null tokens are skipped above.
            isActive = primitiveBooleanAdapter.read(jsonReader);
            continue;
          }
          case "allowDigitalKey": {
            TypeAdapter<Boolean> primitiveBooleanAdapter = this.primitiveBooleanAdapter;
            if (primitiveBooleanAdapter == null) {
              this.primitiveBooleanAdapter = primitiveBooleanAdapter = gson.getAdapter(Boolean.class);
            }
            isEligible = primitiveBooleanAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Unknown keys have their whole value skipped, nested objects included, so fields
            // added to the input do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The object is built from whatever was collected, and missing parts stay null or false.
      return new AutoValue_EligibilityResponse(
          user, cards, walletInfo, reference, state, accepted, isActive, isEligible);
    }

    @Override
    public String toString() {
      return new StringBuilder(34)
          .append("TypeAdapter(").append("EligibilityResponse").append(")")
          .toString();
    }
  }
}
