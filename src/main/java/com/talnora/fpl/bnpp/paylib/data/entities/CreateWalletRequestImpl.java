/*
 * Concrete wallet-creation request with a Gson adapter that writes ten fields as one JSON object
 * and reads them back. Writing follows a fixed key order: authenticationMode, cards,
 * generalConditionAccepted, strongAuthTransactionId, email, confirmationEmail, password,
 * confirmationPassword, p2pDemand, strongAuthentication. Reading accepts keys in any order and
 * builds a new CreateWalletRequestImpl after the closing brace. Three delegate adapters are cached
 * lazily on the adapter instance: one for String, one for the card list and one for Boolean. Every
 * string field shares the String adapter, and all three flags share the Boolean adapter.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("ALL")
public final class CreateWalletRequestImpl extends BaseCreateWalletRequest {
    /**
     * Passes all ten values unchanged to the base class, in the same order the adapter's read
     * method supplies them.
     */
    public CreateWalletRequestImpl(String authenticationMode, List<CreateWalletRequest.CreatedCard> cards, Boolean generalConditionAccepted, String strongAuthTransactionId, String email, String confirmationEmail, String password, String confirmationPassword, Boolean p2pDemand, Boolean strongAuthentication) {
        super(authenticationMode, cards, generalConditionAccepted, strongAuthTransactionId, email, confirmationEmail, password, confirmationPassword, p2pDemand, strongAuthentication);
    }

    public static final class CreateWalletRequestAdapter extends TypeAdapter<CreateWalletRequest> {

        public final Gson gson;
        /**
         * Each of the three adapters starts null and is fetched from gson the first time a field
         * of its type is non-null. After that the cached one is reused. The fields are volatile,
         * so a race between threads only repeats a lookup.
         */
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * List adapter built from a parameterized List of CreatedCard type. Gson therefore chooses
         * the element adapter for CreatedCard, instead of treating the items as untyped maps.
         */
        public volatile TypeAdapter<List<CreateWalletRequest.CreatedCard>> listAdapter;
        public volatile TypeAdapter<Boolean> booleanAdapter;

        public CreateWalletRequestAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, CreateWalletRequest value) throws IOException {
            // A null request is written as JSON null with no object braces.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("authenticationMode");
            // Each of the ten keys is named even when its value is null. JsonWriter then drops the
            // name-and-null pair unless serializeNulls is set, so null fields normally vanish from
            // the output.
            if (value.authenticationMode() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.authenticationMode());
            }
            out.name("cards");
            if (value.cards() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<CreateWalletRequest.CreatedCard>> listAdapter = this.listAdapter;
                if (listAdapter == null) {
                    // getParameterized returns a wildcard TypeToken, so the adapter needs this
                    // unchecked cast to the concrete list type. The class-level suppression hides
                    // the warning.
                    listAdapter = this.listAdapter = (TypeAdapter<List<CreateWalletRequest.CreatedCard>>) gson.getAdapter(
                            TypeToken.getParameterized(List.class, CreateWalletRequest.CreatedCard.class));
                }
                listAdapter.write(out, value.cards());
            }
            out.name("generalConditionAccepted");
            if (value.generalConditionAccepted() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
                }
                // The Boolean adapter writes a JSON true or false literal, not a string.
                booleanAdapter.write(out, value.generalConditionAccepted());
            }
            out.name("strongAuthTransactionId");
            if (value.strongAuthTransactionId() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.strongAuthTransactionId());
            }
            out.name("email");
            if (value.email() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.email());
            }
            out.name("confirmationEmail");
            if (value.confirmationEmail() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.confirmationEmail());
            }
            out.name("password");
            if (value.password() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                // The password and its confirmation are written as given. The adapter does not
                // compare them, and neither does it compare the two email fields.
                stringAdapter.write(out, value.password());
            }
            out.name("confirmationPassword");
            if (value.confirmationPassword() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.confirmationPassword());
            }
            out.name("p2pDemand");
            if (value.p2pDemand() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
                }
                booleanAdapter.write(out, value.p2pDemand());
            }
            out.name("strongAuthentication");
            if (value.strongAuthentication() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
                }
                booleanAdapter.write(out, value.strongAuthentication());
            }
            // The object closes only after all ten keys, so a failure in any delegate write leaves
            // the output incomplete.
            out.endObject();
        }

        @Override
        public CreateWalletRequest read(JsonReader in) throws IOException {
            // A top-level JSON null yields a null request instead of an object with every field
            // null.
            JsonToken peek = in.peek();
            if (peek == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String authenticationMode = null;
            List<CreateWalletRequest.CreatedCard> cards = null;
            Boolean generalConditionAccepted = null;
            String strongAuthTransactionId = null;
            String email = null;
            String confirmationEmail = null;
            String password = null;
            String confirmationPassword = null;
            Boolean p2pDemand = null;
            Boolean strongAuthentication = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // An explicit null value is consumed before the switch, which leaves the field at
                // its null default. Because of this, no delegate adapter ever reads a null token.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "authenticationMode": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        authenticationMode = stringAdapter.read(in);
                        continue;
                    }
                    case "cards": {
                        TypeAdapter<List<CreateWalletRequest.CreatedCard>> listAdapter = this.listAdapter;
                        if (listAdapter == null) {
                            // Shares the cached list adapter with write, so reading and writing
                            // cards use one adapter.
                            listAdapter = this.listAdapter = (TypeAdapter<List<CreateWalletRequest.CreatedCard>>) gson.getAdapter(
                                    TypeToken.getParameterized(List.class, CreateWalletRequest.CreatedCard.class));
                        }
                        // Reads the whole JSON array. An empty array yields an empty list, not
                        // null.
                        cards = listAdapter.read(in);
                        continue;
                    }
                    case "generalConditionAccepted": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        generalConditionAccepted = booleanAdapter.read(in);
                        continue;
                    }
                    case "strongAuthTransactionId": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        strongAuthTransactionId = stringAdapter.read(in);
                        continue;
                    }
                    case "email": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        email = stringAdapter.read(in);
                        continue;
                    }
                    case "confirmationEmail": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        confirmationEmail = stringAdapter.read(in);
                        continue;
                    }
                    case "password": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        password = stringAdapter.read(in);
                        continue;
                    }
                    case "confirmationPassword": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        confirmationPassword = stringAdapter.read(in);
                        // A repeated key overwrites the earlier value, so the last occurrence
                        // wins.
                        continue;
                    }
                    case "p2pDemand": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        p2pDemand = booleanAdapter.read(in);
                        continue;
                    }
                    case "strongAuthentication": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        strongAuthentication = booleanAdapter.read(in);
                        continue;
                    }
                    // Unknown keys have their entire value skipped, including nested structures,
                    // so the reader stays aligned on the next name.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // Values reach the constructor in its parameter order, which differs from nothing in
            // the JSON. Key order in the input does not matter.
            return new CreateWalletRequestImpl(authenticationMode, cards, generalConditionAccepted, strongAuthTransactionId, email, confirmationEmail, password,
                    confirmationPassword, p2pDemand, strongAuthentication);
        }

        @Override
        public String toString() {
            // Always returns the fixed text "TypeAdapter(CreateWalletRequest)".
            return new StringBuilder("TypeAdapter(").append("CreateWalletRequest").append(")").toString();
        }
    }
}
