/*
 * Builds and decodes the ASN.1 structures for unblocking a security domain. buildUnblockRequest
 * copies the return code, crypto data and version out of a get-SD-definition response into a new
 * unblock request. decodeASN1 BER-decodes bytes into a requested class and turns IOException into
 * SDKException. extractUnblockCommandFromSet decodes a packaged command with decodeASN1 and
 * returns the value octets of its object identifier, logging the input before rethrowing on
 * failure.
 */
package com.talnobex.utils;

import com.velvefen.pcd.util.asn1.BERDecoder;
import com.talnobex.asn1types.gp.CmdRespPayload;
import com.talnobex.asn1types.gp.ContainerContent;
import com.talnobex.asn1types.gp.PackagedCommand;
import com.talnobex.asn1types.gp.UnblockSDRequest;
import com.talnobex.asn1types.gp.constants.ContainerTypes;
import com.talnobex.asn1types.gp.securitycontainer.getsddefresp.GetSdDefRespSecurityContainer;
import com.talnobex.components.thpagent.agent.LogLevel;
import com.talnobex.components.thpagent.agent.Logger;
import com.talnobex.components.thpagent.exception.SDKException;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class ASN1Utils {
    public static UnblockSDRequest buildUnblockRequest(GetSdDefRespSecurityContainer cmdResp) {
        
        // The return code comes from the outer payload, while the crypto data comes from the
        // nested container's command response; a null at any step of either getter chain throws
        // NullPointerException.
        CmdRespPayload cmdRespPayload = new CmdRespPayload(cmdResp.getContainerContent().getCmdRespPayload().getReturnCode());
        cmdRespPayload.setCryptoData(
                cmdResp.getContainerContent().getCmdRespPayload().getGetSdDefCmdRespSecurityDomain().getEmbeddedSecurityContainer().getSecurityContainer().getContainerContent().getCommandResponse().getCryptoData()
        );
        
        // populate the "ciphered" content of the request
        ContainerContent cipheredContentContainerContent = new ContainerContent(
                ContainerTypes.ADMIN_GENERIC_CONT_TYPE,
                null, /* commandRequest */
                cmdRespPayload
        );
        
        // populate the ASN.1 structure of the request
        return new UnblockSDRequest(
                cmdResp.getContainerContent().getCmdRespPayload().getGetSdDefCmdRespSecurityDomain().getEmbeddedSecurityContainer().getSecurityContainer().getVersion(),
                cipheredContentContainerContent
        );
    }
    
    public static <T> T decodeASN1(byte[] asn1Bytes, Class<T> clazz) throws SDKException {
        try {
            return new BERDecoder(new ByteArrayInputStream(asn1Bytes)).readObject(clazz);
        }
        catch (IOException ex) {
            // The message carries the whole input as hex plus the target class name, and the
            // decoder's IOException is kept as the cause.
            throw new SDKException("error while deserializing " + HexUtils.toHexString(asn1Bytes) + " into " + clazz.getName(), ex);
        }
    }

    public static byte[] extractUnblockCommandFromSet(byte[] asn1Bytes, Logger logger) throws SDKException {
        logger.debug("getting the unblock command from the ASN.1 SET sent by the server");
        try {
            byte[] unblockCommandBytes = decodeASN1(asn1Bytes, PackagedCommand.class).getObjectIdentifier().getValueOctets();
            // This guard skips building the hex string when debug logging is off.
            if (logger.isLoggable(LogLevel.DEBUG)) {
                logger.debug("unblock command extracted from set: %s", HexUtils.toHexString(unblockCommandBytes));
            }
            return unblockCommandBytes;
        }
        catch (SDKException ex) {
            logger.error("error while extracting unblock command from %s", HexUtils.toHexString(asn1Bytes));
            // The same exception is rethrown unchanged, so callers still see the original cause.
            throw ex;
        }
    }
}
