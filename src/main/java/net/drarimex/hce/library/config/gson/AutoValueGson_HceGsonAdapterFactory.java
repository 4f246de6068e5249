/*
 * Picks a Gson TypeAdapter for a requested Java type by testing it against a fixed list of model
 * classes and returning the adapter that class's static typeAdapter(gson) method supplies. The
 * tests run top to bottom and the first match wins. A type that matches none yields null, which
 * leaves it to Gson's other factories. Nothing is stored between calls. Gson normally caches the
 * adapter it gets for each type, so the chain usually runs on a type's first lookup rather than on
 * every conversion.
 */
package net.drarimex.hce.library.config.gson;

import shared.hce.common.model.card.issuer.IssuerInfo;

import net.drarimex.hce.library.obfuscated.WalletConfig;
import net.drarimex.hce.library.obfuscated.ProvisioningRequest;
import net.drarimex.hce.library.obfuscated.ErrorInfo;
import net.drarimex.hce.library.obfuscated.CurrencyInfo;
import net.drarimex.hce.library.obfuscated.LocaleSettings;
import net.drarimex.hce.library.obfuscated.FeatureFlags;
import net.drarimex.hce.library.obfuscated.TokenStatus;
import net.drarimex.hce.library.obfuscated.ServiceResponse;
import net.drarimex.hce.library.obfuscated.ServiceRequest;
import net.drarimex.hce.library.obfuscated.SyncRequest;
import net.drarimex.hce.library.obfuscated.SyncResponse;
import net.drarimex.hce.library.obfuscated.CardProfile;
import net.drarimex.hce.library.obfuscated.CardProfile.ProfileEntry;
import net.drarimex.hce.library.obfuscated.CardStatus;
import net.drarimex.hce.library.obfuscated.SessionKey;
import net.drarimex.hce.library.obfuscated.VersionInfo;
import net.drarimex.hce.library.obfuscated.UpdateInfo;
import net.drarimex.hce.library.obfuscated.StorageSettings;
import net.drarimex.hce.library.obfuscated.ReplenishmentResponse;
import net.drarimex.hce.library.obfuscated.ServerConfig;
import net.drarimex.hce.library.obfuscated.CardArt;
import net.drarimex.hce.library.obfuscated.PaymentSettings;
import net.drarimex.hce.library.obfuscated.UserPreferences;
import net.drarimex.hce.library.obfuscated.TermsAndConditions;
import net.drarimex.hce.library.obfuscated.SignedPayload;
import net.drarimex.hce.library.obfuscated.TimestampInfo;
import net.drarimex.hce.library.obfuscated.CardholderVerification;
import net.drarimex.hce.library.obfuscated.PaymentToken;
import net.drarimex.hce.library.obfuscated.Card;
import net.drarimex.hce.library.obfuscated.TransactionRecord;
import net.drarimex.hce.library.obfuscated.TransactionHistory;
import net.drarimex.hce.library.obfuscated.TransactionLimit;
import net.drarimex.hce.library.obfuscated.TransactionStatus;
import net.drarimex.hce.library.obfuscated.EnrollmentRequest;
import net.drarimex.hce.library.obfuscated.EnrollmentResponse;
import net.drarimex.hce.library.obfuscated.ProvisioningResponse;
import net.drarimex.hce.library.obfuscated.VerificationMethod;
import net.drarimex.hce.library.obfuscated.DigitalCardData;
import net.drarimex.hce.library.obfuscated.CryptogramData;
import net.drarimex.hce.library.obfuscated.CryptogramInfo;
import net.drarimex.hce.library.obfuscated.ProcessingOptions;
import net.drarimex.hce.library.obfuscated.SecurityPolicy;
import net.drarimex.hce.library.obfuscated.RiskParameters;
import net.drarimex.hce.library.obfuscated.NotificationMessage;
import net.drarimex.hce.library.obfuscated.TerminalInfo;
import net.drarimex.hce.library.obfuscated.AuditEvent;
import net.drarimex.hce.library.obfuscated.RetryPolicy;
import net.drarimex.hce.library.obfuscated.ConnectionSettings;
import net.drarimex.hce.library.obfuscated.AttestationData;
import net.drarimex.hce.library.obfuscated.ApplicationInfo;
import net.drarimex.hce.library.obfuscated.ApduResponse;
import net.drarimex.hce.library.obfuscated.ApduCommand;
import net.drarimex.hce.library.obfuscated.AccountInfo;
import net.drarimex.hce.library.obfuscated.AuthenticationData;
import net.drarimex.hce.library.obfuscated.KeyMaterial;
import net.drarimex.hce.library.obfuscated.KeySet;
import net.drarimex.hce.library.obfuscated.ReplenishmentRequest;
import net.drarimex.hce.library.obfuscated.PushRegistration;
import net.drarimex.hce.library.obfuscated.DeviceRegistration;
import net.drarimex.hce.library.obfuscated.ActivationCode;
import net.drarimex.hce.library.obfuscated.ActivationRequest;
import net.drarimex.hce.library.obfuscated.ActivationResponse;
import net.drarimex.hce.library.obfuscated.LifecycleEvent;
import net.drarimex.hce.library.obfuscated.LifecycleRequest;
import net.drarimex.hce.library.obfuscated.LifecycleResponse;
import net.drarimex.hce.library.obfuscated.CertificateInfo;
import net.drarimex.hce.library.obfuscated.EncryptedPayload;
import net.drarimex.hce.library.obfuscated.DeviceInfo;
import net.drarimex.hce.library.obfuscated.CardDetails;
import net.drarimex.hce.library.obfuscated.MerchantInfo;
import net.drarimex.hce.library.obfuscated.AmountInfo;
import net.drarimex.hce.library.obfuscated.LogEntry;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The only concrete subclass of the empty abstract factory type. Both the class and create are
 * final, so the list below is the whole behaviour and cannot be changed by overriding. It affects
 * only Gson objects built with this factory registered through
 * GsonBuilder.registerTypeAdapterFactory.
 */
