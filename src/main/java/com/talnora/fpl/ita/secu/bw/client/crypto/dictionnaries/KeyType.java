package com.talnora.fpl.ita.secu.bw.client.crypto.dictionnaries;

/**
* Enumeration of key types.
*/
public enum KeyType {
		
	/**
	 * Symmetric keys.
	 */
	SECRET((byte)1),

	/**
	 * Public key used in asymmetric cryptography.
	 */
	PUBLIC((byte)2),
	
	/**
	 * Private key used in asymmetric cryptography.
	 */
	PRIVATE((byte)4);
	
	private byte typeId;
	
	private KeyType(byte id){
		typeId = id;
	}
	
	/**
	 * Gets the ID associated with the KeyType instance.
	 * @return Type of the key id.
	 */
	public final byte getId(){
		return typeId;
	}
	
	/**
	 * Gets the name associated with the KeyType instance.
	 * @return Name of the key type.
	 */
	public final String getName(){
		return this.toString();
	}

	/**
	 * Gets the corresponding type of key according to the key id.
	 * @param id ID of the key type.
	 * @return Type of the key type, or null if no type has this id.
	 */
	public static KeyType getTypeFromID(byte id) {
		for(KeyType type: values()){
			if(type.getId() == id){
				return type;
			}
		}
		return null;
	}
}
