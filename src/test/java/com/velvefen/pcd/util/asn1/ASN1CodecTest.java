/*
 * Tests the annotation-driven ASN.1 codec. Classes extending ASN1Encodable describe SEQUENCE and
 * CHOICE structures with tag, optional, explicit and defined-by annotations. They are DER-encoded
 * through toByteArray or toHexString and read back by BERDecoder.readObject for a target class.
 * The tests cover a full round trip checked against exact byte fragments, minimal DER integers and
 * bit strings, untyped decoding into generic lists and tagged objects, errors on malformed input,
 * and primitive field types. They also cover an absent optional CHOICE, printing of a Set field,
 * and a field whose type is chosen during decoding from an earlier field.
 */
package com.velvefen.pcd.util.asn1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velvefen.pcd.util.asn1.universaltags.UTF8String;
import com.welvara.digitalkey.securestorage.utils.HexStringConverter;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ASN1CodecTest {

    @ASN1Sequence
    static class Inner extends ASN1Encodable {
        Integer number;
        @ASN1Optional
        @ASN1Tag(1)
        byte[] extra;
    }

    @ASN1Choice
    static class Pick extends ASN1Encodable {
        @ASN1Type
        @ASN1Tag(5)
        static class ByNumber extends Pick {
            Integer value;
        }

        @ASN1Type
        @ASN1Tag(6)
        static class ByName extends Pick {
            UTF8String value;
        }
    }

    @ASN1Sequence
    @ASN1Tag(value = 3, _class = ASN1Class.APPLICATION)
    static class Message extends ASN1Encodable {
        ASN1Oid id;
        @ASN1Tag(0)
        @ASN1Explicit
        Inner inner;
        Boolean flag;
        UTF8String name;
        /**
         * The round trip never sets this field, so the optional [2] element is left out and
         * decodes as null.
         */
        @ASN1Optional
        @ASN1Tag(2)
        Long absent;
        List<Integer> numbers;
        Pick pick;
        /**
         * A 200-byte blob under tag 200 tests a multi-byte tag number and a long-form length in
         * one element.
         */
        @ASN1Tag(200)
        byte[] blob;
    }

    private static <T> T decode(byte[] der, Class<T> type) throws BERDecodingException {
        // Each call decodes with a new decoder over the whole array.
        return new BERDecoder(new ByteArrayInputStream(der)).readObject(type);
    }

    private static byte[] hex(String s) {
        return HexStringConverter.stringToHex(s);
    }

    @Test
    public void taggedSequenceRoundTripsThroughDerAndBer() throws Exception {
        Message m = new Message();
        m.id = new ASN1Oid("1.2.840.113549");
        m.inner = new Inner();
        m.inner.number = 300;
        m.flag = true;
        m.name = new UTF8String("clé");
        m.numbers = Arrays.asList(1, -1, 128);
        Pick.ByName pick = new Pick.ByName();
        pick.value = new UTF8String("x");
        m.pick = pick;
        m.blob = new byte[200];

        byte[] der = m.toByteArray();
        // [APPLICATION 3] constructed, long-form length; OID; explicit [0] around the SEQUENCE.
        assertTrue(m.toHexString().startsWith("6381"));
        // Trace of this fragment: 06 06 plus six OID bytes, then A0 06, the explicit [0] wrapper.
        // Inside it is 30 04, the Inner SEQUENCE, which holds 02 02 01 2C, the INTEGER 300
        // (0x012C). A null extra adds nothing, so the lengths come out as 4 and 6.
        assertTrue(m.toHexString().contains("06062A864886F70D" + "A006" + "3004" + "0202012C"));
        // tag number 200 takes the high-tag form, length 200 the long form
        assertTrue(m.toHexString().contains("9F814881C8"));

        Message back = decode(der, Message.class);
        // Compares the whole decoded tree with the original through ASN1Encodable equality, before
        // the field-by-field checks below.
        assertEquals(m, back);
        assertEquals("1.2.840.113549", back.id.toString());
        assertEquals(300, (int) back.inner.number);
        assertNull(back.inner.extra);
        assertNull(back.absent);
        assertEquals(Boolean.TRUE, back.flag);
        assertEquals("clé", back.name.toString());
        assertEquals(Arrays.asList(1, -1, 128), back.numbers);
        assertEquals("x", ((Pick.ByName) back.pick).value.toString());
        assertArrayEquals(m.blob, back.blob);
        assertEquals(new ASN1TagValue(ASN1Class.APPLICATION, 3, false), back.getTagValue());
    }

    @Test
    public void derIntegersUseMinimalTwosComplement() {
        // 128 needs a leading 00 so its high bit does not read as negative, giving two content
        // bytes. -128 fits in the single byte 80, and zero still takes one byte, 00.
        assertEquals("02020080", ASN1Utils.toHexString(DEREncoder.getDEREncoded(128)));
        assertEquals("020180", ASN1Utils.toHexString(DEREncoder.getDEREncoded(-128)));
        assertEquals("020100", ASN1Utils.toHexString(DEREncoder.getDEREncoded(BigInteger.ZERO)));
        assertEquals("0500", ASN1Utils.toHexString(DEREncoder.getDEREncoded(ASN1Object.NULL)));
        // 10 bits stored in two bytes leave 6 unused bits. The first content byte carries that
        // count (06), followed by 01 02, for a length of 3.
        assertEquals("0303060102", ASN1Utils.toHexString(
                DEREncoder.getDEREncoded(new ASN1BitString(10, new byte[]{1, 2}))));
    }

    @Test
    public void untypedDecodingFollowsTheTags() throws Exception {
        // SEQUENCE { INTEGER 5, OCTET STRING AA, BOOLEAN FALSE, [1] { NULL }, [APPLICATION 2] 0102 }
        byte[] der = hex("3011 020105 0401AA 010100 A1020500 42020102");
        // Decoding to Object.class builds a generic tree. SEQUENCE becomes a List, INTEGER a
        // BigInteger, OCTET STRING a byte array and BOOLEAN a Boolean, while non-universal tags
        // become ASN1TaggedObject.
        List<?> items = (List<?>) decode(der, Object.class);
        assertEquals(BigInteger.valueOf(5), items.get(0));
        assertArrayEquals(new byte[]{(byte) 0xAA}, (byte[]) items.get(1));
        assertEquals(Boolean.FALSE, items.get(2));
        ASN1TaggedObject tagged = (ASN1TaggedObject) items.get(3);
        assertEquals(new ASN1TagValue(ASN1Class.CONTEXT, 1, false), tagged.getTag());
        assertEquals(new ASN1TagValue(ASN1Class.APPLICATION, 2, false), ((ASN1TaggedObject) items.get(4)).getTag());
        // re-encoding the generic tree gives the same bytes back
        assertArrayEquals(der, DEREncoder.getDEREncoded(items));
        // SEQUENCE { PrintableString "AB", INTEGER 5 }: an unlisted universal tag gives its content octets
        List<?> other = (List<?>) decode(hex("3007 13024142 020105"), Object.class);
        // PrintableString (tag 13) has no mapped type, so its raw content bytes 41 42 are
        // returned.
        assertArrayEquals("AB".getBytes(), (byte[]) other.get(0));
        assertEquals(BigInteger.valueOf(5), other.get(1));
    }

    @Test
    public void badInputRaisesBERDecodingException() {
        // Each of these four inputs must fail with a message that gives the offset where decoding
        // stopped.
        String[] bad = {
                "3005020105",   // truncated: content shorter than its length
                "3003020205",   // inner length overflows the enclosing SEQUENCE
                "30060101FF0202", // second component truncated inside the sequence
                "04",           // header without a length
        };
        for (String input : bad) {
            try {
                decode(hex(input), Inner.class);
                fail("accepted " + input);
            } catch (BERDecodingException expected) {
                assertTrue(expected.getMessage().contains("offset"));
            }
        }
        try {
            decode(hex("3003040101"), Inner.class); // OCTET STRING where INTEGER is required
            fail();
        } catch (BERDecodingException expected) {
            // A type mismatch is reported differently: the message names the tag that was
            // expected, here INTEGER.
            assertTrue(expected.getMessage().startsWith("Expected tag [UNIVERSAL 2]"));
        }
    }

    @ASN1Sequence
    static class Primitives extends ASN1Encodable {
        long big;
        short small;
        byte tiny;
        char letter;
        boolean on;
    }

    @Test
    public void primitiveFieldsDecode() throws Exception {
        // SEQUENCE { INTEGER 5000000000, INTEGER -2, INTEGER 7, INTEGER 0x41, BOOLEAN TRUE }
        Primitives p = decode(hex("3013 0205012A05F200 0201FE 020107 020141 0101FF"), Primitives.class);
        assertEquals(5000000000L, p.big);
        assertEquals(-2, p.small);
        assertEquals(7, p.tiny);
        assertEquals('A', p.letter);
        assertTrue(p.on);
    }

    @ASN1Sequence
    static class MaybePick extends ASN1Encodable {
        @ASN1Optional
        Pick pick;
        Integer after;
    }

    @Test
    public void absentOptionalChoiceDecodesAsNull() throws Exception {
        MaybePick m = new MaybePick();
        m.after = 4;
        // Only the INTEGER is encoded. The decoder must see that its tag matches neither [5] nor
        // [6], leave pick null, and go on to read after.
        MaybePick back = decode(m.toByteArray(), MaybePick.class);
        assertNull(back.pick);
        assertEquals(4, (int) back.after);
    }

    @ASN1Sequence
    static class Tagged extends ASN1Encodable {
        /**
         * Initialised with one element so toString can be checked without any decoding.
         */
        Set<Integer> tags = new HashSet<Integer>(Arrays.asList(7));
    }

    @Test
    public void setFieldPrintsItsElements() {
        // toString(0) labels each set element with its universal tag number and name, followed by
        // its value.
        assertTrue(new Tagged().toString(0).contains("[UNIVERSAL 2 (INTEGER)]:7"));
    }

    @ASN1Sequence
    static class Typed extends ASN1Encodable {
        Integer kind;
        /**
         * The named definer chooses body's type during decoding, using values already read into
         * the same object.
         */
        @ASN1DefinedBy(KindDefiner.class)
        Object body;
    }

    /**
     * Built from the partly decoded Typed, so getFieldType can read kind, which comes before body.
     * Kind 1 selects Inner; any other value returns null.
     */
    static class KindDefiner implements ASN1Definer<Typed> {
        private final Typed typed;

        KindDefiner(Typed typed) {
            this.typed = typed;
        }

        @Override
        public Type getFieldType(Field field) {
            return typed.kind == 1 ? Inner.class : null;
        }
    }

    @Test
    public void definedByFieldTakesTheTypeChosenFromEarlierFields() throws Exception {
        Typed t = new Typed();
        t.kind = 1;
        Inner inner = new Inner();
        inner.number = 7;
        inner.extra = new byte[]{9};
        t.body = inner;
        Typed back = decode(t.toByteArray(), Typed.class);
        assertTrue(back.body instanceof Inner);
        assertEquals(t, back);

        t.kind = 2;
        // With kind 2 the definer returns null, so the encoded Inner decodes generically as a List
        // instead.
        Typed other = decode(t.toByteArray(), Typed.class);
        assertFalse(other.body instanceof Inner);
        assertTrue(other.body instanceof List);
    }
}
