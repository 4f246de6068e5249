/*
 * Chooses a serializer object for a requested type from a fixed list of payment-data and transfer
 * entity types. create tests type.getRawType() against each listed class in turn and returns the
 * adapter for the first match, or null for any other type. Matching uses isAssignableFrom, so a
 * subclass or implementation of a listed type also matches. Each adapter comes from one of two
 * sources: the nested GsonTypeAdapter of the generated AutoValue_ class, built with the gson
 * argument, or a static typeAdapter(gson) method on the entity type itself. Nothing is cached
 * here, so every matching call builds a new adapter.
 */
package com.ryanharter.auto.value.gson;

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

import lib.vendor.sdk.core.payment.data.entities.AutoValue_Descriptor;
import lib.vendor.sdk.core.payment.data.entities.AutoValue_Document;
import lib.vendor.sdk.core.payment.data.entities.AutoValue_Document_Body;
import lib.vendor.sdk.core.payment.data.entities.AutoValue_Document_Body_Block;
import lib.vendor.sdk.core.payment.data.entities.AutoValue_Document_Body_Entry;
import lib.vendor.sdk.core.payment.data.entities.AutoValue_Document_Body_Field;
import lib.vendor.sdk.core.payment.data.entities.AutoValue_Document_Body_Footer;
import lib.vendor.sdk.core.payment.data.entities.AutoValue_Document_Body_Header;
import lib.vendor.sdk.core.payment.data.entities.AutoValue_Document_Body_Link;
import lib.vendor.sdk.core.payment.data.entities.AutoValue_Listing;
import lib.vendor.sdk.core.payment.data.entities.AutoValue_Notice;
import lib.vendor.sdk.core.payment.data.entities.AutoValue_Profile;
import lib.vendor.sdk.core.payment.data.entities.AutoValue_Registry;
import lib.vendor.sdk.core.payment.data.entities.AutoValue_Summary;
import lib.vendor.sdk.core.payment.data.entities.Batch;
import lib.vendor.sdk.core.payment.data.entities.Catalog;
import lib.vendor.sdk.core.payment.data.entities.Descriptor;
import lib.vendor.sdk.core.payment.data.entities.Directory;
import lib.vendor.sdk.core.payment.data.entities.Document;
import lib.vendor.sdk.core.payment.data.entities.Envelope;
import lib.vendor.sdk.core.payment.data.entities.Ledger;
import lib.vendor.sdk.core.payment.data.entities.Listing;
import lib.vendor.sdk.core.payment.data.entities.Notice;
import lib.vendor.sdk.core.payment.data.entities.Profile;
import lib.vendor.sdk.core.payment.data.entities.Reference;
import lib.vendor.sdk.core.payment.data.entities.Registry;
import lib.vendor.sdk.core.payment.data.entities.Snapshot;
import lib.vendor.sdk.core.payment.data.entities.Status;
import lib.vendor.sdk.core.payment.data.entities.Summary;
import lib.vendor.sdk.core.payment.data.entities.Token;
import lib.vendor.sdk.core.payment.data.entities.common.AutoValue_Setting;
import lib.vendor.sdk.core.payment.data.entities.common.Setting;
import lib.vendor.sdk.core.payment.domain.cache.AutoValue_CacheEntry;
import lib.vendor.sdk.core.payment.domain.cache.CacheEntry;
import lib.vendor.sdk.core.payment.domain.store.AutoValue_StoreEntry;
import lib.vendor.sdk.core.payment.domain.store.AutoValue_StoreRecord;
import lib.vendor.sdk.core.payment.domain.store.StoreEntry;
import lib.vendor.sdk.core.payment.domain.store.StoreRecord;
import s0.n.d.c0.a;
import s0.n.d.k;
import s0.n.d.y;
import s0.n.d.z;

/** {@link z} for AutoValue. */
public final class AutoValueGsonTypeAdapterFactory implements z {

