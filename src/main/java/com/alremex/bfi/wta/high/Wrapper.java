/*
 * Puts the SDK's client objects (enrollment, authentication, PIN change, configuration,
 * authentication factor) behind one entry point and runs every operation under a single shared
 * lock. Each public method tries the lock without waiting, records its operation name in
 * methodUsed, delegates to one client and releases the lock in a finally block. If another call
 * holds the lock, the method returns at once with an ERROR_METHOD_USED response labelled with the
 * busy operation's name. checkSDK(List) must run before header handling, because it hands the
 * builder and TaService produced by Configuration to every other client and stores that service in
 * taService.
 */
package com.alremex.bfi.wta.high;

import android.content.Context;

import com.alremex.bfi.wta.high.client.Authentication;
import com.alremex.bfi.wta.high.client.AuthenticationFactor;
import com.alremex.bfi.wta.high.client.Configuration;
import com.alremex.bfi.wta.high.client.Enrollment;
import com.alremex.bfi.wta.high.client.PinChange;
import com.alremex.bfi.wta.protocol.exception.SdkProtocolException;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorHighLevel;
import com.alremex.bfi.wta.protocol.common.ConfReader;
import com.alremex.bfi.wta.protocol.common.ConfigurationData;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.network.NetworkHeaders;
import com.alremex.bfi.wta.protocol.network.ta.TaService;
import com.ta.android.diagtool.Diagtool;
import com.ta.android.diagtool.exception.DiagtoolException;
import support.format.text.core.ServiceHelper;
import support.log.trace.core.api.LogTracer;
import support.log.trace.core.model.LogSource;

import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.conscrypt.Conscrypt;

/**
 * The main class of high level SDK
 */
public class Wrapper {

  /** Session */
  public com.alremex.bfi.sea.wrapper.client.Wrapper wrapperSea;

  /**
   * Holds the name of the most recent operation that took the lock; a refused call returns it as
   * the response label, so the caller learns which operation is running.
   */
  public String methodUsed;

  public Enrollment enrollment;

  public Authentication authentication;

  public PinChange pinChange;

  public Configuration configuration;

  public ConfReader confReader;

  public AuthenticationFactor authenticationFactor;

  /**
   * Stays null until checkSDK(List) assigns it from Configuration; resetHeaders and setHeaders
   * read its networkHeaders directly.
   */
  public TaService taService;

  /**
   * Every operation calls tryLock, so a second concurrent call is refused rather than queued.
   * Because the lock is reentrant, a call made on the thread that already holds it still gets in.
   */
  public final Lock lock = new ReentrantLock();

  /**
   * Any DiagtoolException thrown here is rethrown as an IllegalStateException, so no partly
   * initialized instance is returned.
   */
  public Wrapper(Context context) {
    // Diagtool is set up first and the SEA wrapper next; each client below is built around that
    // one SEA wrapper instance.
    try {
      // initialize the SDK environment
      Diagtool.getInstance(context);

      // This single SEA wrapper is shared by every client and is also used directly by
      // deriveKeyVDK.
      wrapperSea = new com.alremex.bfi.sea.wrapper.client.Wrapper(context);

      enrollment = new Enrollment(wrapperSea, context);
      authentication = new Authentication(wrapperSea, context);
      pinChange = new PinChange(wrapperSea, context);
      configuration = new Configuration(wrapperSea, context);
      confReader = new ConfReader(context, wrapperSea);
      // Conscrypt is added only after every client has been built, so a DiagtoolException thrown
      // earlier leaves the provider list unchanged. Security.addProvider does nothing (it returns
      // -1) when a provider with the same name is already installed, so building a second Wrapper
      // adds no duplicate.
      authenticationFactor = new AuthenticationFactor(wrapperSea, context);

      // install Conscrypt as the security provider
      Security.addProvider(Conscrypt.newProvider("Conscrypt"));
    } catch (DiagtoolException de) {
      // initialization errors are reported to the caller
      throw new IllegalStateException("SDK initialization failed", de);
    }
  }

