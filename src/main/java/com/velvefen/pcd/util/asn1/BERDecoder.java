/*
 * Decodes BER-encoded ASN.1 from an InputStream into Java values, matching annotated classes,
 * lists and Java primitive types to the tag each element must carry. Decoding starts in
 * readObject. It reads the pending header with getTagOptional, derives an expected tag from the
 * declared type, and passes the work to readObjectContent, readChoice or the generic universal-tag
 * decoders. Structured types call readObject again for each field or element. Two pieces of state
 * are shared by all methods: currentTag holds a header read ahead but not yet consumed, and
 * currentContent is a stack of open content windows that bounds every read. Each element follows
 * the order getTagOptional, then isConstructed or getLength, then openContent, the reads, and
 * closeContent.
 */
package com.velvefen.pcd.util.asn1;

import com.velvefen.pcd.util.asn1.universaltags.UTF8String;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class BERDecoder {
	/**
	 * One open content window: the offset where its content starts, its announced length, and the
	 * enclosing window that closeContent restores.
	 */
	public static class BERContent {
		BERContent parent;
		long startOffset;
		int length;

		private BERContent() {
		}
	}

	private static final Logger LOG = Logger.getLogger(BERDecoder.class
			.getName());

	/**
	 * Innermost open window; null at top level, where reads are bounded only by the stream.
	 */
	private BERContent currentContent;
	private boolean currentConstructed;
	/**
	 * Bytes consumed from the stream so far, advanced by every read and skip; window checks
	 * compare it against startOffset plus length.
	 */
	private long currentOffset;
	/**
	 * Header read ahead but not yet opened; while non-null, getTagOptional returns it again
	 * instead of reading, and openContent or closeContent reset it.
	 */
	private ASN1TagValue currentTag;
	private int currentLength;
	private InputStream in;

	public BERDecoder(InputStream in) {
		this.in = in;
	}

	/**
	 * Creates the instance through its no-args constructor and fills each ASN.1 field, in the
	 * order allASN1Fields returns them, from one element inside the opened body. An optional field
	 * whose tag does not match reads as null, which leaves the field at its default value and the
	 * header pending for the next field.
	 */
	private static <T> T decodeBERSequence(BERDecoder decoder, Class<T> t)
			throws BERDecodingException {
		if (!decoder.isConstructed()) {
			throw new BERDecodingException(decoder, "SEQUENCE not constructed");
		}
		try {
			decoder.openContent();
			Constructor<T> constructor = t.getDeclaredConstructor();
			constructor.setAccessible(true);
			T result = constructor.newInstance();
			for (Field field : ASN1Object.allASN1Fields(t)) {
				Type type = field.getGenericType();
				boolean optional = field.getAnnotation(ASN1Optional.class) != null;
				ASN1TagValue tag = ASN1TagValue.fromElement(field);
				// A definer is built around the partly filled result, so it can only use fields
				// decoded before this one to pick the real type.
				if (type == Object.class) {
					ASN1DefinedBy definedBy = field
							.getAnnotation(ASN1DefinedBy.class);
					if (definedBy != null) {
						Constructor<? extends ASN1Definer> definedByConstructor;
						definedByConstructor = definedBy.value()
								.getDeclaredConstructor(t);
						definedByConstructor.setAccessible(true);
						ASN1Definer<T> definer = definedByConstructor
								.newInstance(result);
						Type actualType = definer.getFieldType(field);
						if (actualType != null) {
							type = actualType;
						}
					}
				}
				Object content = decoder.readObject(tag, optional, type);
				if (content != null) {
					field.set(result, content);
				}
			}
			return result;
		} catch (IllegalAccessException impossible) {
			throw new RuntimeException(impossible);
		} catch (InstantiationException impossible) {
			throw new RuntimeException(impossible);
		} catch (SecurityException impossible) {
			throw new RuntimeException(impossible);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		} finally {
			decoder.closeContent();
		}
	}

	/**
	 * Reads the current element's content directly as the value of the class's single field,
	 * without reading another header; the field's tag controls EXPLICIT unwrapping.
	 */
	private static <T> T decodeBERType(BERDecoder decoder, Class<T> t)
			throws BERDecodingException {
		if (LOG.isLoggable(Level.FINEST)) {
			LOG.finest("Decoding ASN.1 sequence as " + t.getName());
		}
		try {
			if (LOG.isLoggable(Level.FINEST)) {
				LOG.finest("looking for " + t.getName() + " default constructor");
			}
			Constructor<T> constructor;
			try {
				constructor = t.getDeclaredConstructor();
			} catch (NoSuchMethodException e) {
				throw new BERDecodingException(decoder, "Class " + t.getName()
						+ " must have a no-args constructor", e);
			}
			constructor.setAccessible(true);
			T result = constructor.newInstance();
			Field field = ASN1Object.getSingleField(result.getClass());
			Type type = field.getGenericType();
			ASN1TagValue tag = ASN1TagValue.fromElement(field);
			Object content = decoder.readObjectContent(tag, type);
			if (content != null) {
				field.set(result, content);
			}
			return result;
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (InstantiationException e) {
			throw new RuntimeException(e);
		} catch (SecurityException e) {
			throw new RuntimeException(e);
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Reads elements until the opened window is used up. A body of length 0 is at eof at once and
	 * yields an empty list.
	 */
	private static List<Object> decodeBERSequenceOf(BERDecoder decoder,
			Type elementType) throws BERDecodingException {
		List<Object> result = new ArrayList<Object>();
		if (!decoder.isConstructed()) {
			throw new BERDecodingException(decoder, "SEQUENCE not constructed");
		}
		decoder.openContent();
		while (!decoder.eof()) {
			result.add(decoder.readObject(null, false, elementType));
		}
		decoder.closeContent();
		return result;
	}

	/**
	 * The options of a choice are its nested classes, tried in the order getDeclaredClasses
	 * returns them.
	 */
	private Iterable<Class<?>> getAllOptions(Class<?> choiceClass) {
		Class<?>[] declaredClasses = choiceClass.getDeclaredClasses();
		return Arrays.asList(declaredClasses);
	}

	/**
	 * Maps a declared Java type to the tag its element must carry; Object and null yield null,
	 * which means any tag is accepted. Every Java integral type and char maps to INTEGER. For
	 * other classes, a tag annotation on the class wins, then the SEQUENCE or SET annotations,
	 * then a single-field type's field tag or, recursively, its field type; List maps to SEQUENCE,
	 * and anything else is an unchecked error.
	 */
	private static ASN1TagValue getExpectedTag(Type jclass) {
		if (jclass == Object.class || jclass == null) {
			return null;
		}
		if (jclass == int.class) {
			return ASN1TagValue.INTEGER;
		} else if (jclass == Integer.class) {
			return ASN1TagValue.INTEGER;
		} else if (jclass == Long.class) {
			return ASN1TagValue.INTEGER;
		} else if (jclass == long.class) {
			return ASN1TagValue.INTEGER;
		} else if (jclass == Short.class) {
			return ASN1TagValue.INTEGER;
		} else if (jclass == short.class) {
			return ASN1TagValue.INTEGER;
		} else if (jclass == Byte.class) {
			return ASN1TagValue.INTEGER;
		} else if (jclass == byte.class) {
			return ASN1TagValue.INTEGER;
		} else if (jclass == Character.class) {
			return ASN1TagValue.INTEGER;
		} else if (jclass == char.class) {
			return ASN1TagValue.INTEGER;
		} else if (jclass == BigInteger.class) {
			return ASN1TagValue.INTEGER;
		} else if (jclass == ASN1NULL.class) {
			return ASN1TagValue.NULL;
		} else if (jclass == ASN1Oid.class) {
			return ASN1TagValue.OBJECT_IDENTIFIER;
		} else if (jclass == byte[].class) {
			return ASN1TagValue.OCTET_STRING;
		} else if (jclass == ASN1BitString.class) {
			return ASN1TagValue.BIT_STRING;
		} else if (jclass == Boolean.class || jclass == boolean.class) {
			return ASN1TagValue.BOOLEAN;
		} else {
			Class<?> clazz = getRawClass(jclass);
			if (clazz != null) {
				ASN1TagValue tagValue = ASN1TagValue.fromElement(clazz);
				if (tagValue != null) {
					return tagValue;
				} else if (clazz.isAnnotationPresent(ASN1Sequence.class)) {
					return ASN1TagValue.SEQUENCE;
				} else if (clazz.isAnnotationPresent(ASN1Set.class)) {
					return ASN1TagValue.SET;
				} else if (clazz.isAnnotationPresent(ASN1Type.class)) {
					Field f = ASN1Object.getSingleField(clazz);
					tagValue = ASN1TagValue.fromElement(f);
					if (tagValue != null) {
						return tagValue;
					} else {
						return getExpectedTag(f.getGenericType());
					}
				} else if (List.class.isAssignableFrom(clazz)) {
					return ASN1TagValue.SEQUENCE;
				}
			}
			throw new RuntimeException(String.format(
					"Unsupported type: %s", jclass));
		}
	}

	/**
	 * Returns the class itself, or the raw type of a parameterized type, e.g. List for
	 * List<ASN1Oid>; other Type kinds yield null.
	 */
	private static Class<?> getRawClass(Type jclass) {
		Class<?> clazz = null;
		if (jclass instanceof Class<?>) {
			clazz = (Class<?>) jclass;
		} else if (jclass instanceof ParameterizedType) {
			clazz = (Class<?>) ((ParameterizedType) jclass).getRawType();
		}
		return clazz;
	}

	/**
	 * Content octets are a big-endian two's complement value, so a content of 0xFF gives -1 and
	 * 0x00 0xFF gives 255; only primitive encodings are read.
	 */
	private static BigInteger readBERAsBigInteger(BERDecoder decoder)
			throws BERDecodingException {
		if (decoder.isConstructed()) {
			throw new BERDecodingException(decoder,
					"Constructed octet strings are not supported");
		}
		int length = decoder.getLength();
		decoder.openContent();
		byte[] integerBytes = decoder.readByteArray(length);
		decoder.closeContent();
		return new BigInteger(integerBytes);
	}

	/**
	 * bitLength excludes the sign bit, so -2^31 through 2^31-1 pass with bitLength at most 31,
	 * while 2^31 has bitLength 32 and is rejected.
	 */
	private static int readBERAsInt(BERDecoder decoder) throws BERDecodingException {
		BigInteger bi = readBERAsBigInteger(decoder);
		if (bi.bitLength() >= 32) {
			throw new BERDecodingException(decoder,
					String.format(
							"Integer cannot be represented with 32 bits: %s",
							bi));
		}
		return bi.intValue();
	}

	/**
	 * Same rule at 64 bits: bitLength 63 or less covers the full long range.
	 */
	private static long readBERAsLong(BERDecoder decoder) throws BERDecodingException {
		BigInteger bi = readBERAsBigInteger(decoder);
		if (bi.bitLength() >= 64) {
			throw new BERDecodingException(decoder,
					String.format(
							"Long cannot be represented with 64 bits: %s", bi));
		}
		return bi.longValue();
	}

	/**
	 * The content must be exactly one octet; readByte yields 0 to 255, so any nonzero octet
	 * decodes as true and only 0x00 as false.
	 */
	private Boolean readBERAsBoolean(BERDecoder decoder) throws BERDecodingException {
		int size = decoder.getLength();
		if (size != 1) {
			throw new BERDecodingException(decoder,
					"a BOOLEAN element must have length 1, but this has length "
							+ size);
		}

		decoder.openContent();
		int v = decoder.readByte();
		decoder.closeContent();

		return v > 0 ? true : false;
	}

	/**
	 * Fills buffer from offset for howmany bytes, looping over partial reads, and fails before
	 * reading if the open window holds fewer unread bytes. The window test compares used bytes
	 * with length minus howmany: with length 10, 7 used and howmany 4, 7 > 6 reports truncation.
	 */
	private void readBytes(byte[] buffer, int offset, int howmany)
			throws BERDecodingException {

		int cnt;

		if (howmany < 0
				|| offset > buffer.length - howmany) {
			throw new ArrayIndexOutOfBoundsException();
		}

		if (currentContent != null) {
			// check that there is enough bytes left to fill the input array
			if (currentOffset - currentContent.startOffset > currentContent.length
					- howmany) {
				throw new BERDecodingException(this,
						"Truncated input");
			}
		}

		// InputStream.read may return fewer bytes than asked; each chunk advances currentOffset so
		// later window checks stay exact.
		while (howmany != 0) {
			try {
				cnt = in.read(buffer, offset, howmany);
				if (cnt < 0) {
					throw new BERDecodingException(this,
							"Truncated input");
				}
				offset += cnt;
				howmany -= cnt;
				currentOffset += cnt;
			} catch (IOException e) {
				throw rethrow(e);
			}
		}

	}

	/**
	 * The first buffer holds at most 8192 bytes and doubles, capped at howmany, once it is full,
	 * so an announced length larger than the input fails on truncation before a large array
	 * exists. Example: howmany 20000 fills buffers of 8192, then 16384, then 20000 bytes.
	 */
	private byte[] readByteArray(int howmany) throws BERDecodingException {
		if (howmany < 0) {
			throw new ArrayIndexOutOfBoundsException();
		}
		// grow the buffer as the bytes arrive rather than trusting the
		// announced length up front
		byte[] result = new byte[Math.min(howmany, 8192)];
		int filled = 0;
		while (filled < howmany) {
			if (filled == result.length) {
				result = Arrays.copyOf(result,
						(int) Math.min(howmany, 2L * result.length));
			}
			// Each pass asks for the rest of the current buffer; readBytes returns only when all
			// of it has arrived, otherwise it throws.
			int chunk = result.length - filled;
			readBytes(result, filled, chunk);
			filled += chunk;
		}
		return result;
	}

	/**
	 * Each option is read with acceptFailure set against the same pending header, and the first
	 * non-null result wins. If none matches, the result is null when acceptFailure is set and an
	 * exception otherwise.
	 */
	private Object readChoice(ASN1TagValue actualTag,
			Class<?> choiceClass, boolean acceptFailure) throws BERDecodingException {
		for (Class<?> optionClass : getAllOptions(choiceClass)) {
			// Ignore errors when looking for the choice: an option that does
			// not match is simply skipped, but one that has consumed the pending
			// header has failed for real
			try {
				Object result = readObject(null, true, optionClass);
				if (result != null) {
					return result;
				}
			} catch (Exception e) {
				if (currentTag != actualTag) {
					throw rethrow(e);
				}
			}
		}
		if (acceptFailure) {
			return null;
		}
		throw new BERDecodingException(this, "No context0 of choice "
				+ choiceClass + " matches the actualTag " + actualTag);
	}

	/**
	 * Decodes the body of an element whose header has already matched. An EXPLICIT tag wraps a
	 * complete inner element, so the outer body is opened and a fresh header is read for the
	 * declared type. Otherwise the type selects the decoder: Java primitive and library types
	 * first, then annotated classes, then List, whose element type comes from the first type
	 * argument, or Object when the list is raw.
	 */
	private Object readObjectContent(ASN1TagValue expectedTag, Type type)
			throws BERDecodingException {
		if (LOG.isLoggable(Level.FINEST)) {
			LOG.finest("Reading content, expected to conform to "
					+ type.toString());
		}
		Class<?> clazz = null;

		if (expectedTag != null && expectedTag.explicit) {
			if (this.isConstructed()) {
				this.openContent();
				Object value = readObject(null, false,
						type);
				this.closeContent();
				return value;
			} else {
				throw new BERDecodingException(this,
						"EXPLICIT tag not constructed");
			}
		}

		// Check native types
		if (type == int.class) {
			return readBERAsInt(this);
		} else if (type == Integer.class) {
			return readBERAsInt(this);
		} else if (type == Long.class || type == long.class) {
			return readBERAsLong(this);
		} else if (type == Short.class || type == short.class) {
			// The value is range-checked only at 32 bits before this narrowing cast, so for
			// example 300 read as a byte gives 44.
			return (short) readBERAsInt(this);
		} else if (type == Byte.class || type == byte.class) {
			return (byte) readBERAsInt(this);
		} else if (type == Character.class || type == char.class) {
			return (char) readBERAsInt(this);
		} else if (type == BigInteger.class) {
			return readBERAsBigInteger(this);
		} else if (type == ASN1NULL.class) {
			return ASN1NULL.readBER(this);
		} else if (type == ASN1Oid.class) {
			return ASN1Oid.readBER(this);
		} else if (type == byte[].class) {
			return ASN1OctetString.readBERAsByteArray(this);
		} else if (type == ASN1BitString.class) {
			return ASN1BitString.readBER(this);
		} else if (type == Boolean.class || type == boolean.class) {
			return readBERAsBoolean(this);
		}

		// Check sub-types
		if (type instanceof Class<?>) {
			clazz = (Class<?>) type;
		} else if (type instanceof ParameterizedType) {
			clazz = (Class<?>) ((ParameterizedType) type).getRawType();
		}

		if (clazz != null) {
			if (clazz.isAnnotationPresent(ASN1Sequence.class)
					|| clazz.isAnnotationPresent(ASN1Set.class)) {
				return decodeBERSequence(this, clazz);
			} else if (clazz.isAnnotationPresent(ASN1Type.class)) {
				return decodeBERType(this, clazz);
			} else if (List.class.isAssignableFrom(clazz)) {
				Type listArgType = Object.class;
				if (type instanceof ParameterizedType) {
					ParameterizedType pt = (ParameterizedType) type;
					Type[] actualTypeArguments = pt.getActualTypeArguments();
					if (actualTypeArguments != null
							&& actualTypeArguments.length != 0) {
						listArgType = actualTypeArguments[0];
					}
				}
				return decodeBERSequenceOf(this, listArgType);
			}
		}

		throw new RuntimeException(String.format(
				"Unsupported expectedType: %s", type));
	}

	/**
	 * A zero return from InputStream.skip is reported as truncation; a byteCount of 0 or less does
	 * nothing.
	 */
	private void skip(long byteCount) throws BERDecodingException {

		long cnt;

		while (byteCount > 0) {
			try {
				cnt = in.skip(byteCount);
				if (cnt == 0) {
					throw new BERDecodingException(this,
						String.format("Truncated input while trying to skip %d "
							+ "bytes", byteCount));
				}
				byteCount -= cnt;
				currentOffset += cnt;
			} catch (IOException e) {
				throw rethrow(e);
			}
		}
	}

	/**
	 * Skips to the end of the window at startOffset plus length, restores the parent window, and
	 * clears the pending tag so the next read takes a new header. Each call must pair with an
	 * earlier openContent.
	 */
	public void closeContent() throws BERDecodingException {
		if (currentContent == null) {
			throw new IllegalStateException(
					"DERDecoder.closeContent called at top-level");
		}
		long total = currentContent.startOffset + currentContent.length;
		skip(total - currentOffset);
		currentContent = currentContent.parent;
		currentTag = null;
	}

	/**
	 * At top level this never reports the end; there, getTagOptional returning null marks the end
	 * of the stream.
	 */
	public boolean eof() {
		if (currentContent == null) {
			return false;
		}
		long total = currentContent.startOffset + currentContent.length;
		long remaining = total - currentOffset;
		return remaining <= 0;
	}

	public long getCurrentOffset() {
		return currentOffset;
	}

	/**
	 * Length of the pending element; valid only between getTagOptional and openContent.
	 */
	public int getLength() {
		if (currentTag == null) {
			throw new IllegalStateException(
					"DERDecoder.getLength called before getTag");
		}
		return currentLength;
	}

	/**
	 * Reads the identifier and length octets of the next element, or returns the pending header
	 * unchanged. Returns null when the open window, or the stream at top level, has no bytes left.
	 * Bits 7 to 6 give the class, bit 5 the constructed flag and the low five bits the tag number.
	 */
	public ASN1TagValue getTagOptional() throws BERDecodingException {
		if (currentTag != null) {
			return currentTag;
		}
		int b = readByteOptional();
		if (b < 0) {
			return null;
		}

		ASN1Class asn1Class;
		switch (b & 0xc0) {
		case 0x00:
			asn1Class = ASN1Class.UNIVERSAL;
			break;
		case 0x40:
			asn1Class = ASN1Class.APPLICATION;
			break;
		case 0x80:
			asn1Class = ASN1Class.CONTEXT;
			break;
		case 0xc0:
		default:
			asn1Class = ASN1Class.PRIVATE;
			break;
		}

		currentConstructed = (b & 0x20) != 0;

		int tagNumber = b & 31;
		// A tag number of 31 announces the high-tag form: base-128 digits follow, with the high
		// bit set on every digit except the last, so 0x1F 0x81 0x00 gives 128.
		if (tagNumber == 31) {
			tagNumber = 0;
			do {
				// Checked before each 7-bit shift so that the tag number stays within a signed
				// int.
				if ((tagNumber & 0x7f000000) != 0) {
					throw new BERDecodingException(this,
							"Tag number overflows a 32-bit signed int");
				}
				b = readByte();
				tagNumber = (tagNumber << 7) | (b & 0x7f);
			} while ((b & 0x80) != 0);
		}

		currentTag = new ASN1TagValue(asn1Class, tagNumber, false);

		b = readByte();
		int length;
		// In short form the octet is the length itself, e.g. 0x05 gives 5; in long form the low
		// seven bits count the big-endian length octets that follow, e.g. 0x82 0x01 0x00 gives
		// 256.
		if ((b & 0x80) == 0) {
			length = b;
		} else {
			int lengthOctetsCount = b & 0x7f;
			length = 0;
			while (lengthOctetsCount != 0) {
				// Checked before each 8-bit shift so that the length stays a non-negative int.
				if ((length & 0x7f800000) != 0) {
					throw new BERDecodingException(this,
							"Length overflows a 32-bit signed int");
				}
				lengthOctetsCount--;
				b = readByte();
				length = (length << 8) | b;
			}
		}
		currentLength = length;
		// Rejects a header whose body would end past the enclosing window, using the same
		// rearranged comparison as readBytes.
		if (currentContent != null) {
			// check that length does not overflow the current content
			if (currentOffset - currentContent.startOffset > currentContent.length
					- currentLength) {
				throw new BERDecodingException(this,
						String.format("At offset %d, length %d overflows "
								+ "current content (start offset=%d, length=%d)", 
								this.currentOffset, this.currentLength, 
								this.currentContent.startOffset, this.currentContent.length));
			}
		}
		return currentTag;
	}

	public boolean isConstructed() {
		if (currentTag == null) {
			throw new IllegalStateException(
					"DERDecoder.isConstructed called before getTag");
		}
		return currentConstructed;
	}

	/**
	 * Pushes a window that starts at the current offset, right after the header, and spans
	 * currentLength bytes. It also clears the pending tag so that reads inside the window see body
	 * bytes.
	 */
	public void openContent() {
		if (currentTag == null) {
			throw new IllegalStateException(
					"DERDecoder.openContent called before getTag");
		}
		BERContent c = new BERContent();
		c.parent = currentContent;
		c.startOffset = currentOffset;
		c.length = currentLength;
		currentContent = c;
		currentTag = null;
	}

	public int readByte() throws BERDecodingException {
		int b = readByteOptional();
		if (b < 0) {
			throw new BERDecodingException(this,
					"Truncated input");
		}
		return b;
	}

	/**
	 * Returns -1 once the open window is used up, which lets getTagOptional detect the end of a
	 * constructed body. End of stream inside a window is an error, while at top level it returns
	 * -1.
	 */
	public int readByteOptional() throws BERDecodingException {

		int b;

		if ((currentContent != null)
				&& this.currentOffset - currentContent.startOffset
						>= currentContent.length) {
			return -1;
		}

		try {
			b = this.in.read();
			if (b < 0 && (this.currentContent != null)) {
				// End reached within the current parser context
				throw new BERDecodingException(this,
					"Truncated input");
			}
			currentOffset++;
		} catch (IOException e) {
			throw rethrow(e);
		}

		return b;
	}

	/**
	 * Top-level entry point: the next element must carry the tag derived from t, and the cast
	 * checks the result's type.
	 */
	public <T> T readObject(Class<T> t) throws BERDecodingException {
		// Decoding errors other than BERDecodingException are thrown undeclared through rethrow.
		return t.cast(readObject(null, false, t));
	}

	/**
	 * A choice type goes to readChoice; for other types the expected tag comes from the type. With
	 * no expected tag, the element is decoded by its actual tag: known universal tags become their
	 * default Java form, other universal tags with content become raw bytes, and other classes
	 * become an ASN1TaggedObject. A null actualTag at the end of a window never equals an expected
	 * tag, so a trailing optional field reads as null.
	 */
	private Object readObject(ASN1TagValue expectedTag,
			boolean acceptFailure, Type expectedType) {
		try {
			ASN1TagValue actualTag = getTagOptional();
			if (expectedTag == null && expectedType != null) {
				Class<?> clazz = getRawClass(expectedType);
				if (clazz != null) {
					// This is a choice field, seek the correct context
					if (clazz.isAnnotationPresent(ASN1Choice.class)) {
						return readChoice(actualTag, clazz, acceptFailure);
					}
				}
				expectedTag = getExpectedTag(expectedType);
			}
			if (expectedTag == null && actualTag != null) {
				if (actualTag.getASN1Class() == ASN1Class.UNIVERSAL) {
					if (actualTag.equals(ASN1TagValue.INTEGER)) {
						return readBERAsBigInteger(this);
					} else if (actualTag.equals(ASN1TagValue.NULL)) {
						return ASN1NULL.readBER(this);
					} else if (actualTag.equals(ASN1TagValue.OCTET_STRING)) {
						return ASN1OctetString.readBERAsByteArray(this);
					} else if (actualTag.equals(ASN1TagValue.BIT_STRING)) {
						return ASN1BitString.readBER(this);
					} else if (actualTag.equals(ASN1TagValue.OBJECT_IDENTIFIER)) {
						return ASN1Oid.readBER(this);
					} else if (actualTag.equals(ASN1TagValue.SEQUENCE)
							|| actualTag.equals(ASN1TagValue.SET)) {
						return decodeBERSequenceOf(this, Object.class);
					} else if (actualTag.equals(ASN1TagValue.UTF8_STRING)) {
						return new UTF8String(ASN1OctetString.readBERAsByteArray(this));
					} else if (actualTag.equals(ASN1TagValue.BOOLEAN)) {
						return readBERAsBoolean(this);
					} else {
						// An unrecognized universal tag is kept as its raw content bytes; an empty
						// one cannot be represented and is rejected.
						if (currentLength > 0) {
							openContent();
							byte[] rawValue = readByteArray(currentLength);
							closeContent();
							return rawValue;
						}
						throw new BERDecodingException(this,
								"Unsupported universal tag: " + actualTag);
					}
				} else {
					if (isConstructed()) {
						List<Object> components = decodeBERSequenceOf(this,
								Object.class);
						return new ASN1TaggedObject(actualTag, components);
					} else {
						byte[] rawContent = ASN1OctetString.readBERAsByteArray(this);
						return new ASN1TaggedObject(actualTag, rawContent);
					}
				}
			} else if (expectedTag != null && expectedTag.equals(actualTag)) {
				return readObjectContent(expectedTag, expectedType);
			} else if (acceptFailure) {
				return null;
			}
			throw new BERDecodingException(this,
					"Expected tag " + expectedTag + ", found " + actualTag
							+ " while processing type " + expectedType.toString());
		} catch (Throwable thrown) {
			// Every throwable, including the checked BERDecodingException, passes through rethrow
			// unchanged even though this method declares none.
			throw rethrow(thrown);
		}
	}

	/**
	 * Reads buffer.length bytes, bounded by the open window.
	 */
	public void readBytes(byte[] buffer) throws BERDecodingException {
		readBytes(buffer, 0, buffer.length);
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(
			Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original exception propagates as it is; the
		// return type lets callers write throw rethrow(e).
		throw (T) thrown;
	}
}
