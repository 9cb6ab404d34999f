package com.talnobex.asn1types.gp;

import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Sequence;

import java.util.ArrayList;
import java.util.List;

/**
 * The TA bundle shipped as a raw resource (ta_&lt;TA UUID&gt;): the TMF commands and data of one
 * TA, by payload id.
 * TABundle ::= SEQUENCE { entries SEQUENCE OF Entry }
 * Entry ::= SEQUENCE { payloadId OCTET STRING (ASCII), payloads SEQUENCE OF OCTET STRING }
 */
@ASN1Sequence
public class TABundle extends ASN1Encodable {
    private List<Entry> entries = new ArrayList<>();

    public List<Entry> getEntries() {
        return entries;
    }

    public TABundle add(String payloadId, List<byte[]> payloads) {
        Entry entry = new Entry();
        entry.payloadId = payloadId.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        entry.payloads = payloads;
        entries.add(entry);
        return this;
    }

    @ASN1Sequence
    public static class Entry extends ASN1Encodable {
        private byte[] payloadId;
        private List<byte[]> payloads;

        public String getPayloadId() {
            return new String(payloadId, java.nio.charset.StandardCharsets.US_ASCII);
        }

        public List<byte[]> getPayloads() {
            return payloads;
        }
    }
}
