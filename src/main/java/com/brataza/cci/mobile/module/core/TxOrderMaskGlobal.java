package com.brataza.cci.mobile.module.core;

/**
 * Used to get the Values of order fields
 */
public class TxOrderMaskGlobal {

	/**
	 * Used to get the the value of master order list
	 */
	public static final String ORDERMASK_STOP_ORDER = "STO";
	/**
	 * STO, STL and LIM are the order-type codes; a stop limit has its own code and is not a stop
	 * order plus a limit.
	 */
	public static final String ORDERMASK_STOP_LIMIT = "STL";
	public static final String ORDERMASK_LIMIT = "LIM";

	/**
	 * This key holds the security for the order mask; it is not a security-type value like "B" or
	 * "F".
	 */
	public static final String ORDERMASK_SECURITY = "ORDERMASK_SECURITY";
	/**
	 * Used to get the the value of security type of an order
	 */
	public static final String ORDERMASK_BOND = "B";
	public static final String ORDERMASK_FUND = "F";
	/**
	 * "FUND" is a separate spelling from "F", so a check against one code does not match the
	 * other.
	 */
	public static final String ORDERMASK_ISFUND = "FUND";

	/**
	 * Get the value of order type for the given order
	 */
	public static final String BUY = "BUY";
	/**
	 * "SEL" is also the value of BNL_SELL, so equality checks cannot tell the two constants apart.
	 */
	public static final String SELL = "SEL";
	

    /**
     * Values used for bond orders
     */
    public static final String SUB = "Sub";
    public static final String BNL_SELL = "SEL";
    public static final String BBA = "bba";
	
	/**
	 * Unit type of the limit for bond orders
	 */
	public static final String ORDERMASK_BOND_LIMIT_UNIT_TYPE = "PER";
	
	/**
	 * Get the status of the mask if market is open or close
	 */
	public static final int ORDERMASK_MARKET_OPEN_STATUS = 1;
}
