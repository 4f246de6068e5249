package com.talnora.fpl.ita.secu.bw.client.crypto.dictionnaries;

	/**
	* Enumeration of possible key usages.
	*/
	public enum KeyUsage {
		/**
		 * Key used for data encryption.
		 */
		ENCRYPTION((byte)0x01),
		/**
		 * Key used for signatures.
		 */
		SIGNATURE((byte)0x02),
		/**
		 * Key used for key derivation.
		 */
		KEY_DERIVATION((byte)0x04),
		/**
		 * Key used for key encryption.
		 */
		KEY_ENCRYPTION((byte)0x40),
		;
		
		private byte usageId;
		
		private KeyUsage(byte id){
			usageId = id;
		}
		
		/**
		 * Extracts the KeyUsage from a feature mask, checking usages in declaration order.
		 * Returns null when no usage bit is set in the mask.
		 * @param mask Key usage mask from the implied cryptokey
		 * @return key usage
		 */
		public static KeyUsage fromMask(long mask){
			if((ENCRYPTION.getId() & mask) != 0){
				return ENCRYPTION;
			}else if((SIGNATURE.getId() & mask) != 0){
				return SIGNATURE;
			} else if ((KEY_DERIVATION.getId() & mask) != 0){
				return KEY_DERIVATION;
			} else if ((KeyUsage.KEY_ENCRYPTION.getId() & mask) != 0){
				return KeyUsage.KEY_ENCRYPTION;
			}
			return null;
		}

		/**
		 * Packs a key usage inside a long mask.
		 * @param usage to encode as a long mask
		 * @return the encoded usage as a long
		 */
		public static long getMask(KeyUsage usage){
			long mask = 0;
			mask |= usage.getId();
			return mask;
		}
		
		/**
		 * Gets the ID associated with the KeyUsage instance.
		 * @return Id of the usage
		 */
		public final byte getId(){
			return usageId;
		}
		
		/**
		 * Gets the name associated with the KeyUsage instance.
		 * @return Name of the usage
		 */
		public final String getName(){
			return this.toString();
		}
	}
