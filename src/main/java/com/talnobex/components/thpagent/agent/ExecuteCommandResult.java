package com.talnobex.components.thpagent.agent;

import com.talnobex.teec4java.values.TeeErrors;
import com.velvefen.pcd.util.asn1.ASN1Encodable;

/**
 * What the SDTA answered to one command: the decoded response (if one was asked for), the raw
 * bytes and the return code.
 */
class ExecuteCommandResult {
    private final ASN1Encodable decodedResult;
    private final byte[] rawResult;
    private final TeeErrors returnName;

    ExecuteCommandResult(ASN1Encodable decodedResult, byte[] rawResult, TeeErrors returnName) {
        this.decodedResult = decodedResult;
        this.rawResult = rawResult;
        this.returnName = returnName;
    }

    ASN1Encodable getDecodedResult() {
        return decodedResult;
    }

    byte[] getRawResult() {
        return rawResult;
    }

    TeeErrors getReturnName() {
        return returnName;
    }

    int getReturnCode() {
        return returnName.getValue();
    }
}
