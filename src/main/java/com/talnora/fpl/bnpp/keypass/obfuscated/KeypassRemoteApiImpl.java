/*
 * Implements each remote operation by wrapping one SDK call in an Observable built by
 * ObservableFactory.fromCallable. Every operation except checkSdk first runs checkSdkStatus, which
 * checks the SDK only once for the whole class and returns a failing response in place of the
 * call. All operations except checkSdk and initActivation then hold CallLock around the SDK call,
 * so those calls run one at a time. A doOnNext handler turns any non-OK result into a typed
 * exception for the manager's card listener, and the response still reaches the subscriber.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.activation.high.TrustSdk;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.exception.TA91NetworkException;
import com.talnora.fpl.bnpp.keypass.exception.TA98RevokedStatusException;
import com.talnora.fpl.bnpp.keypass.exception.TA99TechnicalException;
import com.talnora.fpl.bnpp.keypass.exception.TACommonException;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class KeypassRemoteApiImpl implements KeypassRemoteApi {

    /**
     * Set after construction by KeypassRemoteApiMembersInjector; every SDK call goes through it.
     */
    public TrustSdk service;

    /**
     * Passed to the SDK's checkSdk call, both in the explicit check and in the lazy one.
     */
    public String sdkKey;

    private final ServiceContext context;

    /**
     * Shared by all instances because it is static: once it is true, checkSdkStatus skips the
     * check for good. checkSdk() sets it too, so an explicit check stands in for the lazy one.
     */
    private static volatile boolean checkDone = false;

    public KeypassRemoteApiImpl(ServiceContext serviceContext) {
        context = serviceContext;
    }

    /**
     * Synchronized on the class, so two threads cannot both run the first check. It returns the
     * failing response only on the call that performs the check; later calls, a success code or a
     * null result all give null, and the caller goes on to its SDK call. For example, if the first
     * check fails, that operation returns the failure and the next operation proceeds without
     * checking again.
     */
    public static synchronized SdkCommonResponse checkSdkStatus(final KeypassRemoteApiImpl inj) {
        if (!checkDone) {
            final SdkCommonResponse result = inj.service.checkSdk(inj.sdkKey);
            // Set before the result is examined, so a failing check is reported on one call only
            // and is not repeated.
            checkDone = true;
            if (result != null && !SdkResponseUtils.isSuccessCode(result.getSdkReturnCode())) {
                return result;
            }
        }
        return null;

    }

    /**
     * Response returned when the wait for CallLock is interrupted, built from the tag and value of
     * ERROR_METHOD_USED.
     */
    public static SdkCommonResponse methodUsedError() {
        return new SdkCommonResponse(ResultCode.ERROR_METHOD_USED.tag, ResultCode.ERROR_METHOD_USED.value);
    }

    /**
     * request and req hold whichever argument list the operation took, and the other one is null;
     * tag names the operation. All three go into the exception, so the listener can tell which
     * call failed and with what input.
     */
    private rx.functions.Action1<SdkCommonResponse> createErrorHandler(final ArrayList<SdkDataRequest> request, final ArrayList<SdkRequest> req, final String tag) {
        return new rx.functions.Action1<SdkCommonResponse>() {
            @Override
            public void call(SdkCommonResponse response) {
                // Nothing is reported for a null response, a code that ResultCode cannot map, OK,
                // or when no card listener is registered.
                if (response != null) {
                    ResultCode result = ResultCode.findByResponse(response);
                    if (result != null
                            && result != ResultCode.OK
                            && KeypassManager.getInstance().getCardListener() != null) {
                        contextOf(KeypassRemoteApiImpl.this);
                        TACommonException exception;
                        // Network, revoked-status and technical errors each get their own
                        // exception subclass; every other non-OK code becomes a plain
                        // TACommonException.
                        switch (ResultCode.findByResponse(response)) {
                            case ERROR_NETWORK:
                                exception = new TA91NetworkException(response, request, req, tag);
                                break;
                            case ERROR_REVOKED_STATUS:
                                exception = new TA98RevokedStatusException(response, request, req, tag);
                                break;
                            case ERROR_TECHNICAL:
                                exception = new TA99TechnicalException(response, request, req, tag);
                                break;
                            default:
                                exception = new TACommonException(response, request, req, tag);
                                break;
                        }
                        // The listener is told from inside doOnNext, before the subscriber
                        // receives the same response.
                        KeypassManager.getInstance().getCardListener().onError(exception);
                    }
                }
            }
        };
    }

    public static ServiceContext contextOf(KeypassRemoteApiImpl instance) {
        return instance.context;
    }

    @Override
    public rx.Observable<SdkCommonResponse> checkSdk() {
        // Set as soon as the Observable is created, so later operations skip the lazy check in
        // checkSdkStatus.
        checkDone = true;
        return ObservableFactory.fromCallable(new Callable<SdkCommonResponse>() {
            @Override
            public SdkCommonResponse call() throws Exception {
                // Runs with neither CallLock nor checkSdkStatus.
                return service.checkSdk(sdkKey);
            }
        }).doOnNext(createErrorHandler(null, null, "CHECK_SDK"));
    }

    /**
     * Runs the lazy check and then calls initActivation directly; of the operations that follow
     * the check, this is the only one that does not take CallLock.
     */
    @Override
    public rx.Observable<SdkCommonResponse> initActivation(final ArrayList<SdkDataRequest> request) {
        return ObservableFactory.fromCallable(new Callable<SdkCommonResponse>() {
            @Override
            public SdkCommonResponse call() throws Exception {
                // A failing first check becomes this operation's response, and doOnNext reports it
                // under INIT_ACTIVATION.
                SdkCommonResponse check = checkSdkStatus(KeypassRemoteApiImpl.this);
                if (check != null) {
                    return check;
                }
                return service.initActivation(request);
            }
        }).doOnNext(createErrorHandler(request, null, "INIT_ACTIVATION"));
    }

    /**
     * Pattern shared by the locked operations below: lazy check, then the SDK call under CallLock,
     * then error reporting under this operation's tag.
     */
    @Override
    public rx.Observable<SdkCommonResponse> cancelActivation() {
        return ObservableFactory.fromCallable(new Callable<SdkCommonResponse>() {
            @Override
            public SdkCommonResponse call() throws Exception {
                SdkCommonResponse check = checkSdkStatus(KeypassRemoteApiImpl.this);
                if (check != null) {
                    return check;
                }
                // acquire waits up to 10 seconds for other SDK calls; release in finally unlocks
                // only if this thread holds the lock, and it runs whether the call returns, throws
                // or was interrupted.
                try {
                    CallLock.acquire();
                    return service.cancelActivation();
                } catch (InterruptedException e) {
                    // An interrupted wait becomes an ERROR_METHOD_USED response and not an error
                    // signal, so subscribers still receive onNext.
                    return KeypassRemoteApiImpl.methodUsedError();
                } finally {
                    CallLock.release();
                }
            }
        }).doOnNext(createErrorHandler(null, null, "CANCEL_ACTIVATION"));
    }

    @Override
    public rx.Observable<SdkCommonResponse> pushActivationData(ArrayList<SdkDataRequest> request) {
        return ObservableFactory.fromCallable(new Callable<SdkCommonResponse>() {
            @Override
            public SdkCommonResponse call() throws Exception {
                SdkCommonResponse check = checkSdkStatus(KeypassRemoteApiImpl.this);
                if (check != null) {
                    return check;
                }
                try {
                    CallLock.acquire();
                    return service.pushActivationData(request);
                } catch (InterruptedException e) {
                    return KeypassRemoteApiImpl.methodUsedError();
                } finally {
                    CallLock.release();
                }
            }
        }).doOnNext(createErrorHandler(request, null, "PUSH_ACTIVATION_DATA"));
    }

    /**
     * Takes no input, so the error handler receives null for both lists.
     */
    @Override
    public rx.Observable<SdkCommonResponse> deactivate() {
        return ObservableFactory.fromCallable(new Callable<SdkCommonResponse>() {
            @Override
            public SdkCommonResponse call() throws Exception {
                SdkCommonResponse check = checkSdkStatus(KeypassRemoteApiImpl.this);
                if (check != null) {
                    return check;
                }
                try {
                    CallLock.acquire();
                    return service.deactivate();
                } catch (InterruptedException e) {
                    return KeypassRemoteApiImpl.methodUsedError();
                } finally {
                    CallLock.release();
                }
            }
        }).doOnNext(createErrorHandler(null, null, "DEACTIVATE"));
    }

    @Override
    public rx.Observable<SdkCommonResponse> activate(ArrayList<SdkRequest> request) {
        return ObservableFactory.fromCallable(new Callable<SdkCommonResponse>() {
            @Override
            public SdkCommonResponse call() throws Exception {
                SdkCommonResponse check = checkSdkStatus(KeypassRemoteApiImpl.this);
                if (check != null) {
                    return check;
                }
                try {
                    CallLock.acquire();
                    // Calls activateRequests with SdkRequest items, which is why the error handler
                    // receives this list as its second argument.
                    return service.activateRequests(request);
                } catch (InterruptedException e) {
                    return KeypassRemoteApiImpl.methodUsedError();
                } finally {
                    CallLock.release();
                }
            }
        }).doOnNext(createErrorHandler(null, request, "ACTIVATE"));
    }

    /**
     * Same locked pattern; reports are tagged GET_PROFILES and carry no request lists.
     */
    @Override
    public rx.Observable<SdkCommonResponse> getProfiles() {
        return ObservableFactory.fromCallable(new Callable<SdkCommonResponse>() {
            @Override
            public SdkCommonResponse call() throws Exception {
                SdkCommonResponse check = checkSdkStatus(KeypassRemoteApiImpl.this);
                if (check != null) {
                    return check;
                }
                try {
                    CallLock.acquire();
                    return service.getProfiles();
                } catch (InterruptedException e) {
                    return KeypassRemoteApiImpl.methodUsedError();
                } finally {
                    CallLock.release();
                }
            }
        }).doOnNext(createErrorHandler(null, null, "GET_PROFILES"));
    }

    @Override
    public rx.Observable<SdkCommonResponse> getContext(final ArrayList<SdkDataRequest> request) {
        return ObservableFactory.fromCallable(new Callable<SdkCommonResponse>() {
            @Override
            public SdkCommonResponse call() throws Exception {
                SdkCommonResponse check = checkSdkStatus(KeypassRemoteApiImpl.this);
                if (check != null) {
                    return check;
                }
                try {
                    CallLock.acquire();
                    // The SDK method is getContexts; the same list is also attached to any error
                    // exception.
                    return service.getContexts(request);
                } catch (InterruptedException e) {
                    return KeypassRemoteApiImpl.methodUsedError();
                } finally {
                    CallLock.release();
                }
            }
        }).doOnNext(createErrorHandler(request, null, "GET_CONTEXT"));
    }

    @Override
    public rx.Observable<SdkCommonResponse> accept(final ArrayList<SdkDataRequest> request) {
        return ObservableFactory.fromCallable(new Callable<SdkCommonResponse>() {
            @Override
            public SdkCommonResponse call() throws Exception {
                SdkCommonResponse check = checkSdkStatus(KeypassRemoteApiImpl.this);
                if (check != null) {
                    return check;
                }
                try {
                    CallLock.acquire();
                    // Reports from this call carry the tag ACCEPT.
                    return service.acceptRequests(request);
                } catch (InterruptedException e) {
                    return KeypassRemoteApiImpl.methodUsedError();
                } finally {
                    CallLock.release();
                }
            }
        }).doOnNext(createErrorHandler(request, null, "ACCEPT"));
    }

    @Override
    public rx.Observable<SdkCommonResponse> refuse(final ArrayList<SdkDataRequest> request) {
        return ObservableFactory.fromCallable(new Callable<SdkCommonResponse>() {
            @Override
            public SdkCommonResponse call() throws Exception {
                SdkCommonResponse check = checkSdkStatus(KeypassRemoteApiImpl.this);
                if (check != null) {
                    return check;
                }
                try {
                    CallLock.acquire();
                    // Calls the SDK's refuseActivation; reports are tagged REFUSE.
                    return service.refuseActivation(request);
                } catch (InterruptedException e) {
                    return KeypassRemoteApiImpl.methodUsedError();
                } finally {
                    CallLock.release();
                }
            }
        }).doOnNext(createErrorHandler(request, null, "REFUSE"));
    }

    @Override
    public rx.Observable<SdkCommonResponse> getTransactions(final ArrayList<SdkDataRequest> request) {
        return ObservableFactory.fromCallable(new Callable<SdkCommonResponse>() {
            @Override
            public SdkCommonResponse call() throws Exception {
                SdkCommonResponse check = checkSdkStatus(KeypassRemoteApiImpl.this);
                if (check != null) {
                    return check;
                }
                try {
                    CallLock.acquire();
                    return service.getTransactions(request);
                } catch (InterruptedException e) {
                    return KeypassRemoteApiImpl.methodUsedError();
                } finally {
                    CallLock.release();
                }
            }
        }).doOnNext(createErrorHandler(request, null, "GET_TXS"));
    }

    @Override
    public rx.Observable<SdkCommonResponse> sendNotification(final ArrayList<SdkDataRequest> request) {
        return ObservableFactory.fromCallable(new Callable<SdkCommonResponse>() {
            @Override
            public SdkCommonResponse call() throws Exception {
                SdkCommonResponse check = checkSdkStatus(KeypassRemoteApiImpl.this);
                if (check != null) {
                    return check;
                }
                try {
                    CallLock.acquire();
                    // Calls notifyConfiguration and tags its reports NOTIFY.
                    return service.notifyConfiguration(request);
                } catch (InterruptedException e) {
                    return KeypassRemoteApiImpl.methodUsedError();
                } finally {
                    CallLock.release();
                }
            }
        }).doOnNext(createErrorHandler(request, null, "NOTIFY"));
    }

    @Override
    public rx.Observable<SdkCommonResponse> getSseInfo(final ArrayList<SdkDataRequest> request) {
        return ObservableFactory.fromCallable(new Callable<SdkCommonResponse>() {
            @Override
            public SdkCommonResponse call() throws Exception {
                SdkCommonResponse check = checkSdkStatus(KeypassRemoteApiImpl.this);
                if (check != null) {
                    return check;
                }
                try {
                    CallLock.acquire();
                    // The SDK method is retrieveSseInfo; reports are tagged GET_SSE_INFO.
                    return service.retrieveSseInfo(request);
                } catch (InterruptedException e) {
                    return KeypassRemoteApiImpl.methodUsedError();
                } finally {
                    CallLock.release();
                }
            }
        }).doOnNext(createErrorHandler(request, null, "GET_SSE_INFO"));
    }

    @Override
    public rx.Observable<SdkCommonResponse> updateSseInfo(final ArrayList<SdkDataRequest> request) {
        return ObservableFactory.fromCallable(new Callable<SdkCommonResponse>() {
            @Override
            public SdkCommonResponse call() throws Exception {
                SdkCommonResponse check = checkSdkStatus(KeypassRemoteApiImpl.this);
                if (check != null) {
                    return check;
                }
                try {
                    CallLock.acquire();
                    // Last locked operation; its reports are tagged UPDATE_SSE_INFO.
                    return service.updateSseInfo(request);
                } catch (InterruptedException e) {
                    return KeypassRemoteApiImpl.methodUsedError();
                } finally {
                    CallLock.release();
                }
            }
        }).doOnNext(createErrorHandler(request, null, "UPDATE_SSE_INFO"));
    }
}
