/*
 * Assembles the request for an order confirmation call and turns it into JSON. Callers fill an
 * OrderValidateBuilder, whose with-methods chain by returning the builder. build logs a message
 * for either of the two required values that is missing, creates the request through the private
 * constructor and copies every builder field onto it. getJsonRequest then serializes the public
 * fields with Gson under their @SerializedName keys and leaves out internalISIN in one case.
 * getUrl resolves the ORDER_CONFIRM web-service key.
 */
package com.brataza.cci.mobile.module.transaction.request.order;

import com.brataza.cci.mobile.module.core.utils.Utils;
import com.brataza.cci.mobile.module.transaction.request.JsonRequest;
import com.brataza.cci.tx.service.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

public class OrderConfirmationRequest implements JsonRequest {

	@SerializedName("alternateSecurityCode")
	public String alternateSecurityCode;
	/**
	 * amount, quantity, limitPrice and tprice are BigDecimal, which Gson writes as JSON numbers
	 * from their exact decimal form.
	 */
	@SerializedName("amount")
	public BigDecimal amount;
	@SerializedName("cashAccountCurrency")
	public String cashAccountCurrency;
	@SerializedName("cashAccountNumber")
	public String cashAccountNumber;
	@SerializedName("currency")
	public String currency;
	@SerializedName("dayDate")
	public String dayDate;
	/**
	 * Boxed, so when it is never set it stays null and the default Gson setup leaves it out of the
	 * body.
	 */
	@SerializedName("expirationDate")
	public Long expirationDate;
	@SerializedName("expirationType")
	public String expirationType;
	@SerializedName("checkWarrantId")
	public Boolean checkWarrantId;
	@SerializedName("fundProvento")
	public Boolean fundProvento;

	public String getInternalStockexchangeId() {

		return internalStockexchangeId;
	}

	public Boolean getCheckWarrantId() {

		return checkWarrantId;
	}

	@SerializedName("internalStockexchangeId")
	public String internalStockexchangeId;
	@SerializedName("orderNatureCode")
	public String orderNatureCode;
	/**
	 * Primitive, so it defaults to false and is always written to the body. It also decides
	 * whether getJsonRequest may exclude internalISIN.
	 */
	@SerializedName("ipoSwitchISIN")
	public boolean ipoSwitchISIN;
	@SerializedName("conventionCIFAckDate")
	public String conventionCIFAckDate;
	@SerializedName("internalISIN")
	public String internalISIN;
	@SerializedName("limitPrice")
	public BigDecimal limitPrice;
	@SerializedName("limitUnitType")
	public String limitUnitType;
	@SerializedName("market")
	public String market;
	@SerializedName("marketMode")
	public String marketMode;
	@SerializedName("marketPhase")
	public String marketPhase;
	@SerializedName("orderChannel")
	public String orderChannel;
	@SerializedName("orderMaskType")
	public String orderMaskType;
	@SerializedName("orderNature")
	public String orderNature;
	@SerializedName("orderReference")
	public String orderReference;
	@SerializedName("orderType")
	public String orderType;
	@SerializedName("otp")
	public String otp;
	@SerializedName("checkMifidId")
	public Boolean checkMifidId;
	@SerializedName("securityAccountType")
	public String securityAccountType;
	/**
	 * Filled by build from the builder's otpPin field, not from a builder field of the same name.
	 */
	@SerializedName("pinOtp")
	public Boolean pinOtp;
	@SerializedName("pin")
	public String pin;
	@SerializedName("quantity")
	public BigDecimal quantity;
	@SerializedName("refused")
	public Boolean refused;
	@SerializedName("securityAccountNumber")
	public String securityAccountNumber;
	@SerializedName("securityClass")
	public String securityClass;
	@SerializedName("securityCode")
	public String securityCode;
	@SerializedName("securityCodeType")
	public String securityCodeType;
	@SerializedName("stockexchangeId")
	public String stockexchangeId;
	/**
	 * Sent under the key tprice. build fills it through setTriggerPrice from the builder's tprice.
	 */
	@SerializedName("tprice")
	public BigDecimal tprice;
	@SerializedName("unitType")
	public String unitType;

	/**
	 * Private, so instances come only from OrderValidateBuilder.build. As a nested class, the
	 * builder can call this constructor and the private setters below.
	 */
	private OrderConfirmationRequest() {

	}

