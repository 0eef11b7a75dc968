package com.tordaro.shipmerchant.common.utils;

/**
 * BASE64 encoding and decoding.
 */
public final class Base64Codec {
	/** size of the char to value table, covers 7 bit ASCII */
	public static final int ASCII_LIMIT = 128;

	/** number of distinct base64 chars */
	public static final int TABLE_SIZE = 64;

	/** 24 bits in a group of 3 encoded bytes */
	public static final int BITS_PER_GROUP = 24;
	/** number of bits in a byte */
	public static final int BITS_PER_BYTE = 8;
	/** number of bits in two bytes */
	public static final int BITS_PER_TWO_BYTES = 16;
	/** number of chars in an encoded group */
	public static final int GROUP_SIZE = 4;

	/** mask on the sign bit of a byte */
	public static final int HIGH_BIT_MASK = -128;

	public static final char PAD_CHAR = '=';

	public static final boolean BREAK_LINES = false;


    /**
     * Translates input chars to 6 bit values, -1 for invalid chars.
     *
     */
    public static final byte[] decodeTable = new byte[ASCII_LIMIT];

    /**
     * Translates 6 bit values to base64 chars.
     *
     */
    public static final char[] encodeTable = new char[TABLE_SIZE];
	static {
		int i;
		int j;
		// preload with -1 to indicate invalid chars.
		for (i = 0; i < ASCII_LIMIT; i++){
			// -1 marks chars outside the alphabet, including '=' and whitespace.
			decodeTable[i] = -1;
		}
		// fill in mappings for valid chars
		for (i = 'Z'; i >= 'A'; i--) {
			decodeTable[i] = (byte) (i - 'A');
		}
		for (i = 'z'; i >= 'a'; i--) {
			// Lower case maps to 26–51, e.g. 'a' gives 0 + 25 + 1 = 26.
			decodeTable[i] = (byte) (i - 'a' + ('Z' - 'A') + 1);
		}
		for (i = '9'; i >= '0'; i--) {
			// Digits map to 52–61, e.g. '0' gives 0 + 25 + 25 + 2 = 52.
			decodeTable[i] = (byte) (i - '0' + ('Z' - 'A') + ('z' - 'a') + 2);
		}
		decodeTable['+'] = 62;
		decodeTable['/'] = 63;

		for (i = 0; i <= 25; i++){
			encodeTable[i] = (char) ('A' + i);
		}
		for (i = 26, j = 0; i <= 51; i++, j++){
			encodeTable[i] = (char) ('a' + j);
		}
		for (i = 52, j = 0; i <= 61; i++, j++){
			encodeTable[i] = (char) ('0' + j);
		}
		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}

