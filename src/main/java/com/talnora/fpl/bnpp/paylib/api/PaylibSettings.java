package com.talnora.fpl.bnpp.paylib.api;

import com.talnora.fpl.bnpp.paylib.domain.model.OAuthTokenBase;

import java.util.Map;

/**
 * Runtime settings supplied by the host application; isReady tells whether the values can be read
 * yet.
 */
public interface PaylibSettings {

  boolean isReady();

  /**
   * Getter for the user token
   *
   * @return user token
   */
  OAuthTokenBase getUser();

  /**
   * Getter for the environment
   *
   * @return environment
   */
  String getEnvironment();

  /**
   * Getter for the App version
   *
   * @return getter for the App version
   */
  String getAppVersion();

  /**
   * Getter for the locale
   *
   * @return the current locale set
   */
  String getLocale();

  /**
   * Getter for the headers
   *
   * @return headers
   */
  Map<String, String> getHeaders();

  /**
   * Getter for the availability
   */
  Availability getAvailability();

  /**
   * Getter ; to be enabled or not
   */
  Boolean getEnabled();

  /**
   * Getter of the type of payment
   */
  PaymentType getPaymentType();

  /**
   * Getter of the token
   */
  String getToken();

  String getMerchantId();

  /**
   * Availability state of the payment feature.
   */
  enum Availability {
    AVAILABLE,
    NOT_AVAILABLE,
    DISABLED
  }

  /**
   * Payment category, each constant paired with a lowercase string value.
   */
  enum PaymentType {
    PART("part"), BPF("bpf"), PRO("pro");;

    private String value;
    PaymentType(final String value) {
      this.value = value;
    }
  }

}