	/**
	 * The private setters can be reached only from this class and its nested builder. Each one
	 * assigns one field and does no checks.
	 */
	private void setAlternateSecurityCode(final String alternateSecurityCode) {

		this.alternateSecurityCode = alternateSecurityCode;
	}

	private void setCashAccountCurrency(final String cashAccountCurrency) {

		this.cashAccountCurrency = cashAccountCurrency;
	}

	private void setCashAccountNumber(final String cashAccountNumber) {

		this.cashAccountNumber = cashAccountNumber;
	}

	private void setCurrency(final String currency) {

		this.currency = currency;
	}

	private void setDayDate(final String dayDate) {

		this.dayDate = dayDate;
	}

	private void setExpirationDate(final Long expirationDate) {

		this.expirationDate = expirationDate;
	}

	private void setExpirationType(final String expirationType) {

		this.expirationType = expirationType;
	}

	private void setLimitPrice(final BigDecimal limitPrice) {

		this.limitPrice = limitPrice;
	}

	private void setLimitUnitType(final String limitUnitType) {

		this.limitUnitType = limitUnitType;
	}

	private void setMarket(final String market) {

		this.market = market;
	}

	private void setMarketMode(final String marketMode) {

		this.marketMode = marketMode;
	}

	private void setMarketPhase(final String marketPhase) {

		this.marketPhase = marketPhase;
	}

	private void setOrderChannel(final String orderChannel) {

		this.orderChannel = orderChannel;
	}

	private void setOrderMaskType(final String orderMaskType) {

		this.orderMaskType = orderMaskType;
	}

	private void setOrderNature(final String orderNature) {

		this.orderNature = orderNature;
	}

	private void setOrderReference(final String orderReference) {

		this.orderReference = orderReference;
	}

	private void setOrderType(final String orderType) {

		this.orderType = orderType;
	}

	private void setOtp(final String otp) {

		this.otp = otp;
	}

	private void setPin(final String pin) {

		this.pin = pin;
	}

	private void setQuantity(final BigDecimal quantity) {

		this.quantity = quantity;
	}

	private void setSecurityAccountNumber(final String securityAccountNumber) {

		this.securityAccountNumber = securityAccountNumber;
	}

	private void setSecurityAccountType(final String securityAccountType) {

		this.securityAccountType = securityAccountType;
	}

	private void setSecurityClass(final String securityClass) {

		this.securityClass = securityClass;
	}

	private void setSecurityCode(final String securityCode) {

		this.securityCode = securityCode;
	}

	private void setSecurityCodeType(final String securityCodeType) {

		this.securityCodeType = securityCodeType;
	}

	private void setStockexchangeId(final String stockexchangeId) {

		this.stockexchangeId = stockexchangeId;
	}

	/**
	 * Stores into tprice, so the JSON key stays tprice whatever name the setter uses.
	 */
	private void setTriggerPrice(final BigDecimal triggerPrice) {

		this.tprice = triggerPrice;
	}

	private void setUnitType(final String unitType) {

		this.unitType = unitType;
	}

	@Override
	public String getJsonRequest() {

		// Starts empty, and internalISIN is the only name that can be added to it.
		final List<String> excludeList = new ArrayList<String>();

		// ipoSwitchISIN is boxed for the equals check. For example, false with a null internalISIN
		// adds internalISIN to the list. true with a null internalISIN leaves the list empty, and
		// so does any non-null internalISIN.
		if (Boolean.FALSE.equals(ipoSwitchISIN) && null == internalISIN) {
			excludeList.add("internalISIN");
		}

		// A new GsonBuilder is made on each call, so the exclusions from one call never carry into
		// the next.
		final GsonBuilder gson = new GsonBuilder();
		gson.setExclusionStrategies(Utils.getExclusionForFields(excludeList));
		return gson.create().toJson(this).toString();
	}

	@Override
	public String getUrl() {

		// The looked-up value is cast to String. A value of another type stored under
		// ORDER_CONFIRM would throw ClassCastException here.
		return (String) ServiceHelper.getWebservice("ORDER_CONFIRM");
	}

	/**
	 * The public setters below are also used by build. Callers can use them on a built request to
	 * change single fields before serializing it.
	 */
	public void setAmount(final BigDecimal amount) {

		this.amount = amount;
	}

