package com.melretix.cci.mobile.module.core.marketdata;

import com.melretix.cci.mobile.module.core.market.model.CCSecurityCodeType;
import com.melretix.service.persistence.GenericModel;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 
 * Generic model class to get melretix security information!
 * 
 */
@DatabaseTable(tableName = "CCSecurity")
public class CCSecurity implements GenericModel, Serializable {

	/** Database column ID */
	public static final String 		ID 						= "_id";
	
	/** Database column marketcode */
	public static final String 		MARKETCODE  			= "marketcode";
	
	public static final String 		ISIN  					= "isin";
	public static final String 		ID_NOTATION  			= "idNotation";
	public static final String 		ID_INSTRUMENT  			= "idInstrument";
	public static final String 		HOME_CODE 				= "homeCode";
	public static final String 		QUOTE 					= "quote";
	public static final String 		SECURITY_NAME 			= "securityName";
	public static final String 		SECURITY_TYPE 			= "securityType";
	public static final String 		SECURITY_CODE_TYPE 		= "securityCodeType";
	public static final String 		PERCENTAGE_CHANGE	 	= "percentageChange";
	public static final String 		SUB_SECURITY_TYPE 		= "subSecurityType";
	public static final String 		UNIQUEKEY 				= "uniquekey";

	/**
	 * Column ID
	 */
	@DatabaseField(columnName = ID, generatedId = true)
	public long id;

	/**
	 * Marketcode
	 */
	@DatabaseField(columnName = MARKETCODE)
	public String marketcode;
	
	/**
	 * Defaults to -1, which matches no CCSecurityCodeType constant, so getSecurityCode() returns
	 * an empty string until a type is set.
	 */
	@DatabaseField(columnName = SECURITY_CODE_TYPE)
	public int securityCodeType = -1; 

	@DatabaseField(columnName = ISIN)
	public String isin;		
	
	@DatabaseField(columnName = ID_NOTATION)
	public String idNotation;		
	
	@DatabaseField(columnName = ID_INSTRUMENT)
	public String idInstrument;
	
	/**
	 *  Home code of this security, used as WKN security code.
	 */
	@DatabaseField(columnName = HOME_CODE)
	public String homeCode;
	
	/**
	 * Quote of this security.
	 */
	@DatabaseField(columnName = QUOTE)
	public String quote;
	
	@DatabaseField(columnName = SECURITY_NAME)
	public String name;
	
	@DatabaseField(columnName = SECURITY_TYPE)
	public String securityType;

	@DatabaseField(columnName = PERCENTAGE_CHANGE)
	public String percentageChange;
	
	@DatabaseField(columnName = SUB_SECURITY_TYPE)
	public String subSecurityTypeName;
	
	/**
	 * Unique, non-null, indexed column filled from hashCode() by calculateUniqueKey(); it must be
	 * recalculated before persisting, because the default 0 would collide with every other row
	 * saved without a key.
	 */
	@DatabaseField(columnName = UNIQUEKEY, index = true, canBeNull = false, unique = true)
	public int uniqueKey;
	
	/**
	 *  Home marketCode of this security.
	 */
	public String marketHomeCode;
	
	/**
	 * The morning star rating
	 */
	public int morningStarRating;
	
	/**
	 * Date of purchase.
	 */
	public String purchasDate;
	
	/**
	 * Market currency.
	 */
	public String mCurrency;
	
	/**
	 * Starts true for every new instance and is not copied by the copy constructor.
	 */
	public boolean mIsValidFetch = true;
	
	public String prefValue;
	

	public CCSecurity() {}
	
	/**
	 * Copies only the listed fields; id, marketcode, uniqueKey, subSecurityTypeName, purchasDate,
	 * currency, rating and prefValue keep their defaults, so the copy's hashCode() can differ from
	 * the source's when purchasDate is set.
	 */
	public CCSecurity(CCSecurity source) {
		this.idInstrument = source.idInstrument;
		this.idNotation = source.idNotation;
		this.securityType = source.securityType;			
		this.securityCodeType = source.securityCodeType;
		this.name = source.name;
		this.quote = source.quote;
		this.percentageChange = source.percentageChange;
		this.homeCode = source.homeCode;
		this.isin = source.isin;
		this.marketHomeCode = source.marketHomeCode;
	}

	/**
	 * <h1>Constructor</h1>
	 * Constructor of class.
	 * 
	 * @param name
	 * @param idNotation
	 * @param securityType
	 * @param securityCodeType
	 * @param idInstrument
	 */
	public CCSecurity(String name, String idNotation, String securityType, int securityCodeType, String idInstrument) {				
		this.name 				= name;
		this.idNotation 		= idNotation;
		this.securityType 		= securityType;
		this.securityCodeType 	= securityCodeType;
		this.idInstrument 		= idInstrument;
	}
	
