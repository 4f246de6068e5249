/*
 * Maps each supported model class to the Gson TypeAdapter that the class supplies through its own
 * static typeAdapter(Gson) method. Gson calls create with the type it needs. The method takes the
 * raw class and tests it in order against a fixed list of entity, domain, exception and
 * presentation types, and returns the adapter of the first match. Any type outside the list gets
 * null, which Gson reads as "not handled here" and passes on to its next factory. The same Gson
 * instance is handed to every typeAdapter call, so those adapters are built against one
 * configuration.
 */
package com.talnora.fpl.bnpp.paylib.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.talnora.fpl.bnpp.paylib.data.entities.AskAFRequest2;
import com.talnora.fpl.bnpp.paylib.data.entities.AskAFResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.AuthStep;
import com.talnora.fpl.bnpp.paylib.data.entities.CardListPage;
import com.talnora.fpl.bnpp.paylib.data.entities.CustomerProfile;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.MPaiement;
import com.talnora.fpl.bnpp.paylib.data.entities.MPaiementPackets;
import com.talnora.fpl.bnpp.paylib.data.entities.MPaiementResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.AccountEntry;
import com.talnora.fpl.bnpp.paylib.data.entities.bnpp.BnppPaymentInfo;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AccountP2P;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AccountsResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.Amount;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AuthContactResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AuthLoginResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.ContactRequest;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.ContactResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PContact;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PFeasabilityRequest;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PFeasabilityResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PTransfer;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.TransferCreateRequest;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.TransferListResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite.FavoriteBankResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite.update.UpdateFavoriteBankResponse;
import com.talnora.fpl.bnpp.paylib.domain.exception.P2PServiceErrorBase;
import com.talnora.fpl.bnpp.paylib.domain.model.OAuthResponse;
import com.talnora.fpl.bnpp.paylib.domain.model.SessionToken;
import com.talnora.fpl.bnpp.paylib.presentation.cards.model.WalletUpdate;

/**
 * Concrete factory handed out by BaseTypeAdapterFactory.create(). It keeps no state, so one
 * instance can serve any number of Gson lookups.
 */
