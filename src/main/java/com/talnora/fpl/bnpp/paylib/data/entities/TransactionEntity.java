/*
 * Converts between the ProfileDetails type and a JSON object with eight keys: commercant,
 * purchase, authorization, card, paymentType, panToken, identification and p2p. Six keys hold
 * nested types, handled by the adapters Gson supplies for Card, Amount2, Limit, Address2,
 * Identity2 and ContactInfo, and the two string keys share one String adapter. Each delegate is
 * looked up on first need and cached in a volatile field that write and read both use. write emits
 * every key in that fixed order with explicit nulls. read accepts any order, skips nulls and
 * unknown keys, then passes what it collected to the TransactionEntity constructor.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.talnora.fpl.bnpp.paylib.data.entities.CustomerProfile.ProfileDetails;
import com.talnora.fpl.bnpp.paylib.data.entities.CustomerProfile.ProfileDetails.Address2;
import com.talnora.fpl.bnpp.paylib.data.entities.CustomerProfile.ProfileDetails.Amount2;
import com.talnora.fpl.bnpp.paylib.data.entities.CustomerProfile.ProfileDetails.Card;
import com.talnora.fpl.bnpp.paylib.data.entities.CustomerProfile.ProfileDetails.ContactInfo;
import com.talnora.fpl.bnpp.paylib.data.entities.CustomerProfile.ProfileDetails.Identity2;
import com.talnora.fpl.bnpp.paylib.data.entities.CustomerProfile.ProfileDetails.Limit;

import java.io.IOException;

/**
 * Holds the eight parts of one entry through the base class; read returns it as the ProfileDetails
 * value.
 */
public final class TransactionEntity extends AbstractTransactionResponse {

    /**
     * The parameter order must match the order read passes its locals: seller, purchase,
     * authorization, card, paymentType, panToken, identification, p2p. Swapping two parameters of
     * the same type, such as the two Strings, would still compile but mix up the values.
     */
    public TransactionEntity(Card seller, Amount2 purchase, Limit authorization, Address2 card, String paymentType, String panToken, Identity2 identification, ContactInfo p2p) {
        super(seller, purchase, authorization, card, paymentType, panToken, identification, p2p);
    }

    public static final class TransactionEntityAdapter extends TypeAdapter<ProfileDetails> {

        public final Gson gson;
        /**
         * Adapter for the commercant key, whose value is a Card; the read side stores it in the
         * local named seller.
         */
        public volatile TypeAdapter<Card> commercantAdapter;
        public volatile TypeAdapter<Amount2> purchaseAdapter;
        public volatile TypeAdapter<Limit> authorizationAdapter;
        /**
         * Adapter for the card key, whose value is an Address2 rather than a Card.
         */
        public volatile TypeAdapter<Address2> cardAdapter;
        /**
         * One String adapter serves both paymentType and panToken, in write and in read.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<Identity2> identificationAdapter;
        /**
         * Adapter for the p2p key, of type ContactInfo; like the others it stays null until first
         * needed.
         */
        public volatile TypeAdapter<ContactInfo> p2pAdapter;

        public TransactionEntityAdapter(Gson gson) {
            // Only gson is set here; every delegate field starts null.
            this.gson = gson;
        }


        @Override
        public void write(JsonWriter out, ProfileDetails value) throws IOException {
            // A null entry is written as a JSON null, which read maps back to null.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Keys go out in a fixed order, whatever order they were read in.
            out.beginObject();
            out.name("commercant");
            // Each nested part is null-checked first so its delegate adapter is only called with a
            // value; a null part still writes its key with null.
            if (value.commercant() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Card> commercantAdapter = this.commercantAdapter;
                if (commercantAdapter == null) {
                    this.commercantAdapter = commercantAdapter = this.gson.getAdapter(Card.class);
                }
                commercantAdapter.write(out, value.commercant());
            }
            out.name("purchase");
            if (value.purchase() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Amount2> purchaseAdapter = this.purchaseAdapter;
                if (purchaseAdapter == null) {
                    this.purchaseAdapter = purchaseAdapter = this.gson.getAdapter(Amount2.class);
                }
                purchaseAdapter.write(out, value.purchase());
            }
            out.name("authorization");
            if (value.authorization() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Limit> authorizationAdapter = this.authorizationAdapter;
                if (authorizationAdapter == null) {
                    this.authorizationAdapter = authorizationAdapter = this.gson.getAdapter(Limit.class);
                }
                authorizationAdapter.write(out, value.authorization());
            }
            out.name("card");
            if (value.card() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Address2> cardAdapter = this.cardAdapter;
                if (cardAdapter == null) {
                    this.cardAdapter = cardAdapter = this.gson.getAdapter(Address2.class);
                }
                cardAdapter.write(out, value.card());
            }
            out.name("paymentType");
            if (value.paymentType() == null) {
                out.nullValue();
            } else {
                // Both string branches go through the same cached field, so whichever runs first
                // does the lookup for the other.
                TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                if (stringAdapter1 == null) {
                    this.stringAdapter = stringAdapter1 = this.gson.getAdapter(String.class);
                }
                stringAdapter1.write(out, value.paymentType());
            }
            out.name("panToken");
            if (value.panToken() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    this.stringAdapter = stringAdapter2 = this.gson.getAdapter(String.class);
                }
                stringAdapter2.write(out, value.panToken());
            }
            out.name("identification");
            if (value.identification() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Identity2> identificationAdapter = this.identificationAdapter;
                if (identificationAdapter == null) {
                    this.identificationAdapter = identificationAdapter = this.gson.getAdapter(Identity2.class);
                }
                identificationAdapter.write(out, value.identification());
            }
            out.name("p2p");
            if (value.p2p() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ContactInfo> p2pAdapter = this.p2pAdapter;
                if (p2pAdapter == null) {
                    this.p2pAdapter = p2pAdapter = this.gson.getAdapter(ContactInfo.class);
                }
                p2pAdapter.write(out, value.p2p());
            }
            out.endObject();
        }