	public void setCheckMifidId(final Boolean checkMifidId) {

		this.checkMifidId = checkMifidId;
	}

	public void setCheckWarrantId(final Boolean checkWarrantId) {

		this.checkWarrantId = checkWarrantId;
	}

	public void setConventionCIFAckDate(final String conventionCIFAckDate) {

		this.conventionCIFAckDate = conventionCIFAckDate;
	}

	public void setFundProvento(final Boolean fundProvento) {

		this.fundProvento = fundProvento;
	}

	public void setInternalISIN(final String internalISIN) {

		this.internalISIN = internalISIN;
	}

	public void setInternalStockexchangeId(final String internalStockexchangeId) {

		this.internalStockexchangeId = internalStockexchangeId;
	}

	/**
	 * Takes a primitive, so the flag can only be switched between true and false and never becomes
	 * null.
	 */
	public void setIpoSwitchISIN(final boolean ipoSwitchISIN) {

		this.ipoSwitchISIN = ipoSwitchISIN;
	}

	public void setOrderNatureCode(final String orderNatureCode) {

		this.orderNatureCode = orderNatureCode;
	}

	public void setPinOtp(final Boolean pinOtp) {

		this.pinOtp = pinOtp;
	}

	public void setRefused(final Boolean refused) {

		this.refused = refused;
	}

	public Boolean getFundProvento() {
		return fundProvento;
	}

	public Boolean getRefused() {
		return refused;
	}

	/**
	 * A mutable collector of order values. Its fields are public, so they can be set directly or
	 * through the chained with-methods before build. Each build call creates a new request, so one
	 * builder can produce several requests. Object values such as BigDecimal are handed over by
	 * reference, not copied.
	 */
	public static class OrderValidateBuilder {

		public String securityCode;
		public String securityCodeType;
		public String stockexchangeId;
		public String market;
		public String orderNature;
		public String orderType;
		public String currency;
		public String orderReference;
		public String cashAccountNumber;
		public BigDecimal limitPrice;
		public String conventionCIFAckDate;
		public String pin;
		public String orderChannel;
		public Long expirationDate;
		public String unitType;
		public String orderMaskType;
		public String marketPhase;
		public String dayDate;
		public String marketMode;
		public BigDecimal quantity;
		public BigDecimal tprice;
		public String securityClass;
		public String expirationType;
		public String cashAccountCurrency;
		public Boolean checkMifidId;
		public String securityAccountType;
		public String limitUnitType;
		public String alternateSecurityCode;
		public String securityAccountNumber;
		public String internalISIN;
		public Boolean fundProvento;
		public BigDecimal amount;
		public Boolean refused;
		public String internalStockexchangeId;
		public String orderNatureCode;
		/**
		 * Primitive, so it defaults to false. Left unset together with a null internalISIN, it
		 * leads getJsonRequest to exclude internalISIN.
		 */
		public boolean ipoSwitchISIN;
		/**
		 * build copies this into the request's pinOtp field, which is serialized under the key
		 * pinOtp.
		 */
		public Boolean otpPin;
		public String otp;
		public Boolean checkWarrantId;

		/**
		 * Only writes a message through Logger.i and returns. It never throws, so a null value
		 * still reaches the built request.
		 */
		private void checkNotNull(final Object o, final String variableName) {

			if (o == null) {
				Logger.i(OrderValidateBuilder.class.getSimpleName(), variableName + " is mandatory");
			}
		}

		/**
		 * Reports only securityCode and orderType. Any other field may be null without any
		 * message.
		 */
		private void checkPrecondition() {

			checkNotNull(securityCode, "securityCode");
			checkNotNull(orderType, "orderType");
		}