    /**
     * {@inheritDoc}
     */
    @Override
    public <T> y<T> create(final k gson, final a<T> type) {
        // Checks run top to bottom and the first assignable class wins. If a raw type were
        // assignable to two listed classes, moving a check would change which adapter it gets.
        if (StoreRecord.class.isAssignableFrom(type.getRawType())) {
            // The cast to y<T> is unchecked and rests on the raw-type test above, so each adapter
            // must be paired with the same class it is tested against.
            return (y<T>) new AutoValue_StoreRecord.GsonTypeAdapter(gson);
        }
        // StoreRecord, StoreEntry and CacheEntry come from the domain store and cache packages.
        // The types after them come from the data entity packages.
        if (StoreEntry.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) new AutoValue_StoreEntry.GsonTypeAdapter(gson);
        }
        if (CacheEntry.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) new AutoValue_CacheEntry.GsonTypeAdapter(gson);
        }
        // Document and its nested Body, Footer, Header, Block, Entry, Field and Link types each
        // get their own check and generated adapter. A nested type is a separate class, so the
        // Document check does not cover it unless it extends Document.
        if (Document.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) new AutoValue_Document.GsonTypeAdapter(gson);
        }
        if (Document.Body.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) new AutoValue_Document_Body.GsonTypeAdapter(gson);
        }
        if (Document.Body.Footer.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) new AutoValue_Document_Body_Footer.GsonTypeAdapter(gson);
        }
        if (Document.Body.Header.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) new AutoValue_Document_Body_Header.GsonTypeAdapter(gson);
        }
        if (Document.Body.Block.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) new AutoValue_Document_Body_Block.GsonTypeAdapter(gson);
        }
        if (Document.Body.Entry.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) new AutoValue_Document_Body_Entry.GsonTypeAdapter(gson);
        }
        if (Document.Body.Field.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) new AutoValue_Document_Body_Field.GsonTypeAdapter(gson);
        }
        if (Document.Body.Link.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) new AutoValue_Document_Body_Link.GsonTypeAdapter(gson);
        }
        // Here the entity's own static typeAdapter(gson) supplies the adapter instead of a
        // generated AutoValue_ class. Adding a type means using whichever of the two that type
        // provides.
        if (Envelope.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) Envelope.typeAdapter(gson);
        }
        if (Envelope.Attachment.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) Envelope.Attachment.typeAdapter(gson);
        }
        if (Notice.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) new AutoValue_Notice.GsonTypeAdapter(gson);
        }
        // Ledger, Reference, Snapshot, Batch, Catalog and Directory all use the static method.
        // Notice, Descriptor, Summary, Profile, Listing and Registry use generated classes, so the
        // two styles alternate along the chain.
        if (Ledger.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) Ledger.typeAdapter(gson);
        }
        if (Descriptor.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) new AutoValue_Descriptor.GsonTypeAdapter(gson);
        }
        if (Summary.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) new AutoValue_Summary.GsonTypeAdapter(gson);
        }
        if (Reference.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) Reference.typeAdapter(gson);
        }
        if (Snapshot.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) Snapshot.typeAdapter(gson);
        }
        if (Profile.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) new AutoValue_Profile.GsonTypeAdapter(gson);
        }
        if (Listing.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) new AutoValue_Listing.GsonTypeAdapter(gson);
        }
        if (Batch.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) Batch.typeAdapter(gson);
        }
        // Batch.State, Batch.Item and Batch.Meta are tested separately from Batch, just like the
        // Document nested types, each through its own static typeAdapter.
        if (Batch.State.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) Batch.State.typeAdapter(gson);
        }
        if (Batch.Item.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) Batch.Item.typeAdapter(gson);
        }
        if (Batch.Meta.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) Batch.Meta.typeAdapter(gson);
        }
        if (Catalog.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) Catalog.typeAdapter(gson);
        }
        if (Directory.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) Directory.typeAdapter(gson);
        }
        if (Registry.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) new AutoValue_Registry.GsonTypeAdapter(gson);
        }
        // The request, response, contact, transfer and account types from here to AccountsResponse
        // all come from a second entities package, and all use the static typeAdapter(gson)
        // method.
        if (ContactRequest.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) ContactRequest.typeAdapter(gson);
        }
        if (ContactResponse.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) ContactResponse.typeAdapter(gson);
        }
        if (P2PFeasabilityRequest.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) P2PFeasabilityRequest.typeAdapter(gson);
        }
        if (Amount.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) Amount.typeAdapter(gson);
        }
        if (P2PTransfer.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) P2PTransfer.typeAdapter(gson);
        }
        if (AuthContactResponse.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) AuthContactResponse.typeAdapter(gson);
        }
        if (P2PFeasabilityResponse.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) P2PFeasabilityResponse.typeAdapter(gson);
        }
        if (TransferListResponse.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) TransferListResponse.typeAdapter(gson);
        }
        if (TransferCreateRequest.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) TransferCreateRequest.typeAdapter(gson);
        }
        if (AccountP2P.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) AccountP2P.typeAdapter(gson);
        }
        if (P2PContact.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) P2PContact.typeAdapter(gson);
        }
        if (AuthLoginResponse.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) AuthLoginResponse.typeAdapter(gson);
        }
        if (AccountsResponse.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) AccountsResponse.typeAdapter(gson);
        }
        // Option is referenced by its full package name rather than an import. Its generated
        // AutoValue_Option adapter lives in the same common package as Setting.
        if (lib.vendor.sdk.core.payment.data.entities.common.Option.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) new lib.vendor.sdk.core.payment.data.entities.common.AutoValue_Option.GsonTypeAdapter(gson);
        }
        // Setting is the only other type from the common package, and it is paired with its
        // generated AutoValue_Setting adapter.
        if (Setting.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) new AutoValue_Setting.GsonTypeAdapter(gson);
        }
        // Token and Status close the chain. Every earlier check is tried first, so a type
        // assignable to an earlier listed class never reaches these.
        if (Token.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) Token.typeAdapter(gson);
        }
        if (Status.class.isAssignableFrom(type.getRawType())) {
            return (y<T>) Status.typeAdapter(gson);
        }
        // null is returned for any raw type that is not assignable to a listed class, meaning this
        // factory offers no adapter for it. The caller decides what happens next.
        return null;
    }
}