        @Override
        public ProfileDetails read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // All eight parts start null and stay null unless their key appears with a non-null
            // value; e.g. {"paymentType":"x"} yields an entry whose only set part is paymentType.
            Card seller = null;
            Amount2 purchase = null;
            Limit authorization = null;
            Address2 card = null;
            String paymentType = null;
            String panToken = null;
            Identity2 identification = null;
            ContactInfo p2p = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is consumed here, so none of the delegate adapters is asked to read
                // a null token.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // A repeated key overwrites the earlier value, since each case simply reassigns
                // its local.
                switch (_name) {
                    case "commercant": {
                        TypeAdapter<Card> commercantAdapter = this.commercantAdapter;
                        if (commercantAdapter == null) {
                            this.commercantAdapter = commercantAdapter = this.gson.getAdapter(Card.class);
                        }
                        // The commercant value lands in seller, which becomes the constructor's
                        // first argument.
                        seller = commercantAdapter.read(in);
                        break;
                    }
                    case "purchase": {
                        TypeAdapter<Amount2> purchaseAdapter = this.purchaseAdapter;
                        if (purchaseAdapter == null) {
                            this.purchaseAdapter = purchaseAdapter = this.gson.getAdapter(Amount2.class);
                        }
                        purchase = purchaseAdapter.read(in);
                        break;
                    }
                    case "authorization": {
                        TypeAdapter<Limit> authorizationAdapter = this.authorizationAdapter;
                        if (authorizationAdapter == null) {
                            this.authorizationAdapter = authorizationAdapter = this.gson.getAdapter(Limit.class);
                        }
                        authorization = authorizationAdapter.read(in);
                        break;
                    }
                    case "card": {
                        TypeAdapter<Address2> cardAdapter = this.cardAdapter;
                        if (cardAdapter == null) {
                            this.cardAdapter = cardAdapter = this.gson.getAdapter(Address2.class);
                        }
                        // card is parsed as an Address2 by Gson's adapter for that type.
                        card = cardAdapter.read(in);
                        break;
                    }
                    case "paymentType": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        paymentType = stringAdapter.read(in);
                        break;
                    }
                    case "panToken": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        panToken = stringAdapter.read(in);
                        break;
                    }
                    case "identification": {
                        TypeAdapter<Identity2> identificationAdapter = this.identificationAdapter;
                        if (identificationAdapter == null) {
                            this.identificationAdapter = identificationAdapter = this.gson.getAdapter(Identity2.class);
                        }
                        identification = identificationAdapter.read(in);
                        break;
                    }
                    case "p2p": {
                        TypeAdapter<ContactInfo> p2pAdapter = this.p2pAdapter;
                        if (p2pAdapter == null) {
                            this.p2pAdapter = p2pAdapter = this.gson.getAdapter(ContactInfo.class);
                        }
                        p2p = p2pAdapter.read(in);
                        break;
                    }
                    // Keys outside the eight known names are skipped along with any nested
                    // content.
                    default:
                        in.skipValue();
                        break;
                }
            }
            // endObject succeeds only because every value inside the object has been read or
            // skipped.
            in.endObject();
            // The locals are passed in the constructor's parameter order; parts that were never
            // filled go in as null.
            return new TransactionEntity(seller, purchase, authorization, card, paymentType, panToken, identification, p2p);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "HistoryResponse.TransactionResponse" + ")";
        }
    }
}