		/**
		 * Copies each builder field into a new request. The setters do not depend on one another,
		 * so their order does not change the result. Calling build twice gives two separate
		 * objects with the same values.
		 */
		public OrderConfirmationRequest build() {

			// Runs first but cannot stop the build, because checkNotNull only logs.
			checkPrecondition();
			final OrderConfirmationRequest dbBuilder = new OrderConfirmationRequest();
			dbBuilder.setCurrency(currency);
			dbBuilder.setSecurityAccountNumber(securityAccountNumber);
			dbBuilder.setOrderReference(orderReference);
			dbBuilder.setSecurityCode(securityCode);
			dbBuilder.setAlternateSecurityCode(alternateSecurityCode);
			dbBuilder.setSecurityCodeType(securityCodeType);
			dbBuilder.setStockexchangeId(stockexchangeId);
			dbBuilder.setMarket(market);
			dbBuilder.setOrderNature(orderNature);
			dbBuilder.setOrderType(orderType);
			dbBuilder.setQuantity(quantity);
			dbBuilder.setCashAccountNumber(cashAccountNumber);
			dbBuilder.setUnitType(unitType);
			dbBuilder.setExpirationDate(expirationDate);
			dbBuilder.setMarketMode(marketMode);
			dbBuilder.setMarketPhase(marketPhase);
			dbBuilder.setLimitPrice(limitPrice);
			// The builder's tprice goes through setTriggerPrice into the request's tprice field.
			dbBuilder.setTriggerPrice(tprice);
			dbBuilder.setLimitUnitType(limitUnitType);
			dbBuilder.setOrderMaskType(orderMaskType);
			dbBuilder.setSecurityClass(securityClass);
			dbBuilder.setExpirationType(expirationType);
			dbBuilder.setCashAccountCurrency(cashAccountCurrency);
			dbBuilder.setCheckMifidId(checkMifidId);
			dbBuilder.setSecurityAccountType(securityAccountType);
			dbBuilder.setOtp(otp);
			dbBuilder.setPin(pin);
			dbBuilder.setDayDate(dayDate);
			dbBuilder.setOrderChannel(orderChannel);
			dbBuilder.setFundProvento(fundProvento);
			dbBuilder.setRefused(refused);
			// The builder field otpPin is stored in the request's pinOtp, so the two names differ
			// between builder and request.
			dbBuilder.setPinOtp(otpPin);
			dbBuilder.setInternalStockexchangeId(internalStockexchangeId);
			dbBuilder.setOrderNatureCode(orderNatureCode);
			dbBuilder.setAmount(amount);
			dbBuilder.setCheckWarrantId(checkWarrantId);
			dbBuilder.setInternalISIN(internalISIN);
			// Sets a primitive, so false is passed on even when withIpoSwitchISIN was never
			// called.
			dbBuilder.setIpoSwitchISIN(ipoSwitchISIN);
			dbBuilder.setConventionCIFAckDate(conventionCIFAckDate);
			return dbBuilder;
		}

		/**
		 * Each with-method stores its argument and returns this, so calls chain, for example new
		 * OrderValidateBuilder().withSecurityCode(code).withOrderType(type).build(). A later call
		 * for the same field overwrites the earlier value.
		 */
		public OrderValidateBuilder withAlternateSecurityCode(final String alternateSecurityCode) {

			this.alternateSecurityCode = alternateSecurityCode;
			return this;
		}

		public OrderValidateBuilder withAmount(BigDecimal amount) {

			this.amount = amount;
			return this;
		}

		public OrderValidateBuilder withCashAccountCurrency(final String cashAccountCurrency) {

			this.cashAccountCurrency = cashAccountCurrency;
			return this;
		}

		public OrderValidateBuilder withCashAccountNumber(final String cashAccountNumber) {

			this.cashAccountNumber = cashAccountNumber;
			return this;
		}

		public OrderValidateBuilder withCheckMifidId(final Boolean checkMifidId) {

			this.checkMifidId = checkMifidId;
			return this;
		}

		public OrderValidateBuilder withCheckWarrantId(final Boolean checkWarrantId) {

			this.checkWarrantId = checkWarrantId;
			return this;
		}

		public OrderValidateBuilder withConventionCIFAckDate(final String conventionCIFAckDate) {

			this.conventionCIFAckDate = conventionCIFAckDate;
			return this;
		}

		public OrderValidateBuilder withCurrency(final String currency) {

			this.currency = currency;
			return this;
		}

		public OrderValidateBuilder withDayDate(final String dayDate) {

			this.dayDate = dayDate;
			return this;
		}

		public OrderValidateBuilder withExpirationDate(final Long expirationDate) {

			this.expirationDate = expirationDate;
			return this;
		}

		public OrderValidateBuilder withExpirationType(final String expirationType) {

			this.expirationType = expirationType;
			return this;
		}

		/**
		 * When this stays null and ipoSwitchISIN is false, getJsonRequest adds internalISIN to its
		 * exclusion list.
		 */
		public OrderValidateBuilder withInternalISIN(final String internalISIN) {

			this.internalISIN = internalISIN;
			return this;
		}

