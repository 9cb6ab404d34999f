/*
 * Runs two round trips end to end and prints each stage. An annotated ASN.1 record is encoded to
 * DER, decoded back into a new instance with BERDecoder, and compared with the original. A select
 * command is built, serialised and parsed back, and a matching card answer is assembled with
 * ResponseApdu and read through SelectFileResponse and WellKnownSW.
 */
package examples;

import static org.junit.Assert.assertEquals;

import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Explicit;
import com.velvefen.pcd.util.asn1.ASN1Oid;
import com.velvefen.pcd.util.asn1.ASN1Optional;
import com.velvefen.pcd.util.asn1.ASN1Sequence;
import com.velvefen.pcd.util.asn1.ASN1Tag;
import com.velvefen.pcd.util.asn1.BERDecoder;
import com.velvefen.pcd.util.asn1.universaltags.UTF8String;
import com.welvara.digitalkey.securestorage.usim.cardlib.CMD;
import com.welvara.digitalkey.securestorage.usim.cardlib.CommandApdu;
import com.welvara.digitalkey.securestorage.usim.cardlib.ResponseApdu;
import com.welvara.digitalkey.securestorage.usim.cardlib.WellKnownSW;
import com.welvara.digitalkey.securestorage.usim.cmd.SelectFileResponse;
import com.welvara.digitalkey.securestorage.utils.HexStringConverter;

import java.io.ByteArrayInputStream;

import org.junit.Test;

/**
 * Runs the ASN.1 and APDU libraries on input it builds: mvn -q test -Dtest=LibrariesExample
 */
public class LibrariesExample {

    @ASN1Sequence
    public static class KeyRecord extends ASN1Encodable {
        ASN1Oid type;
        @ASN1Tag(0)
        @ASN1Explicit
        UTF8String owner;
        Integer slot;
        @ASN1Optional
        @ASN1Tag(1)
        byte[] secret;
    }

    @Test
    public void asn1RoundTrip() throws Exception {
        KeyRecord record = new KeyRecord();
        record.type = new ASN1Oid("1.2.410.200004.1");
        record.owner = new UTF8String("driver-1");
        record.slot = 3;
        record.secret = HexStringConverter.stringToHex("00112233");

        // A BER decoder can read this output because DER is a restricted form of BER.
        byte[] der = record.toByteArray();
        System.out.println("ASN.1 DER     : " + record.toHexString());
        // readObject is given the target class so that it can fill a new KeyRecord from the
        // stream.
        KeyRecord decoded = new BERDecoder(new ByteArrayInputStream(der)).readObject(KeyRecord.class);
        System.out.println("ASN.1 decoded : type=" + decoded.type + " owner=" + decoded.owner
                + " slot=" + decoded.slot + " secret=" + HexStringConverter.hexToString(decoded.secret));
        System.out.println("ASN.1 equal   : " + record.equals(decoded));
        // Passes only if decoding restored every field that ASN1Encodable's equals compares.
        assertEquals(record, decoded);
    }

    @Test
    public void apduExchange() throws Exception {
        // Lc 7 matches the seven bytes of data, and Le 0 is appended as a final 00.
        CommandApdu select = new CommandApdu(new CMD("00A4"), (byte) 0x04, (byte) 0x00, 7,
                HexStringConverter.stringToHex("A0000000041010"), 0);
        System.out.println("APDU command  : " + HexStringConverter.hexToString(select.getRawData()));
        // The serialised command is parsed back as a card would receive it.
        CommandApdu received = new CommandApdu(select.getRawData());
        System.out.println("APDU received : INS=" + HexStringConverter.hexToString(new byte[]{received.getCmd().getInstructionCode()})
                + " AID=" + HexStringConverter.hexToString(received.getData()));

        // The answer a card would give: header, vehicle index, token ID, phone number, life cycle,
        // applet version, then status word 9000.
        ResponseApdu answer = new ResponseApdu(WellKnownSW.SUCCESS.getSW(),
                "DK".getBytes("US-ASCII"), new byte[]{1},
                HexStringConverter.stringToHex("1122334455667788"),
                HexStringConverter.stringToHex("0000010123456789"), new byte[]{7}, new byte[]{2});
        System.out.println("APDU response : " + HexStringConverter.hexToString(answer.toAPDU()));
        // The parts follow the layout SelectFileResponse expects: a two-byte header, an index
        // byte, an eight-byte token ID, an eight-byte phone number, then life cycle and applet
        // version, with 9000 appended by toAPDU.
        SelectFileResponse parsed = new SelectFileResponse(answer.toAPDU());
        System.out.println("APDU parsed   : header=" + parsed.getHeader() + " vehicle=" + parsed.getMainVehicleIndex()
                + " token=" + parsed.getMainTokenID() + " lifeCycle=" + parsed.getLifeCycle());
        // The status word is looked up once and reused for both the print and the assertion.
        WellKnownSW status = WellKnownSW.find(parsed.getSw());
        System.out.println("APDU status   : " + HexStringConverter.hexToString(parsed.getSw().getBytes())
                + " " + status + " (" + status.getSW().getDescription() + ")");
        // A bare 6A82 answer carries no data and maps to a not-found entry.
        System.out.println("APDU error SW : " + WellKnownSW.find(new ResponseApdu(
                HexStringConverter.stringToHex("6A82")).getSw()));
        assertEquals(WellKnownSW.SUCCESS, status);
    }
}
