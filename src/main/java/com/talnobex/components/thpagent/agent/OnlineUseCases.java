package com.talnobex.components.thpagent.agent;

/**
 * The requests OnlineHelper sends to the TAM server.
 */
enum OnlineUseCases {
    ENROLLMENT,
    ENROLLMENT_AND_DECRYPTION_KEY,
    DECRYPTION_KEY,
    PERSONALIZATION,
    RECORD_ACTIVATION,
    GET_AUTHTOKEN
}
