package com.talnobex.asn1types.gp;

import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Set;
import com.velvefen.pcd.util.asn1.ASN1Type;

/**
 * PackagedCommand ::= SET { objectIdentifier OCTET STRING, ... } - a set of commands from the
 * TAM server; objectIdentifier holds the unblock command.
 */
@ASN1Set
public class PackagedCommand extends ASN1Encodable {
    private ObjectIdentifier objectIdentifier;

    PackagedCommand() {
    }

    public PackagedCommand(byte[] unblockCommand) {
        this.objectIdentifier = new ObjectIdentifier(unblockCommand);
    }

    public ObjectIdentifier getObjectIdentifier() {
        return objectIdentifier;
    }

    @ASN1Type
    public static class ObjectIdentifier extends ASN1Encodable {
        private byte[] value;

        ObjectIdentifier() {
        }

        ObjectIdentifier(byte[] value) {
            this.value = value;
        }
    }
}
