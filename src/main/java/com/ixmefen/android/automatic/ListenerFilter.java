package com.ixmefen.android.automatic;

import java.util.BitSet;

/**
 * Holds a set of listener types and determines which listener types are allowed.
 * 
 */
public class ListenerFilter
{
	public enum ListenerType
	{
		/**
		 * Each bit index must be unique and lower than values().length, which is the size given to
		 * the BitSet.
		 */
		CLICK(0), FOCUS(1), KEY(2), LONG_CLICK(3), SEEK(4), ITEM_SELECT(5);

		private final int bit;

		private ListenerType(int bit)
		{
			this.bit = bit;
		}

		public static int bitOf(ListenerType listenerType)
		{
			return listenerType.bit;
		}
	}

	/** Mirror bit set of cleared listeners */
	public final BitSet bits;

	/** Creates a new instance of this type with no listener types set to be cleared */
	public ListenerFilter()
	{
		this.bits = new BitSet(ListenerType.values().length);
	}

	/** Sets listener types to be cleared */
	public ListenerFilter(ListenerFilter base, boolean requireNoOverride,
			ListenerType... listenerTypes)
	{
		// copy the set bits from the base into this instance
		this.bits = new BitSet(ListenerType.values().length);
		// The bits are copied from base, so changes here never alter base.
		this.bits.or(base.bits);

		// throw if a listener type to be set overrides an existing setting
		for (ListenerType listenerType : listenerTypes)
		{
			// When an override is found the exception is thrown mid-loop, after earlier types have
			// already been set. The new filter is not returned in that case.
			if (requireNoOverride
					&& this.bits.get(ListenerType.bitOf(listenerType)))
			{
				throw new IllegalArgumentException(
						"attempt to set listener type=[" + listenerType
								+ "] when it is already set");
			}

			this.bits.set(ListenerType.bitOf(listenerType));
		}
	}

	/** Creates an instance from this one with the specified listener types set to be cleared */
	public ListenerFilter withTypes(boolean requireNoOverride,
			ListenerType... listenerTypes)
	{
		return new ListenerFilter(this, requireNoOverride, listenerTypes);
	}

	/**
	 * Determines if a listener type is allowed.
	 * 
	 * @param listenerType
	 *            The listener type to check
	 * @param ifExisting
	 *            <code>true</code> if a listener of the listener type already exists, in which case it is always allowed
	 */
	public boolean allows(ListenerType listenerType, boolean ifExisting)
	{
		// A listener that already exists is always allowed, whatever bits are set. For example,
		// KEY set with ifExisting true still returns true.
		if (ifExisting)
		{
			return true;
		}

		// only allow the listener if the bit is not set
		return !this.bits.get(ListenerType.bitOf(listenerType));
	}
}