	/**
	 * <h1>Constructor</h1>
	 * Total constructor of class.
	 * 
	 * @param idInstrument
	 * @param idNotation
	 * @param securityType
	 * @param securityCodeType
	 * @param name
	 * @param quote
	 * @param percentageChange
	 * @param homeCode
	 * @param isin
	 * @param marketHomeCode
	 */
	public CCSecurity(String idInstrument, String idNotation, String securityType, int securityCodeType, String name, String quote, String percentageChange, String homeCode, String isin, String marketHomeCode) {
		this.idInstrument 		= idInstrument;
		this.idNotation 		= idNotation;
		this.securityType 		= securityType;
		this.securityCodeType 	= securityCodeType;
		this.name 				= name;
		this.quote 				= quote;
		this.percentageChange 	= percentageChange;
		this.homeCode 			= homeCode;	
		this.isin 				= isin;
		this.marketHomeCode 	= marketHomeCode;
	}
	
	/**
	 * <h1>Constructor</h1>
	 * Constructor of class.
	 * 
	 * @param name
	 * @param isin
	 * @param idNotation
	 * @param securityType
	 * @param idInstrument
	 */
	public CCSecurity(String name, String isin, String idNotation, String securityType, String idInstrument) {
		this.name 				= name;
		this.isin  				= isin;
		this.idNotation 		= idNotation;
		this.securityType 		= securityType;
		this.idInstrument 		= idInstrument;			
	}
	
	private void setUniqueKey(int uniqueKey) {
		this.uniqueKey = uniqueKey;
	}
	
	/**
	 * The key equals hashCode(), so it changes whenever homeCode, idInstrument, isin, name,
	 * securityType or purchasDate change. Two securities that differ but share a hash collide on
	 * the unique column.
	 */
	public void calculateUniqueKey() {
		setUniqueKey(this.hashCode());
	}
	
	/**
	 * Hashcode from HOME_CODE, ID_INSTRUMENT, ISIN, name, SECURITY_TYPE, PURCHAS_DATE
	 */
	@Override
	public int hashCode() {
		final int prime 	= 31;
		int result 			= 1;
		
		result  			= prime * result + ((homeCode == null) 			? 0 : homeCode.hashCode());
		result  			= prime * result + ((idInstrument == null) 		? 0 : idInstrument.hashCode());		
		result  			= prime * result + ((isin == null) 				? 0 : isin.hashCode());
		result  			= prime * result + ((name == null) 				? 0 : name.hashCode());
		result  			= prime * result + ((securityType == null) 		? 0 : securityType.hashCode());
		result  			= prime * result + ((purchasDate == null) 		? 0 : purchasDate.hashCode());		
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if(this == obj) {
			return true;
		}
		if(obj == null) {
			return false;
		}
		// Exact class comparison, so a subclass instance is never equal to a plain CCSecurity even
		// with identical fields.
		if (CCSecurity.class != obj.getClass()) {
			return false;
		}
		CCSecurity other = (CCSecurity) obj;
		
		// Each field is compared null-safely; two nulls count as equal.
		if (homeCode == null) {
			if(other.homeCode != null) {
				return false;
			}
		} else if(!homeCode.equals(other.homeCode)) {
			return false;
		}
				
		if (idInstrument == null) {
			if(other.idInstrument != null) {
				return false;
			}
		} else if(!idInstrument.equals(other.idInstrument)) {
			return false;
		}
		
		if (isin == null) {
			if(other.isin != null) {
				return false;
			}
		} else if(!isin.equals(other.isin)) {
			return false;
		}
				
		if (name == null) {
			if(other.name != null) {
				return false;
			}
		} else if(!name.equals(other.name)) {
			return false;
		}
				
		if (securityType == null) {
			if(other.securityType != null) {
				return false;
			}
		} else if(!securityType.equals(other.securityType)) {
			return false;
		}
				
		if (purchasDate == null) {
			if(other.purchasDate != null) {
				return false;
			}
		} else if(!purchasDate.equals(other.purchasDate)) {
			return false;
		}
		
		return true;
	}

	@Override
	public String toString() {
		StringBuilder strB = new StringBuilder();
		
		strB.append("CCSecurity [id=");
		strB.append(id);
		strB.append(", name=");
		strB.append(name);
		strB.append(", isin=");
		strB.append(isin);
		strB.append(", idNotation=");
		strB.append(idNotation);
		strB.append(", securityType=");
		strB.append(securityType);
		strB.append(", homeCode=");
		strB.append(homeCode);
		strB.append(", idInstrument=");
		strB.append(idInstrument);
		strB.append(", securityCodeType=");
		strB.append(securityCodeType);	
		strB.append(", quote=");
		strB.append(quote);
		strB.append(", percentageChange=");
		strB.append(percentageChange);
		strB.append(", subSecurityTypeName=");
		strB.append(subSecurityTypeName);
		strB.append(", uniqueKey=");
		strB.append(uniqueKey);
		strB.append(", marketHomeCode=");
		strB.append(marketHomeCode);
		strB.append(", morningStarRating=");
		strB.append(morningStarRating);
		strB.append("]");
		
		return strB.toString();
	}
	
	/**
	 * Getter for ID
	 * @return
	 */
	public long getId() {
		return id;
	}

	/**
	 * Setter for ID
	 * @param id
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return the idInstrument
	 */
	public String getIdInstrument() {
		return idInstrument;
	}

