package com.talnobex.tam;

import com.talnobex.asn1types.gp.UUID;
import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Optional;
import com.velvefen.pcd.util.asn1.ASN1Sequence;
import com.velvefen.pcd.util.asn1.ASN1Tag;
import com.velvefen.pcd.util.asn1.BERDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in (TAM server and TEE device side): the TMF command format the stand-in TAM server
 * writes and the stand-in SDTA executes.
 * SEQUENCE { version INTEGER, containerContent SEQUENCE { type INTEGER (ContainerTypes),
 * cmdReqPayload [0] SEQUENCE { command SEQUENCE { target UUID OPTIONAL, data [1] OCTET STRING
 * OPTIONAL, taVersion [2] INTEGER OPTIONAL, authorization [3] OCTET STRING OPTIONAL } } } }
 * The authorization is an HMAC-SHA256 under the key the TAM and the SDTA share. An encrypted TA
 * binary is sealed (AES-GCM, see seal) under its own key, which a STORE_TA_KEY command gives the
 * SDTA before it installs or updates the TA.
 */
@ASN1Sequence
public class TmfCommand extends ASN1Encodable {
    private static final byte[] TAM_SDTA_KEY = "stand-in TAM/SDTA shared key".getBytes();
    /**
     * The stand-in's command type for "Store TA encryption key" (target: the L2 SD, data: the key).
     */
    public static final int STORE_TA_KEY = 0x0B;

    private Integer version = 1;
    private Content containerContent = new Content();

    public static byte[] build(int type, byte[] target, byte[] data, Integer taVersion, byte[] authorization) {
        TmfCommand command = new TmfCommand();
        Command c = command.containerContent.cmdReqPayload.command;
        command.containerContent.type = type;
        c.target = target == null ? null : new UUID(target);
        c.data = data;
        c.taVersion = taVersion;
        c.authorization = authorization;
        return command.toByteArray();
    }

    public static TmfCommand decode(byte[] encoded) {
        try {
            return new BERDecoder(new ByteArrayInputStream(encoded)).readObject(TmfCommand.class);
        } catch (IOException e) {
            throw new IllegalArgumentException("not a TMF command", e);
        }
    }

    public static byte[] authorization(byte[]... parts) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(TAM_SDTA_KEY, "HmacSHA256"));
            for (byte[] part : parts) {
                mac.update(part);
            }
            return mac.doFinal();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AES-GCM: a random 12-byte nonce, then the ciphertext and tag.
     */
    public static byte[] seal(byte[] key, byte[] plain) throws GeneralSecurityException {
        byte[] nonce = new byte[12];
        new SecureRandom().nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        byte[] sealed = cipher.doFinal(plain);
        byte[] out = Arrays.copyOf(nonce, nonce.length + sealed.length);
        System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
        return out;
    }

    /**
     * @throws GeneralSecurityException when the data was not sealed under that key
     */
    public static byte[] open(byte[] key, byte[] sealed) throws GeneralSecurityException {
        if (sealed == null || sealed.length < 12) {
            throw new GeneralSecurityException("not sealed data");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, sealed, 0, 12));
        return cipher.doFinal(sealed, 12, sealed.length - 12);
    }

    public int type() {
        return containerContent.type;
    }

    public byte[] target() {
        Command c = containerContent.cmdReqPayload.command;
        return c.target == null ? null : c.target.getValueOctets();
    }

    public byte[] data() {
        return containerContent.cmdReqPayload.command.data;
    }

    public Integer taVersion() {
        return containerContent.cmdReqPayload.command.taVersion;
    }

    public byte[] authorization() {
        return containerContent.cmdReqPayload.command.authorization;
    }

    @ASN1Sequence
    public static class Content extends ASN1Encodable {
        private Integer type;
        @ASN1Tag(0)
        private Payload cmdReqPayload = new Payload();
    }

    @ASN1Sequence
    public static class Payload extends ASN1Encodable {
        private Command command = new Command();
    }

    @ASN1Sequence
    public static class Command extends ASN1Encodable {
        @ASN1Optional
        private UUID target;
        @ASN1Optional
        @ASN1Tag(1)
        private byte[] data;
        @ASN1Optional
        @ASN1Tag(2)
        private Integer taVersion;
        @ASN1Optional
        @ASN1Tag(3)
        private byte[] authorization;
    }
}
