package com.welvara.digitalkey.securestorage.usim.cardlib;

/**
 * Secure messaging bits of a CLA byte, as read by {@link CMD#getSecureMessagingIndication()}.
 */
public enum SecureMessagingIndication {
    NoSimOrNoIndication,
    PropritarySmFormat,
    NotProcessedAccordingTo,
    AuthenticatedAccordingTo
}