	/**
	 * @param idInstrument the idInstrument to set
	 */
	public void setIdInstrument(String idInstrument) {
		this.idInstrument = idInstrument;
	}

	/**
	 * @return the isin
	 */
	public String getIsin() {
		return isin;
	}

	/**
	 * @param isin the isin to set
	 */
	public void setIsin(String isin) {
		this.isin = isin;
	}

	/**
	 * @param idNotation
	 */
	public void setIdNotation(String idNotation) {
		this.idNotation = idNotation;
	}
	
	/**
	 * @return
	 */
	public String getIdNotation() {
		return idNotation;
	}

	/**
	 * @param securityType
	 */
	public void setSecurityType(String securityType) {
		this.securityType = securityType;
	}

	/**
	 * SecurityType, one of CCSecTypeEnum
	 * 
	 * @see com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum
	 * @return
	 */
	public String getSecurityType() {
		return securityType;
	}

	/**
	 * Getter for currency
	 * @return currency of melretix security
	 */
	public String getCurrency() {
		return mCurrency;
	}
	

	/**
	 * Setter for currency
	 * @param currency of melretix security
	 */
	public void setCurrency(String currency) {
		this.mCurrency = currency;
	}

	/**
	 * Setter for Home code
	 * @param homeCode of melretix security
	 */
	public void setHomeCode(String homeCode) {
		this.homeCode = homeCode;
	}

	/**
	 * @return the homeCode
	 */
	public String getHomeCode() {
		return homeCode;
	}

	/**
	 * @param securityCodeType the securityCodeType to set
	 */
	public void setSecurityCodeType(int securityCodeType) {
		this.securityCodeType = securityCodeType;
	}

	/**
	 * @return the securityCodeType
	 */
	public int getSecurityCodeType() {
		return securityCodeType;
	}

	/**
	 *  A security code is of one type: ID_INSTRUMENT, ISIN,
	 *  WKN or ID_NOTATION.
	 * 
	 * @see CCSecurityCodeType
	 * @return the security code
	 */
	public String getSecurityCode() {		
		switch (securityCodeType) {
		case CCSecurityCodeType.ID_INSTRUMENT:
			return idInstrument;
			
		case CCSecurityCodeType.ISIN:
			return isin;
			
		case CCSecurityCodeType.WKN:
			return homeCode;
			
		case CCSecurityCodeType.ID_NOTATION:
			return idNotation;
		}
		
		return "";
	}

	/**
	 * @param quote
	 */
	public void setQuote(String quote) {
		this.quote = quote;
	}

	/**
	 * @return quote
	 */
	public String getQuote() {
		return quote;
	}

	/**
	 * @param percentageChange the percentageChange to set
	 */
	public void setPercentageChange(String percentageChange) {
		this.percentageChange = percentageChange;
	}

	/**
	 * @return the percentageChange
	 */
	public String getPercentageChange() {
		return percentageChange;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param subSecurityTypeName the subSecurityTypeName to set
	 */
	public void setSubSecurityTypeName(String subSecurityTypeName) {
		this.subSecurityTypeName = subSecurityTypeName;
	}

	/**
	 * @return the subSecurityTypeName
	 */
	public String getSubSecurityTypeName() {
		return subSecurityTypeName;
	}

	/**
	 * @return the uniqueKey
	 */
	public int getUniqueKey() {
		return uniqueKey;
	}

	/**
	 * Sets the market home code.
	 * 
	 * @param marketHomeCode
	 */
	public void setMarketHomeCode(String marketHomeCode) {
		this.marketHomeCode = marketHomeCode;
	}

	/**
	 * Returns the market home code.
	 * 
	 * @return marketHomeCode
	 */
	public String getMarketHomeCode() {
		return marketHomeCode;
	}

	/**
	 * @return the morningStarRating
	 */
	public int getMorningStarRating() {
		return morningStarRating;
	}

	/**
	 * @param morningStarRating the morningStarRating to set
	 */
	public void setMorningStarRating(int morningStarRating) {
		this.morningStarRating = morningStarRating;
	}

	/**
	 * @return the marketcode
	 */
	public String getMarketcode() {
		return marketcode;
	}

	/**
	 * @param marketcode the marketcode to set
	 */
	public void setMarketcode(String marketcode) {
		this.marketcode = marketcode;
	}

	/**
	 * @return the purchasDate
	 */
	public String getPurchasDate() {
		return purchasDate;
	}

	/**
	 * @param purchasDate the purchasDate to set
	 */
	public void setPurchasDate(String purchasDate) {
		this.purchasDate = purchasDate;
	}


	/**
	 * @return the isValidFetch
	 */
	public boolean isValidFetch() {
		return mIsValidFetch;
	}

	/**
	 * @param isValidFetch the isValidFetch to set
	 */
	public void setIsValidFetch(boolean isValidFetch) {
		this.mIsValidFetch = isValidFetch;
	}

	public String getPrefValue() {
		return prefValue;
	}

	public void setPrefValue(String prefValue) {
		this.prefValue = prefValue;
	}
	
}
