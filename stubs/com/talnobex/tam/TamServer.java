package com.talnobex.tam;

import android.util.Base64;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talnobex.asn1types.gp.PackagedCommand;
import com.talnobex.asn1types.gp.TABundle;
import com.talnobex.asn1types.gp.UnblockSDRequest;
import com.talnobex.asn1types.gp.constants.ContainerTypes;
import com.talnobex.asn1types.gp.cryptographicdata.UnblockSDResponseCryptoData;
import com.talnobex.utils.HexUtils;
import com.velvefen.pcd.util.asn1.BERDecoder;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the TAM server (the remote Trusted Application Manager): a local HTTP server on
 * 127.0.0.1 answering the agent's otav2 requests. It computes each answer from the request: the
 * unblock command for the SD the request names, the personalization command for the TA, both
 * authorized for the device's SUID; the key of an encrypted TA, which it unwraps from the bundle's
 * ENCRYPTED_DECRYPTION_KEY (sealed under the TAM's own key) and hands the SDTA in a STORE_TA_KEY
 * command; activations are recorded. It also writes the TA bundles an app ships (see main).
 */
public final class TamServer implements AutoCloseable {
    private static final byte[] TAM_KEY = "stand-in TAM key".getBytes(StandardCharsets.US_ASCII);
    private final HttpServer server;
    private final List<String> activations = Collections.synchronizedList(new ArrayList<String>());

    public TamServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/otav2/", this::handle);
        server.start();
    }

    /**
     * @return the url to pass to THPAgent.setServerBaseUrl
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<String> getActivations() {
        return activations;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            // otav2/{operation}/{suid}/{sd uuid}[/{ta uuid}]
            String[] path = exchange.getRequestURI().getPath().substring("/otav2/".length()).split("/");
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject response = new JSONObject();
            if ("log".equals(path[0])) {
                activations.add(request.getString("action") + " " + path[1] + " " + request.getString("taUUID"));
            } else if ("enrollment".equals(path[0]) || "personalize".equals(path[0]) || "decryptionkey".equals(path[0])) {
                UnblockSDResponseCryptoData crypto = new BERDecoder(new ByteArrayInputStream(Base64.decode(request.getString("otahandler-response"), Base64.DEFAULT)))
                        .readObject(UnblockSDRequest.class).getContainerContent().getCmdRespPayload().getCryptoData().getUnblockSDResponseCryptoData();
                byte[] suid = crypto.getSuid().getUUID().getValueOctets();
                byte[] sdUUID = crypto.getSdUUID().getValueOctets();
                if (!HexUtils.toHexString(suid).equalsIgnoreCase(path[1]) || !HexUtils.toHexString(sdUUID).equalsIgnoreCase(path[2])) {
                    throw new SecurityException("the request does not match the url");
                }
                byte[] command = null;
                if ("enrollment".equals(path[0])) {
                    command = TmfCommand.build(ContainerTypes.UNBLOCK_SD, sdUUID, null, null, TmfCommand.authorization(suid, sdUUID));
                } else if ("personalize".equals(path[0])) {
                    byte[] ta = HexUtils.toByteArray(path[3]);
                    byte[] data = request.optString("developer-payload", request.getString("appName")).getBytes(StandardCharsets.UTF_8);
                    command = TmfCommand.build(ContainerTypes.STORE_PERSO_DATA, ta, data, null, TmfCommand.authorization(suid, ta, data));
                }
                String wrappedKey = request.optString("installExtraData", null);
                if (wrappedKey != null) {
                    byte[] key;
                    try {
                        key = TmfCommand.open(TAM_KEY, Base64.decode(wrappedKey, Base64.DEFAULT));
                    } catch (GeneralSecurityException e) {
                        throw new SecurityException("the TA key was not wrapped by this TAM");
                    }
                    byte[] storeKey = TmfCommand.build(TmfCommand.STORE_TA_KEY, sdUUID, key, null, TmfCommand.authorization(suid, sdUUID, key));
                    response.put("installExtraData", Base64.encodeToString(storeKey, Base64.NO_WRAP));
                    if (command != null) {
                        // next to the key, the unblock command comes in a set
                        command = new PackagedCommand(command).toByteArray();
                    }
                }
                if (command != null) {
                    response.put("authorizationResponse", Base64.encodeToString(command, Base64.NO_WRAP));
                }
            } else {
                throw new UnsupportedOperationException(path[0]);
            }
            answer = response.toString();
        } catch (SecurityException e) {
            status = 403;
            answer = e.getMessage();
        } catch (Exception e) {
            status = 404;
            answer = String.valueOf(e);
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The bundle of one TA: the commands to create its L1 and L2 SDs and to install, update and
     * remove it, for the device's SDTA.
     *
     * @param taKey null, or the AES key the TA binary is encrypted under: the bundle then holds
     *              the binary sealed under it, and the key sealed under the TAM's key
     */
    public static byte[] buildBundle(byte[] taUUID, byte[] l1SdUUID, byte[] l2SdUUID, int taVersion, byte[] taBinary, byte[] taKey) {
        TABundle bundle = new TABundle();
        if (taKey != null) {
            try {
                taBinary = TmfCommand.seal(taKey, taBinary);
                bundle.add("ENCRYPTED_DECRYPTION_KEY", one(TmfCommand.seal(TAM_KEY, taKey)));
            } catch (GeneralSecurityException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return bundle
                .add("GET_L1_SD_DEFINITION", one(TmfCommand.build(ContainerTypes.GET_SD_DEF, l1SdUUID, null, null, null)))
                .add("INSTALL_L1_SD", one(TmfCommand.build(ContainerTypes.INSTALL_SD, l1SdUUID, null, null, null)))
                .add("GET_L2_SD_DEFINITION", one(TmfCommand.build(ContainerTypes.GET_SD_DEF, l2SdUUID, null, null, null)))
                .add("INSTALL_L2_SD", one(TmfCommand.build(ContainerTypes.INSTALL_SD, l2SdUUID, l1SdUUID, null, null)))
                .add("GET_TA_VERSION", one(BigInteger.valueOf(taVersion).toByteArray()))
                .add("GET_TA_DEFINITION", one(TmfCommand.build(ContainerTypes.GET_TA_DEF, taUUID, null, null, null)))
                .add("INSTALL_TA", one(TmfCommand.build(ContainerTypes.INSTALL_TA, taUUID, taBinary, taVersion, null)))
                .add("LOCK_TA", one(TmfCommand.build(ContainerTypes.LOCK_TA, taUUID, null, null, null)))
                .add("UPDATE_TA", one(TmfCommand.build(ContainerTypes.UPDATE_TA, taUUID, taBinary, taVersion, null)))
                .add("UNINSTALL_TA", one(TmfCommand.build(ContainerTypes.UNINSTALL_TA, taUUID, null, null, null)))
                .toByteArray();
    }

    private static List<byte[]> one(byte[] payload) {
        return Collections.singletonList(payload);
    }

    /**
     * Writes a TA bundle: args = output file, TA UUID, L1 SD UUID, L2 SD UUID (hex), encoded
     * version, TA binary text [, TA key (hex, 16 bytes) for an encrypted TA].
     */
    public static void main(String[] args) throws IOException {
        try (FileOutputStream out = new FileOutputStream(args[0])) {
            out.write(buildBundle(HexUtils.toByteArray(args[1]), HexUtils.toByteArray(args[2]), HexUtils.toByteArray(args[3]),
                    Integer.decode(args[4]), args[5].getBytes(StandardCharsets.UTF_8), args.length > 6 ? HexUtils.toByteArray(args[6]) : null));
        }
    }
}
