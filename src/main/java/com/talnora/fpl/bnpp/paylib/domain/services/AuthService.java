/*
 * Turns a login into an HTTP bearer header. loadAuthLogin fetches an "mpaiement" entry from the
 * configuration API and passes it to the P2P login call, and the constructor wraps that chain in
 * loginCache. getAuthorizationHeader then subscribes through loginCache and formats the access
 * token, invalidating the cache on any upstream error.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import com.talnora.fpl.bnpp.paylib.data.entities.MPaiementResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AuthLoginResponse;
import com.talnora.fpl.bnpp.paylib.data.service.MPaiementApi;
import com.talnora.fpl.bnpp.paylib.data.service.P2PApi;
import com.talnora.fpl.bnpp.paylib.domain.CachedObservable;

import rx.schedulers.Schedulers;

public class AuthService {

  public final P2PApi apiService;
  public final MPaiementApi configService;

  public CachedObservable<AuthLoginResponse> loginCache;

  public AuthService(P2PApi apiService, MPaiementApi configService) {
    this.apiService = apiService;
    this.configService = configService;

    // Both fields must be assigned before this call, because loadAuthLogin dereferences
    // configService at once to build the chain; the second argument works out to 600000
    // milliseconds.
    this.loginCache = new CachedObservable<>(loadAuthLogin(), 10 * 60 * 1000); // 10 mins
  }



  /**
   * loginCache serves as the OnSubscribe for each subscription. doOnError sits before map, so only
   * login or cache errors invalidate it; an access token "abc" becomes "Bearer abc".
   */
  public rx.Observable<String> getAuthorizationHeader() {
    return rx.Observable.create(loginCache)
        .doOnError(new rx.functions.Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            loginCache.invalidate();
          }
        })
        .map(new rx.functions.Func1<AuthLoginResponse, String>() {
          @Override
          public String call(AuthLoginResponse login) {
            return String.format("Bearer %s", login.accessToken());
          }
        })
        ;
  }

  /**
   * Built once in the constructor; the entry response from the configuration API is the only input
   * to the login call, and subscription starts on the io scheduler.
   */
  public final rx.Observable<AuthLoginResponse> loadAuthLogin() {
    return configService.getMPaiementEntry("IA_MPA", "mpaiement")
        .subscribeOn(Schedulers.io())

        .flatMap(new rx.functions.Func1<MPaiementResponse, rx.Observable<AuthLoginResponse>>() {
          @Override
          public rx.Observable<AuthLoginResponse> call(MPaiementResponse mPaiementEntryResponse) {
            return apiService.login(mPaiementEntryResponse);
          }
        })
        ;
  }
}