public final class AutoValueGson_HceGsonAdapterFactory extends HceGsonAdapterFactory {

  /**
   * Each test asks whether the requested raw type is the listed class or a subtype of it. A
   * request for a subclass therefore matches too, and it receives the adapter of the listed class.
   * Because of erasure the casts are unchecked, so nothing here verifies the adapter's type
   * argument at runtime.
   */
  @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
  @Override public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // getRawType drops generic arguments. For TypeToken<List<Card>> it yields List, which fails
    // every check, so null is returned. Gson's collection handling then asks again with a
    // TypeToken for Card, which matches at the Card test.
    Class<? super T> rawType = type.getRawType();
    // First test. WalletConfig requests stop here, and each later test runs only when every
    // earlier one has failed. StorageSettings, the last of the 73 listed types, is matched only
    // after 72 failed tests.
    if (WalletConfig.class.isAssignableFrom(rawType)) {
      // The Gson instance is passed on unchanged, so an adapter that looks up further adapters
      // through it sees the same registered factories, this one included.
      return (TypeAdapter<T>) WalletConfig.typeAdapter(gson);
    }
    // ApplicationInfo, DeviceInfo and the two APDU classes are independent tests. Their order
    // matters only if one of them extends another, because the earlier branch would then take the
    // subtype.
    if (ApplicationInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ApplicationInfo.typeAdapter(gson);
    }
    if (DeviceInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeviceInfo.typeAdapter(gson);
    }
    if (ApduResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ApduResponse.typeAdapter(gson);
    }
    if (ApduCommand.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ApduCommand.typeAdapter(gson);
    }
    if (AccountInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AccountInfo.typeAdapter(gson);
    }
    // Nesting alone does not make ProfileEntry a subtype of CardProfile, so a ProfileEntry request
    // is not caught here just because of where that class is declared. It reaches its own test on
    // the next branch.
    if (CardProfile.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CardProfile.typeAdapter(gson);
    }
    if (ProfileEntry.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProfileEntry.typeAdapter(gson);
    }
    if (CardStatus.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CardStatus.typeAdapter(gson);
    }
    if (AuthenticationData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AuthenticationData.typeAdapter(gson);
    }
    if (PaymentToken.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PaymentToken.typeAdapter(gson);
    }
    if (TokenStatus.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TokenStatus.typeAdapter(gson);
    }
    if (CardArt.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CardArt.typeAdapter(gson);
    }
    // Card is tested before CardDetails and every later entry. Any class extending Card would get
    // Card's adapter here, even if it had its own entry further down.
    if (Card.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Card.typeAdapter(gson);
    }
    if (CardDetails.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CardDetails.typeAdapter(gson);
    }
    if (TransactionRecord.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TransactionRecord.typeAdapter(gson);
    }
    if (TransactionHistory.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TransactionHistory.typeAdapter(gson);
    }
    if (TransactionLimit.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TransactionLimit.typeAdapter(gson);
    }
    if (TransactionStatus.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TransactionStatus.typeAdapter(gson);
    }
    // KeyMaterial, KeySet and SessionKey each have their own branch. Removing one of these lines
    // leaves that type to whichever later factory Gson consults next.
    if (KeyMaterial.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) KeyMaterial.typeAdapter(gson);
    }
    if (KeySet.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) KeySet.typeAdapter(gson);
    }
    if (SessionKey.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SessionKey.typeAdapter(gson);
    }
    if (ReplenishmentRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ReplenishmentRequest.typeAdapter(gson);
    }
    if (ReplenishmentResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ReplenishmentResponse.typeAdapter(gson);
    }
    if (ServerConfig.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ServerConfig.typeAdapter(gson);
    }
    // IssuerInfo comes from a separate shared model package rather than the one that supplies the
    // other types. It is still dispatched the same way, so it must expose the same static
    // typeAdapter(Gson) method for this line to compile.
    if (IssuerInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssuerInfo.typeAdapter(gson);
    }
    // Request and response classes appear as adjacent pairs, but each side needs its own branch.
    // Adding a message type means adding a branch for every class that should go through its own
    // adapter.
    if (EnrollmentRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EnrollmentRequest.typeAdapter(gson);
    }
    if (EnrollmentResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EnrollmentResponse.typeAdapter(gson);
    }
    if (ProvisioningRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProvisioningRequest.typeAdapter(gson);
    }
    if (ProvisioningResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProvisioningResponse.typeAdapter(gson);
    }
    if (CardholderVerification.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CardholderVerification.typeAdapter(gson);
    }
    if (VerificationMethod.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) VerificationMethod.typeAdapter(gson);
    }
    if (DigitalCardData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DigitalCardData.typeAdapter(gson);
    }
    if (CryptogramData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CryptogramData.typeAdapter(gson);
    }
    if (CryptogramInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CryptogramInfo.typeAdapter(gson);
    }
    if (ProcessingOptions.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProcessingOptions.typeAdapter(gson);
    }
    if (PaymentSettings.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PaymentSettings.typeAdapter(gson);
    }
    if (SecurityPolicy.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SecurityPolicy.typeAdapter(gson);
    }
    if (RiskParameters.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RiskParameters.typeAdapter(gson);
    }
    if (NotificationMessage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NotificationMessage.typeAdapter(gson);
    }
    if (PushRegistration.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PushRegistration.typeAdapter(gson);
    }
    if (DeviceRegistration.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeviceRegistration.typeAdapter(gson);
    }
    if (UserPreferences.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserPreferences.typeAdapter(gson);
    }
    if (TermsAndConditions.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TermsAndConditions.typeAdapter(gson);
    }
    if (ActivationCode.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ActivationCode.typeAdapter(gson);
    }
    if (ActivationRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ActivationRequest.typeAdapter(gson);
    }
    if (ActivationResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ActivationResponse.typeAdapter(gson);
    }
    if (LifecycleEvent.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LifecycleEvent.typeAdapter(gson);
    }
    if (LifecycleRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LifecycleRequest.typeAdapter(gson);
    }
    if (LifecycleResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LifecycleResponse.typeAdapter(gson);
    }
    if (ErrorInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ErrorInfo.typeAdapter(gson);
    }
    // Only the class hierarchy decides a match, never the JSON content. So the same adapter is
    // chosen for reading and for writing a ServiceResponse or ServiceRequest.
    if (ServiceResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ServiceResponse.typeAdapter(gson);
    }
    if (ServiceRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ServiceRequest.typeAdapter(gson);
    }
    if (SyncRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncRequest.typeAdapter(gson);
    }
    if (SyncResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncResponse.typeAdapter(gson);
    }
    if (TerminalInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TerminalInfo.typeAdapter(gson);
    }
    if (MerchantInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MerchantInfo.typeAdapter(gson);
    }
    if (AmountInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AmountInfo.typeAdapter(gson);
    }
    if (CurrencyInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CurrencyInfo.typeAdapter(gson);
    }
    if (LocaleSettings.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LocaleSettings.typeAdapter(gson);
    }
    if (AttestationData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AttestationData.typeAdapter(gson);
    }
    if (CertificateInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CertificateInfo.typeAdapter(gson);
    }
    // EncryptedPayload and SignedPayload are plain entries like the rest. This factory only
    // selects an adapter and does no encryption, signing or checking itself.
    if (EncryptedPayload.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EncryptedPayload.typeAdapter(gson);
    }
    if (SignedPayload.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SignedPayload.typeAdapter(gson);
    }
    if (TimestampInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TimestampInfo.typeAdapter(gson);
    }
    if (AuditEvent.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AuditEvent.typeAdapter(gson);
    }
    if (LogEntry.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LogEntry.typeAdapter(gson);
    }
    if (RetryPolicy.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RetryPolicy.typeAdapter(gson);
    }
    if (ConnectionSettings.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ConnectionSettings.typeAdapter(gson);
    }
    if (FeatureFlags.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FeatureFlags.typeAdapter(gson);
    }
    if (VersionInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) VersionInfo.typeAdapter(gson);
    }
    if (UpdateInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateInfo.typeAdapter(gson);
    }
    // To add a type, import it and add a branch. A branch placed after this one is tested only
    // when all 73 current tests fail.
    if (StorageSettings.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StorageSettings.typeAdapter(gson);
    }
    // Returning null tells Gson that this factory does not handle the type. Gson then tries its
    // remaining factories, ending with its reflective adapter for plain classes. A collection type
    // or any class outside the list lands here after all 73 tests fail.
    return null;
  }
}