  /**
   * This is the shape of most operations below: take the lock, set methodUsed, delegate, unlock in
   * finally. If the delegate throws, the exception reaches the caller, but the lock is still
   * released.
   */
  public SdkCommonResponse initActivation(List<? extends SdkRequest> httpBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    // tryLock returns false right away when another call holds the lock; that call is never made
    // to wait.
    if (lock.tryLock()) {
      try {

        methodUsed = "INIT_ACTIVATION";
        sdkCommonResponse = enrollment.initActivation(httpBodyParams);

      } finally {
        lock.unlock();
      }
    } else {
      // The busy response carries the code ERROR_METHOD_USED and the name of the operation
      // currently holding the lock, for example "ACTIVATE" while activate is running.
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * Delegates with a null parameter list, under the same lock rules as the list overload.
   */
  public SdkCommonResponse initActivation() {
    return initActivation(null);
  }

  /**
   * Forwards the caller's parameters unchanged to Enrollment.pushActivationData; the response
   * comes from Enrollment.
   */
  public SdkCommonResponse pushActivationData(List<? extends SdkRequest> httpBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "PUSH_ACTIVATION_DATA";
        sdkCommonResponse = enrollment.pushActivationData(httpBodyParams);
      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * The lock is released in finally even if Enrollment.activate throws.
   */
  public SdkCommonResponse activate(List<? extends SdkRequest> httpBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "ACTIVATE";
        sdkCommonResponse = enrollment.activate(httpBodyParams);
      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * Takes no parameters; Enrollment decides the outcome of the cancellation.
   */
  public SdkCommonResponse cancelActivation() {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "CANCEL_ACTIVATION";
        sdkCommonResponse = enrollment.cancelActivation();
      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * Forwards the parameters to Enrollment.registerPin; while this runs, every other Wrapper call
   * is refused as busy.
   */
  public SdkCommonResponse registerPin(List<? extends SdkRequest> httpBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "REGISTER_PIN";
        sdkCommonResponse = enrollment.registerPin(httpBodyParams);
      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * Delegates to Configuration, which runs under the same lock as the enrollment calls.
   */
  public SdkCommonResponse getProfiles(List<? extends SdkRequest> httpBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "GET_PROFILES";
        sdkCommonResponse = configuration.getProfiles(httpBodyParams);
      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * Same as getProfiles with a null parameter list.
   */
  public SdkCommonResponse getProfiles() {
    return getProfiles(null);
  }

  /**
   * Routed to AuthenticationFactor, not to Authentication.
   */
  public SdkCommonResponse initAuthentication(List<? extends SdkRequest> httpBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "INIT_AUTHENTICATION";

        sdkCommonResponse = authenticationFactor.initAuthentication(httpBodyParams);

      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * Delegates to Authentication; the response is returned as it comes back.
   */
  public SdkCommonResponse getContexts(List<? extends SdkRequest> httpBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "GET_CONTEXTS";
        sdkCommonResponse = authentication.getContexts(httpBodyParams);
      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * Delegates to Authentication.getTransactions with the caller's parameters.
   */
  public SdkCommonResponse getTransactions(List<? extends SdkRequest> httpBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "GET_TRANSACTIONS";
        sdkCommonResponse = authentication.getTransactions(httpBodyParams);
      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * accept and refuse both go to Authentication and share the same lock rules.
   */
  public SdkCommonResponse accept(List<? extends SdkRequest> httpBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "ACCEPT";
        sdkCommonResponse = authentication.accept(httpBodyParams);
      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  public SdkCommonResponse refuse(List<? extends SdkRequest> httpBodyParams) {

    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "REFUSE";

        sdkCommonResponse = authentication.refuse(httpBodyParams);

      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * Defaults removeKeys to false.
   */
  public SdkCommonResponse deactivate() {
    return deactivate(false);
  }

  public SdkCommonResponse deactivate(boolean removeKeys) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "DEACTIVATE";
        // removeKeys comes from the caller; the second argument is always true here.
        sdkCommonResponse = configuration.deactivate(removeKeys, true);
      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * Delegates to Configuration.notify under the lock.
   */
  public SdkCommonResponse notify(List<? extends SdkRequest> httpBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "NOTIFY";
        sdkCommonResponse = configuration.notify(httpBodyParams);
      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * Reads the configuration file and turns five of its values into key/value requests, then passes
   * them to checkSDK(List). This method does not take the lock itself; the list overload does, so
   * a busy SDK comes back as that overload's ERROR_METHOD_USED response. Start and end log entries
   * are always written.
   */
  public SdkCommonResponse checkSDK(String configFilePath) {
    String endLog = "";
    int logId = LogTracer.start("CHECK_SDK", "HLTA");
    SdkCommonResponse sdkCommonResponse = new SdkCommonResponse();
    boolean resultData = false;
    try {
      // A failure to read or parse the file goes to one of the catch blocks below, so the list
      // overload is never reached.
      ConfigurationData confData = confReader.getProperties(configFilePath);
      List<SdkRequest> listHTTPBodyParams = new ArrayList<SdkRequest>();
      listHTTPBodyParams.add(new SdkDataRequest("appName", confData.getAppName()));
      listHTTPBodyParams.add(new SdkDataRequest("serverCertificatePath", confData.getCertificate()));
      listHTTPBodyParams.add(new SdkDataRequest("serverAddress", confData.getUrlServer()));
      // The boolean is passed as the text "true" or "false".
      listHTTPBodyParams.add(new SdkDataRequest("supportedPin", Boolean.toString(confData.isSupportedPin())));
      listHTTPBodyParams.add(new SdkDataRequest("certificatesPublicKeyHashList", confData.getCertificatesPublicKeyHashList()));

      sdkCommonResponse = checkSDK(listHTTPBodyParams);
      // resultData only records that no exception escaped; the response code from the list
      // overload is returned as is.
      resultData = true;
    } catch (SdkProtocolException sdkEx) {
      // A protocol exception carries its own error code, and that code and its tag become the
      // response's return code and label.
      sdkCommonResponse.setSdkReturnCode(sdkEx.getCodeError().getValue());
      sdkCommonResponse.setSdkReturnLabel(sdkEx.getCodeError().getTag());
      // Error Log
      endLog += " - High Error: " + sdkEx.getCodeError();

    } catch (Exception gene) {
      // Any other exception becomes ERROR_TECHNICAL, and its message is added to the end log.
      sdkCommonResponse.setSdkReturnCode(CodeErrorHighLevel.ERROR_TECHNICAL.getValue());
      sdkCommonResponse.setSdkReturnLabel(CodeErrorHighLevel.ERROR_TECHNICAL.getTag());
      // Error Log
      endLog += " - Error: " + gene.getMessage();

    }
    // Written after both the success and the error paths, so every start log has a matching end.
    LogTracer.end(logId, resultData, ServiceHelper.buildEndLog(sdkCommonResponse, new StringBuilder(),
        "/", endLog));
    return sdkCommonResponse;
  }

  /**
   * Besides running the configuration check, this method wires the clients together. It hands
   * Configuration's builder and TaService to all the other clients, so they depend on this call
   * having run.
   */
  public SdkCommonResponse checkSDK(List<? extends SdkRequest> httpBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "CHECK_SDK";

        // The steps after this run whatever return code Configuration gives back; only an
        // exception would skip them, and the lock is still released.
        sdkCommonResponse = configuration.checkSDK(httpBodyParams);

        // share the configuration results with every client
        enrollment.setBuilder(configuration.getBuilder());

        // Only Enrollment also gets a reference to the Configuration object itself.
        enrollment.setConfiguration(configuration);

        // Authentication and PinChange get the same builder instance that Enrollment received.
        authentication.setBuilder(configuration.getBuilder());

        pinChange.setBuilder(configuration.getBuilder());

        authenticationFactor.setBuilder(configuration.getBuilder());

        // AuthenticationFactor takes the same builder twice: once as its builder and once as its
        // credential builder.
        authenticationFactor.setCredentialBuilder(configuration.getBuilder());

        // This is the only place taService is assigned. Configuration also gets the service back,
        // so every client uses one shared instance and one set of network headers.
        taService = configuration.getTaService();
        enrollment.setTaService(taService);
        authentication.setTaService(taService);
        pinChange.setTaService(taService);
        configuration.setTaService(taService);
        authenticationFactor.setTaService(taService);
        authenticationFactor.setCredentialTaService(taService);

      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * Delegates to Configuration with the caller's parameters and returns its response.
   */
  public SdkCommonResponse retrieveSSEInfo(List<? extends SdkRequest> httpBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "RETRIEVE_SSE_INFO";

        sdkCommonResponse = configuration.retrieveSSEInfo(httpBodyParams);

      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * The parameter list goes to Configuration unchanged.
   */
  public SdkCommonResponse updateSSEInfo(List<? extends SdkRequest> hTTPBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "UPDATE_SSE_INFO";

        sdkCommonResponse = configuration.updateSSEInfo(hTTPBodyParams);

      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;

  }

  /**
   * Delegates to PinChange, which was given its builder and TaService by checkSDK(List).
   */
  public SdkCommonResponse changePin(List<? extends SdkRequest> hTTPBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "CHANGE_PIN";

        sdkCommonResponse = pinChange.changePin(hTTPBodyParams);

      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * Takes no parameters and delegates to PinChange.initChangePin.
   */
  public SdkCommonResponse initChangePin() {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "INIT_CHANGE_PIN";

        sdkCommonResponse = pinChange.initChangePin();

      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * Delegates to PinChange.checkPin under the shared lock.
   */
  public SdkCommonResponse checkPin(List<? extends SdkRequest> hTTPBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "CHECK_PIN";

        sdkCommonResponse = pinChange.checkPin(hTTPBodyParams);

      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * Unlike most operations, this one builds its own response and logs. It sends the caller's bytes
   * straight to the SEA wrapper and returns the derived bytes as storage data.
   */
  public SdkCommonResponse deriveKeyVDK(byte[] sdkInfo) {

    SdkCommonResponse sdkCommonResponse = null;

    if (lock.tryLock()) {
      // Built only after the lock is held, so the busy branch returns its own ERROR_METHOD_USED
      // response.
      sdkCommonResponse = new SdkCommonResponse();

      String endLog = "";
      int logId = LogTracer.start("DERIVE_KEY_VDK", "HLTA");
      boolean resultData = false;

      try {
        methodUsed = "DERIVE_KEY_VDK";

        // The derived bytes returned by the SEA wrapper become the response's storage data.
        byte[] sdkInfo2 = this.wrapperSea.deriveKey(sdkInfo);

        sdkCommonResponse.setStorageData(sdkInfo2);

        sdkCommonResponse.setSdkReturnCode(CodeErrorHighLevel.OK.getValue());
        sdkCommonResponse.setSdkReturnLabel(CodeErrorHighLevel.OK.getTag());
        resultData = true;
      } catch (Exception sdkEx) {
        // Any exception from key derivation is caught here, and its message is kept for the end
        // log.
        endLog += sdkEx.getMessage();
        // source of the error log
        LogSource logSource = LogSource.SDK_HIGH;

        // Every failure gives ERROR_TECHNICAL, whatever the exception type.
        sdkCommonResponse.setSdkReturnCode(CodeErrorHighLevel.ERROR_TECHNICAL.getValue());
        sdkCommonResponse.setSdkReturnLabel(CodeErrorHighLevel.ERROR_TECHNICAL.getTag());

      } finally {
        // The end log is written and the lock released in finally, on both the success and the
        // failure path.
        LogTracer.end(logId, resultData, ServiceHelper.buildEndLog(sdkCommonResponse, new StringBuilder(),
            "/", endLog));
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * Takes no parameters and delegates to Enrollment.getStatusActivation under the shared lock.
   */
  public SdkCommonResponse getStatusActivation() {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "GET_STATUS_ACTIVATION";

        sdkCommonResponse = enrollment.getStatusActivation();

      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * The busy label reported for this call is "REGISTER_FINGERPRINT", not the method name.
   */
  public SdkCommonResponse registerAF(List<? extends SdkRequest> httpBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "REGISTER_FINGERPRINT";

        sdkCommonResponse = authenticationFactor.registerAF(httpBodyParams);

      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * Same as registerAF, with the label "INIT_REGISTER_FINGERPRINT".
   */
  public SdkCommonResponse initRegisterAF(List<? extends SdkRequest> hTTPBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "INIT_REGISTER_FINGERPRINT";

        sdkCommonResponse = authenticationFactor.initRegisterAF(hTTPBodyParams);

      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  public SdkCommonResponse cancelRegisterAF(List<? extends SdkRequest> httpBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "CANCEL_REGISTER_FINGERPRINT";

        sdkCommonResponse = new SdkCommonResponse();
        sdkCommonResponse.setSdkReturnCode(CodeErrorHighLevel.ERROR_TECHNICAL.getValue());
        sdkCommonResponse.setSdkReturnLabel(CodeErrorHighLevel.ERROR_TECHNICAL.getTag());

      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  public SdkCommonResponse unregisterAF(List<? extends SdkRequest> httpBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "UNREGISTER_FINGERPRINT";

        sdkCommonResponse = new SdkCommonResponse();
        sdkCommonResponse.setSdkReturnCode(CodeErrorHighLevel.ERROR_TECHNICAL.getValue());
        sdkCommonResponse.setSdkReturnLabel(CodeErrorHighLevel.ERROR_TECHNICAL.getTag());

      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * Even this availability query takes the lock, so it is refused while any other operation runs.
   */
  public SdkCommonResponse isAFAvailable(List<? extends SdkRequest> httpBodyParams) {

    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "IS_FINGERPRINT_AVAILABLE";

        sdkCommonResponse = authenticationFactor.isAFAvailable(httpBodyParams);

      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  public SdkCommonResponse cancelInitAuthentication(List<? extends SdkRequest> httpBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      try {
        methodUsed = "CANCEL_INIT_AUTHENTICATION";

        sdkCommonResponse = new SdkCommonResponse();
        sdkCommonResponse.setSdkReturnCode(CodeErrorHighLevel.ERROR_TECHNICAL.getValue());
        sdkCommonResponse.setSdkReturnLabel(CodeErrorHighLevel.ERROR_TECHNICAL.getTag());

      } finally {
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * Clears the custom headers held by the shared TaService's NetworkHeaders. taService is assigned
   * only by checkSDK(List), so that call must have run first.
   */
  public SdkCommonResponse resetHeaders() {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      boolean resultData = false;
      int logId = LogTracer.start("RESET_HEADERS", "HLTA");
      sdkCommonResponse = new SdkCommonResponse();
      try {
        methodUsed = "RESET_HEADERS";
        // Setting headers to null removes every header set earlier with setHeaders.
        taService.networkHeaders.headers = null;
        resultData = true;

        sdkCommonResponse.setSdkReturnLabel(CodeErrorHighLevel.OK.getTag());
        sdkCommonResponse.setSdkReturnCode(CodeErrorHighLevel.OK.getValue());
      } finally {
        // Logged and unlocked in finally, so the lock is released even if the line above throws.
        LogTracer.end(logId, resultData,
            ServiceHelper.buildEndLog(sdkCommonResponse, new StringBuilder(),
                "/", ""));
        lock.unlock();
      }
    } else {
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

  /**
   * Replaces the custom header map on the shared TaService with one built from the caller's
   * key/value requests. Like resetHeaders, it needs taService, which checkSDK(List) sets.
   */
  public SdkCommonResponse setHeaders(List<? extends SdkRequest> httpBodyParams) {
    SdkCommonResponse sdkCommonResponse = null;
    if (lock.tryLock()) {
      boolean resultData = false;
      int logId = LogTracer.start("SET_HEADERS", "HLTA");
      sdkCommonResponse = new SdkCommonResponse();
      try {
        methodUsed = "SET_HEADERS";
        NetworkHeaders networkHeaders = taService.networkHeaders;
        // A new map is built on each call, so earlier headers are replaced, not merged.
        HashMap<String, String> headers = new HashMap<String, String>();

        // A null list leaves the current headers unchanged and still returns OK.
        if (httpBodyParams != null) {
          SdkDataRequest httpMapParam = null;
          for (SdkRequest httpParam : httpBodyParams) {
            // Only SdkDataRequest items add headers; requests of any other type are skipped.
            if (httpParam instanceof SdkDataRequest) {
              httpMapParam = (SdkDataRequest) httpParam;
              // A repeated key keeps its last value: [("A","1"), ("A","2")] gives {A=2}.
              headers.put(httpMapParam.getKey(), httpMapParam.getValue());
            }
          }
          // An empty list gives an empty map, which clears all existing headers.
          networkHeaders.headers = headers;
        }

        // OK is reported once the map has been built or the null list skipped.
        resultData = true;
        sdkCommonResponse.setSdkReturnLabel(CodeErrorHighLevel.OK.getTag());
        sdkCommonResponse.setSdkReturnCode(CodeErrorHighLevel.OK.getValue());
      } finally {
        LogTracer.end(logId, resultData,
            ServiceHelper.buildEndLog(sdkCommonResponse, new StringBuilder(),
                "/", ""));
        // The lock is released after the end log is written, on both paths.
        lock.unlock();
      }

    } else {
      // The busy branch does no logging and leaves the headers unchanged.
      sdkCommonResponse = new SdkCommonResponse(
          CodeErrorHighLevel.ERROR_METHOD_USED.getValue(), methodUsed);
    }

    return sdkCommonResponse;
  }

}
