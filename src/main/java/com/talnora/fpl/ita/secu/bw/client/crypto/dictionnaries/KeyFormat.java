package com.talnora.fpl.ita.secu.bw.client.crypto.dictionnaries;

/**
 * Enumeration of the format in which keys can be exported. 
 *
 */
public enum KeyFormat {

	/**
	 * TLV crypto key format. No longer supported.
	 */
	@Deprecated
	TLV_CRYPTOKEY((byte)5),
	
	/**
	 * Protobuf crypto key format.
	 */
	PROTOBUF_CRYPTOKEY((byte)8),
	
	/**
	 * Key format for PEM public keys.
	 */
	PEM_PUBLIC_KEY((byte)9)
	;
	private byte formatId;
	
	private KeyFormat(byte id){
		formatId = id;
	}
	
	/**
	 * Gets the ID associated with the KeyFormat instance.
	 * @return Key format Id
	 */
	public final byte getId(){
		return formatId;
	}
	
	/**
	 * Gets the name associated with the KeyFormat instance.
	 * @return Key format name
	 */
	public final String getName(){
		return this.toString();
	}
}