	/**
	 * decode Base64 data into octets
	 *
	 *
	 * @return Array containing decoded data, null if the data is not valid
	 */
	public static byte[] decode(String base64Data) {
		// null data yields null
		if (base64Data == null){
			return null;
		}
		// This works on a copy, because stripWhitespace rewrites the array in place.
		char[] encodedData = base64Data.toCharArray();

		// discard whitespace
		int encodedSize = stripWhitespace(encodedData);

		// must be multiple of 4.
		if (encodedSize % GROUP_SIZE != 0) {
			// Length is checked after whitespace is dropped, so "QQ ==" is accepted.
			return null;
		}

		// how many groups are there?
		int numberQuadruple = encodedSize / GROUP_SIZE;

		if (numberQuadruple == 0){
			// Empty or whitespace-only input gives an empty array, not null.
			return new byte[0];
		}
		// room for complete groups, shrunk later if the last group is padded.
		byte decodedData[] = new byte[numberQuadruple * 3];

		int encodedIndex = 0;
		int dataIndex = 0;
		int group = 0;

		// first process all groups but the last one.
		for (; group < numberQuadruple - 1; group++) {
			char z1, z2, z3, z4;

			z1 = encodedData[encodedIndex++];
			// '=' fails this test, so padding in any group but the last yields null.
			if (!isBase64Char(z1))
                return null;
			z2 = encodedData[encodedIndex++];
			if (!isBase64Char(z2))
            {
                return null;
            }
            z3 = encodedData[encodedIndex++];
			if (!isBase64Char(z3))
            {
                return null;
            }
            z4 = encodedData[encodedIndex++];
			if (!isBase64Char(z4)) {
                return null;
            }
            byte b1 = decodeTable[z1];
			byte b2 = decodeTable[z2];
			byte b3 = decodeTable[z3];
			byte b4 = decodeTable[z4];

			// Table values are 0–63, so >> brings in no sign bits. The byte cast drops the bits
			// shifted above bit 7.
			decodedData[dataIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
			decodedData[dataIndex++] =
					(byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
			decodedData[dataIndex++] = (byte) ((b3 << 6) | b4);
		}

		// process final quad with ==, = or nothing at the end.
		char z1, z2, z3, z4;
		z1 = encodedData[encodedIndex++];
		if (!isBase64Char(z1))
            return null;
        z2 = encodedData[encodedIndex++];
		if (!isBase64Char(z2))
            return null;
        byte b1 = decodeTable[z1];
		byte b2 = decodeTable[z2];

		z3 = encodedData[encodedIndex++];
		z4 = encodedData[encodedIndex++];

		// complete QUAD present
		if (isBase64Char(z3) && isBase64Char(z4)){
			byte b3 = decodeTable[z3];
			byte b4 = decodeTable[z4];

			// byte=0=AAAA AA          byte=1=AA bbbb bb
			decodedData[dataIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
			// byte=1=          bbbb       byte=2=cc cccc
			decodedData[dataIndex++] = (byte) (((b2 & 0xf) << 4) |
					((b3 >> 2) & 0xf));
			// byte=2=cc cccc dddddd
			decodedData[dataIndex] = (byte) ((b3 << 6) | b4);

			return decodedData;
		}
		// Here we check for 2 pad char =, e.g. QQ==
		if (isPadChar(z3) && isPadChar(z4)) {
			// low 4 bits of this byte should be 0.
			if ((b2 & 0xf) != 0){
                // discard group
                return null;
			}
            // After the loop, group equals numberQuadruple - 1, so this keeps the full groups plus
            // one byte.
            byte[] bytes = new byte[group * 3 + 1];
			System.arraycopy(decodedData, 0, bytes, 0,
					group * 3);
			decodedData = bytes;
			// E.g. "QQ==": Q is 16, so (16 << 2) | (16 >> 4) = 65.
			decodedData[dataIndex] = (byte) ((b1 << 2) | (b2 >> 4));
			return decodedData;
		}
		// Here we check for one pad char =, e.g. QR=
		if (isBase64Char(z3) && isPadChar(z4)) {
			// low 2 bits of this byte should be 0.
			byte b3 = decodeTable[z3];
			if ((b3 & 3) != 0){
                // discard group
                return null;
			}
            byte[] bytes = new byte[group * 3 + 2];
			System.arraycopy(decodedData, 0, bytes, 0,
					group * 3);
			decodedData = bytes;
			// byte=0=AA AAAA AA          byte=1=AA bbbb bb
			decodedData[dataIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
			// byte=1=          bbbb       byte=2=cc cccc
			decodedData[dataIndex] = (byte) (((b2 & 0xf) << 4) |
					((b3 >> 2) & 0xf));

			return decodedData;
		}
		// something was not correct
		return null;
	}

	/**
	 * encode to Base64
	 *
	 * @param binaryData array of bytes to be encoded
	 *
	 * @return String containing encoded data
	 */
	public static String encode(byte[] binaryData) {
		// null data yields null.
		if (binaryData == null){
			return null;
		}

		// Counting bits lets the length split into full 24-bit groups and a leftover of 0, 8 or
		// 16.
		int binaryBitCount = binaryData.length * BITS_PER_BYTE;

		// empty binary encodes to empty char array
		if (binaryBitCount == 0){
			return "";
		}
		// how many bits are left over
		int leftOver = binaryBitCount % BITS_PER_GROUP;
		// how many complete bit Groups
		int fullTriples = (binaryBitCount) / BITS_PER_GROUP;
		// E.g. 4 bytes are 32 bits: one full triple with 8 bits left over, so 8 chars.
		int charCount = (fullTriples) * GROUP_SIZE;
		if (leftOver != 0){
            // last partial group still needs 4 chars.
            charCount += GROUP_SIZE;
		}
		char[] base64Data = new char[charCount];
		int dataIndex = 0;
		int encodedIndex = 0;

		// first do the whole triples.
		for (int j = 0; j < fullTriples; j++) {
			byte b1 = binaryData[dataIndex++];
			byte b2 = binaryData[dataIndex++];
			byte b3 = binaryData[dataIndex++];

			byte lowNibble = (byte) (b2 & 0xf);
			byte lowTwoBits = (byte) (b1 & 3);

			// shift right without sign extension
			byte s1 = (byte) ((b1 & HIGH_BIT_MASK) == 0 ? b1 >> 2 : (b1 >> 2) ^ 0xc0);
			// For a negative byte, >> copies the sign into the top bits and the XOR clears them.
			// E.g. 0x80: 0xE0 ^ 0xC0 = 0x20, i.e. 32.
			byte s2 = (byte) ((b2 & HIGH_BIT_MASK) == 0 ? b2 >> 4 : (b2 >> 4) ^ 0xf0);
			byte s3 = (byte) ((b3 & HIGH_BIT_MASK) == 0 ? b3 >> 6 : (b3 >> 6) ^ 0xfc);

			base64Data[encodedIndex++] = encodeTable[s1];
			// s2 is 0–15 and lowTwoBits << 4 is 0–48, so the index stays within 0–63.
			base64Data[encodedIndex++] = encodeTable[s2 | (lowTwoBits << 4)];
			base64Data[encodedIndex++] = encodeTable[(lowNibble << 2) | s3];
			// Masking with 0x3f takes the low six bits directly, so no sign handling is needed.
			base64Data[encodedIndex++] = encodeTable[b3 & 0x3f];
		}

		// deal with partial triples, if any
		if (leftOver == BITS_PER_BYTE) {
			byte b1 = binaryData[dataIndex];
			byte lowTwoBits = (byte) (b1 & 3);
			byte s1 = (byte) ((b1 & HIGH_BIT_MASK) == 0 ? b1 >> 2 : (b1 >> 2) ^ 0xc0);

			base64Data[encodedIndex++] = encodeTable[s1];
			// A lone byte fills 8 of 12 bits, and the 4 missing low bits are zero.
			base64Data[encodedIndex++] = encodeTable[lowTwoBits << 4];
			// last 2 chars are ==
			base64Data[encodedIndex++] = PAD_CHAR;
			base64Data[encodedIndex] = PAD_CHAR;
		} else if (leftOver == BITS_PER_TWO_BYTES) {
			byte b1 = binaryData[dataIndex++];
			byte b2 = binaryData[dataIndex];
			byte lowNibble = (byte) (b2 & 0xf);
			byte lowTwoBits = (byte) (b1 & 3);
			byte s1 = (byte) ((b1 & HIGH_BIT_MASK) == 0 ? b1 >> 2 : (b1 >> 2) ^ 0xc0);
			byte s2 = (byte) ((b2 & HIGH_BIT_MASK) == 0 ? b2 >> 4 : (b2 >> 4) ^ 0xf0);

			base64Data[encodedIndex++] = encodeTable[s1];
			base64Data[encodedIndex++] = encodeTable[s2 | (lowTwoBits << 4)];
			base64Data[encodedIndex++] = encodeTable[lowNibble << 2];
			// last char is =
			base64Data[encodedIndex] = PAD_CHAR;
		}

		return new String(base64Data);
	}

	/**
	 * is this char a Base64 character?
	 *
	 * @param c char to check
     * @return true if the char is a Base64 char acceptable to decode
	 */
	public static boolean isBase64Char(char c) {
		// The range test must come first, because decodeTable has only 128 entries.
		return c < ASCII_LIMIT && decodeTable[c] != -1;
	}

	/**
	 * is this char a Base64 pad char?
	 *
	 * @param c char to check
     * @return true if the char is a Base64 Pad char
	 */
	public static boolean isPadChar(char c) {
		return c == PAD_CHAR;
	}

	/**
     * is this char whitespace?
     *
     * @param c char to check
     * @return true if whitespace, which the Base64 decoder discards
     */
    public static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    /**
     * remove whitespace from the input array, shuffling the remaining chars
     * down within the same array.
     *
     * @param c array of chars possibly containing whitespace.
     *
     * @return number of chars left at the start of the array.
     */
    public static int stripWhitespace(char[] c) {
        if (c == null)
        {
            return 0;
        }
        int len = c.length;
        int iRead;
        int iWrite;

        // iWrite never passes iRead, so no unread char is overwritten. Chars past iWrite keep
        // their old values.
        for (iRead = iWrite = 0; iRead < len; iRead++) {
            if (!isWhitespace(c[iRead]))
                c[iWrite++] = c[iRead];
        }
        return iWrite;
    }
}
