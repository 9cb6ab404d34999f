package com.talnobex.components.thpagent.agent;

import android.content.Context;

import com.talnobex.asn1types.gp.TABundle;
import com.talnobex.components.thpagent.api.tamanager.TAManager;
import com.velvefen.pcd.util.asn1.BERDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the payloads held in a TA bundle (see {@link TABundle}).
 */
class DefaultTAManager implements TAManager {
    private final Map<String, List<byte[]>> payloads = new HashMap<>();

    /**
     * @throws IOException (a BERDecodingException among them) when the bundle cannot be read
     */
    DefaultTAManager(InputStream taBlobInput, Configuration configuration, Context context) throws IOException {
        try {
            TABundle bundle = new BERDecoder(taBlobInput).readObject(TABundle.class);
            for (TABundle.Entry entry : bundle.getEntries()) {
                payloads.put(entry.getPayloadId(), entry.getPayloads());
            }
        } finally {
            taBlobInput.close();
        }
    }

    @Override
    public List<byte[]> getPayload(String payloadId, Map<String, String> parameters) {
        return payloads.get(payloadId);
    }
}
