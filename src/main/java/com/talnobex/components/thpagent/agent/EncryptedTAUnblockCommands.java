package com.talnobex.components.thpagent.agent;

/**
 * The unblock command and the encrypted TA key that one enrollment answer carries.
 */
class EncryptedTAUnblockCommands {
    private final byte[] unblockCommand;
    private final byte[] encryptedSymmetricKey;

    EncryptedTAUnblockCommands(byte[] unblockCommand, byte[] encryptedSymmetricKey) {
        this.unblockCommand = unblockCommand;
        this.encryptedSymmetricKey = encryptedSymmetricKey;
    }

    byte[] getUnblockCommand() {
        return unblockCommand;
    }

    byte[] getEncryptedSymmetricKey() {
        return encryptedSymmetricKey;
    }
}