public final class PaylibTypeAdapterFactory extends com.talnora.fpl.bnpp.paylib.data.BaseTypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Type arguments are discarded here, so matching depends only on the raw class of the
        // requested type.
        Class<? super T> rawType = type.getRawType();
        // isAssignableFrom also matches subclasses. A request for a generated implementation such
        // as $$AutoValue_EligibilityResponse, or for any other subtype of a listed class, is
        // therefore served by the adapter of the listed class. The checks run top to bottom and
        // the first hit returns, so if one listed class extended another, its place in this list
        // would decide which adapter is chosen. The cast to TypeAdapter<T> is unchecked and holds
        // only as long as each class's typeAdapter method builds an adapter for that same class.
        if (AccountP2P.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AccountP2P.typeAdapter(gson);
        }
        if (AccountsResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AccountsResponse.typeAdapter(gson);
        }
        // This Amount is the p2p class; CustomerProfile.ProfileDetails.Amount2 is a different type
        // with its own entry further down.
        if (Amount.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Amount.typeAdapter(gson);
        }
        if (AskAFRequest2.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AskAFRequest2.typeAdapter(gson);
        }
        if (AskAFResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AskAFResponse.typeAdapter(gson);
        }
        if (AuthContactResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AuthContactResponse.typeAdapter(gson);
        }
        if (AuthLoginResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AuthLoginResponse.typeAdapter(gson);
        }
        if (ContactRequest.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ContactRequest.typeAdapter(gson);
        }
        if (ContactResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ContactResponse.typeAdapter(gson);
        }
        // Nested classes such as CardListPage.CardItem need their own entry, because a nested
        // class is not a subtype of its enclosing class just by being nested.
        if (CardListPage.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CardListPage.typeAdapter(gson);
        }
        if (CardListPage.CardItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CardListPage.CardItem.typeAdapter(gson);
        }
        if (EligibilityResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) EligibilityResponse.typeAdapter(gson);
        }
        // The Card, User and WalletInfo entries mean that, when this factory is registered, any
        // lookup of these nested types through the Gson instance gets the class's own adapter
        // rather than a reflective one.
        if (EligibilityResponse.Card.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) EligibilityResponse.Card.typeAdapter(gson);
        }
        if (EligibilityResponse.User.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) EligibilityResponse.User.typeAdapter(gson);
        }
        if (EligibilityResponse.WalletInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) EligibilityResponse.WalletInfo.typeAdapter(gson);
        }
        if (FavoriteBankResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FavoriteBankResponse.typeAdapter(gson);
        }
        if (BnppPaymentInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BnppPaymentInfo.typeAdapter(gson);
        }
        if (AccountEntry.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AccountEntry.typeAdapter(gson);
        }
        if (CustomerProfile.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CustomerProfile.typeAdapter(gson);
        }
        // CustomerProfile has two levels of nesting. ProfileList, ProfileDetails and the six
        // classes inside ProfileDetails each have their own entry here, in addition to the outer
        // class.
        if (CustomerProfile.ProfileList.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CustomerProfile.ProfileList.typeAdapter(gson);
        }
        if (CustomerProfile.ProfileDetails.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CustomerProfile.ProfileDetails.typeAdapter(gson);
        }
        if (CustomerProfile.ProfileDetails.Limit.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CustomerProfile.ProfileDetails.Limit.typeAdapter(gson);
        }
        if (CustomerProfile.ProfileDetails.Address2.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CustomerProfile.ProfileDetails.Address2.typeAdapter(gson);
        }
        if (CustomerProfile.ProfileDetails.Identity2.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CustomerProfile.ProfileDetails.Identity2.typeAdapter(gson);
        }
        if (CustomerProfile.ProfileDetails.ContactInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CustomerProfile.ProfileDetails.ContactInfo.typeAdapter(gson);
        }
        if (CustomerProfile.ProfileDetails.Amount2.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CustomerProfile.ProfileDetails.Amount2.typeAdapter(gson);
        }
        if (CustomerProfile.ProfileDetails.Card.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CustomerProfile.ProfileDetails.Card.typeAdapter(gson);
        }
        if (MPaiement.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MPaiement.typeAdapter(gson);
        }
        if (MPaiementPackets.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MPaiementPackets.typeAdapter(gson);
        }
        if (MPaiementResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MPaiementResponse.typeAdapter(gson);
        }
        // AuthStep and its nested StepOption are listed separately for the same reason as the
        // other nested classes.
        if (AuthStep.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AuthStep.typeAdapter(gson);
        }
        if (AuthStep.StepOption.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AuthStep.StepOption.typeAdapter(gson);
        }
        if (OAuthResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OAuthResponse.typeAdapter(gson);
        }
        if (P2PContact.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) P2PContact.typeAdapter(gson);
        }
        if (P2PFeasabilityRequest.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) P2PFeasabilityRequest.typeAdapter(gson);
        }
        if (P2PFeasabilityResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) P2PFeasabilityResponse.typeAdapter(gson);
        }
        // P2PServiceErrorBase comes from the domain exception package, so error payloads are read
        // through the same mechanism as the data entities. Any subclass of it is matched here as
        // well.
        if (P2PServiceErrorBase.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) P2PServiceErrorBase.typeAdapter(gson);
        }
        if (P2PTransfer.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) P2PTransfer.typeAdapter(gson);
        }
        if (SessionToken.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SessionToken.typeAdapter(gson);
        }
        if (TransferCreateRequest.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TransferCreateRequest.typeAdapter(gson);
        }
        if (TransferListResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TransferListResponse.typeAdapter(gson);
        }
        if (UpdateFavoriteBankResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UpdateFavoriteBankResponse.typeAdapter(gson);
        }
        if (WalletUpdate.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WalletUpdate.typeAdapter(gson);
        }
        // Null tells Gson that this factory does not handle the type, so Gson moves on to its next
        // factory.
        return null;
    }
}