		public OrderValidateBuilder withInternalStockexchangeId(final String internalStockexchangeId) {

			this.internalStockexchangeId = internalStockexchangeId;
			return this;
		}

		/**
		 * If this is never called, the flag stays false, and a null internalISIN is then put on
		 * the exclusion list.
		 */
		public OrderValidateBuilder withIpoSwitchISIN(final boolean ipoSwitchISIN) {

			this.ipoSwitchISIN = ipoSwitchISIN;
			return this;
		}

		public OrderValidateBuilder withLimitPrice(final BigDecimal limitPrice) {

			this.limitPrice = limitPrice;
			return this;
		}

		public OrderValidateBuilder withLimitUnitType(final String limitUnitType) {

			this.limitUnitType = limitUnitType;
			return this;
		}

		public OrderValidateBuilder withMarket(final String market) {

			this.market = market;
			return this;
		}

		public OrderValidateBuilder withMarketMode(final String marketMode) {

			this.marketMode = marketMode;
			return this;
		}

		public OrderValidateBuilder withMarketPhase(final String marketPhase) {

			this.marketPhase = marketPhase;
			return this;
		}

		public OrderValidateBuilder withOrderChannel(final String orderChannel) {

			this.orderChannel = orderChannel;
			return this;
		}

		public OrderValidateBuilder withOrderMaskType(final String orderMaskType) {

			this.orderMaskType = orderMaskType;
			return this;
		}

		public OrderValidateBuilder withOrderNature(final String orderNature) {

			this.orderNature = orderNature;
			return this;
		}

		public OrderValidateBuilder withOrderNatureCode(final String orderNatureCode) {

			this.orderNatureCode = orderNatureCode;
			return this;
		}

		public OrderValidateBuilder withOrderReference(final String orderRef) {

			orderReference = orderRef;
			return this;
		}

		public OrderValidateBuilder withOrderType(final String orderType) {

			this.orderType = orderType;
			return this;
		}

		public OrderValidateBuilder withOtp(final String otp) {

			this.otp = otp;
			return this;
		}

		public OrderValidateBuilder withPin(final String pin) {

			this.pin = pin;
			return this;
		}

		public OrderValidateBuilder withQuantity(final BigDecimal quantity) {

			this.quantity = quantity;
			return this;
		}

		public OrderValidateBuilder withRefused(final Boolean refused) {

			this.refused = refused;
			return this;
		}

		public OrderValidateBuilder withSecurityAccountNumber(final String securityAccNumber) {

			securityAccountNumber = securityAccNumber;
			return this;
		}

		public OrderValidateBuilder withSecurityAccountType(final String secAcctType) {

			this.securityAccountType = secAcctType;
			return this;
		}

		public OrderValidateBuilder withSecurityClass(final String securityClass) {

			this.securityClass = securityClass;
			return this;
		}

		public OrderValidateBuilder withSecurityCode(final String securityCode) {

			this.securityCode = securityCode;
			return this;
		}

		public OrderValidateBuilder withSecurityCodeType(final String securityCodeType) {

			this.securityCodeType = securityCodeType;
			return this;
		}

		public OrderValidateBuilder withStockexchangeId(final String stockexchangeId) {

			this.stockexchangeId = stockexchangeId;
			return this;
		}

		/**
		 * Stored in tprice, the same name that build reads and that the JSON key uses.
		 */
		public OrderValidateBuilder withTriggerPrice(final BigDecimal triggerPrice) {

			tprice = triggerPrice;
			return this;
		}

		public OrderValidateBuilder withUnitType(final String unitType) {

			this.unitType = unitType;
			return this;
		}

		/**
		 * Unlike the other with-methods, the name has a lowercase letter after with. It sets
		 * fundProvento, which build copies unchanged.
		 */
		public OrderValidateBuilder withfundProvento(final Boolean fundProvento) {

			this.fundProvento = fundProvento;
			return this;
		}

		/**
		 * Sets otpPin, which build passes to the request's pinOtp. Like withfundProvento, the name
		 * has a lowercase letter after with.
		 */
		public OrderValidateBuilder withotpPin(final Boolean otpPin) {

			this.otpPin = otpPin;
			return this;
		}
	}
}
