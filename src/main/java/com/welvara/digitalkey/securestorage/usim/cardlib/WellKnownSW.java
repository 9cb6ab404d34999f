package com.welvara.digitalkey.securestorage.usim.cardlib;

/**
 * Maps a status word to a named constant. The (short) casts are needed because values from 0x8000
 * up, such as 0x9000, do not fit a positive short.
 */
public enum WellKnownSW {
    /**
     * Status bytes of the Response-APDU
     */
    SUCCESS(new SW((short) 0x9000, "Success")),

    /**
     * SW2 encodes the number of data bytes still available.
     * 00 indicates 256 bytes. Other values indicate 1-255 bytes.
     */
    BYTES_REMAINING_00(new SW((short) 0x6100, "SW2 encodes the number of data bytes still available")),

    // 0x62 : Warning processing
    WARNING_CORRUPTED_DATA(new SW((short) 0x6281, "Part of returned data may be corrupted")),
    WARNING_FILE_END_REACHED(new SW((short) 0x6282, "End of file/record reached before reading Le bytes")),
    WARNING_SELECTED_FILE_INVALIDATED(new SW((short) 0x6283, "Selected file invalidated")),
    WARNING_FCI_NOT_FORTMATTED_ACCORDING_TO(new SW((short) 0x6284, "FCI not formatted according to 1.1.5")),
    WARNING_SELECTED_FILE_IN_TERMINATION_STATE(new SW((short) 0x6285, "Selected file in termination state")),
    WARNING_NO_INPUT_DATA_AVAILABLE(new SW((short) 0x6286, "No input data available from a sensor on the card ")),

    // 0x63 : Warning processing
    WARNING_FILE_FILLED_UP(new SW((short) 0x6381, "File filled up by the last write ")),
    WARNING_COUNTER(new SW((short) 0x63C0, "Counter from 0 to 15 encoded by 'X'")),

    // 0x64 : Execution error
    ERROR_IMMEDIATE_RESPONSE_REQUIRED_BY_CARD(new SW((short) 0x6401, "Immediate response required by the card ")),
    ERROR_TRIGGERING_BY_CARD(new SW((short) 0x6402, "Triggering by the card")),

    // 0x65 : Memory failure
    ERROR_MEMORY_FAILURE(new SW((short) 0x6581, "Memory failure ")),

    // 0x66 : Security related issues
    ERROR_SECURITY_RELATED_ISSUES(new SW((short) 0x6600, "Security-related issues")),

    // 0x67 : Wrong length
    ERROR_WRONG_LENGTH(new SW((short) 0x6700, "Wrong length; no further indication")),

    // 0x68 : Functions in CLA not supported
    ERROR_LOGICAL_CHANNEL_NOT_SUPPORTED(new SW((short) 0x6881, "Logical channel not supported")),
    ERROR_SECURE_MESSAGING_NOT_SUPPORTED(new SW((short) 0x6882, "Secure messaging not supported")),
    ERROR_LAST_COMMAND_EXPECTED(new SW((short) 0x6883, "Last command of the chain expected")),
    ERROR_COMMAND_CHAINING_NOT_SUPPORTED(new SW((short) 0x6884, "Command chaining not supported")),

    // 0x69 : Command not allowed
    ERROR_COMMAND_INCOMPATIBLE(new SW((short) 0x6981, "Command incompatible with file structure ")),
    ERROR_SECURITY_STATUS_NOT_SATISFIED(new SW((short) 0x6982, "Security status not satisfied ")),
    ERROR_AUTHENTICATION_METHOD_BLOCKED(new SW((short) 0x6983, "Authentication method blocked ")),
    ERROR_REFERENCE_DATA_NOT_USABLE(new SW((short) 0x6984, "Reference data not usable ")),
    ERROR_CONDITIONS_OF_USE_NOT_SATISFIED(new SW((short) 0x6985, "Conditions of use not satisfied ")),
    ERROR_COMMAND_NOT_ALLOWED_NO_CURRENT_EF(new SW((short) 0x6986, "Command not allowed (no current EF)")),
    ERROR_EXPECTED_SECURE_MESSAGING_DATA_MISSING(new SW((short) 0x6987, "Expected secure messaging data objects missing ")),
    ERROR_INCORRECT_SECURE_MESSAGING_DATA_OBJECTS(new SW((short) 0x6988, "Incorrect secure messaging data objects")),

    // 0x6A : Wrong parameter (s) P1-P2
    ERROR_INCORRECT_PARAMETERS_IN_DATA(new SW((short) 0x6A80, "Incorrect parameters in the command data field")),
    ERROR_FUNCTION_NOT_SUPPORTED(new SW((short) 0x6A81, "Function not supported")),
    ERROR_FILE_OR_APPLICATION_NOT_FOUND(new SW((short) 0x6A82, "File or application not found")),
    ERROR_RECORD_NOT_FOUND(new SW((short) 0x6A83, "Record not found")),
    ERROR_NOT_ENOUGH_MEMORY_SPACE(new SW((short) 0x6A84, "Not enough memory space in the file")),
    ERROR_NC_INCONSISTENT_WITH_TLV(new SW((short) 0x6A85, "Nc inconsistent with TLV structure")),
    ERROR_INCORRECT_PARAMETERS(new SW((short) 0x6A86, "Incorrect parameters P1-P2")),
    ERROR_NC_INCONSISTENT_WITH_PARAMETERS(new SW((short) 0x6A87, "Nc inconsistent with parameters P1-P2")),
    ERROR_DATA_NOT_FOUND(new SW((short) 0x6A88, "Referenced data or reference data not found")),
    ERROR_FILE_ALREADY_EXISTS(new SW((short) 0x6A89, "File already exists")),
    ERROR_NAME_ALEADY_EXISTS(new SW((short) 0x6A8A, "DF name already exists ")),

    ERROR_WRONG_PARAMETERS(new SW((short) 0x6B00, "Wrong parameters P1-P2")),

    ERROR_WRONG_LE_FIELD(new SW((short) 0x6C00, "Wrong Le field; SW2 encodes the exact number of available data bytes")),

    ERROR_INSTRUCTION_CODE_NOT_SUPPORTED(new SW((short) 0x6D00, "Instruction code not supported or invalid ")),

    ERROR_CLASS_NOT_SUPPORTED(new SW((short) 0x6E00, "Class not supported ")),

    ERROR_NO_PRECISE_DIAGNOSIS(new SW((short) 0x6F00, "No precise diagnosis")),

    ERROR_INDUSTRY_SIGNATURE_VERIFY_FAIL(new SW((short) 0x9486, "인증서 서명 검증 실패")),

    /**
     * 0x6310 is reachable only by an exact match. Its SW2 0x10 is outside 0xC0..0xCF, so the
     * earlier 0x63 constants skip it.
     */
    WARNING_INDUSTRY_DATA_STILL_AVAILABLE(new SW((short) 0x6310, "응답 데이터 남음")),

    /**
     * Returned by find when no constant matches. Its short value is -1.
     */
    UNKNOWN_SW(new SW((short) 0xFFFF, "unknown sw"));

    private final SW sw;

    WellKnownSW(SW sw) {
        this.sw = sw;
    }

    /**
     * Constants are scanned in declaration order. An exact match wins; otherwise the first constant
     * with the same SW1 whose own SW2 carries extra info (a range such as 63CX) takes a SW2 in
     * that range.
     */
    public static WellKnownSW find(SW sw) {
        for (WellKnownSW wellKnownSW : values()) {
            if (sw.getSW1() == wellKnownSW.sw.getSW1()) {

                // An exact SW2 match returns at once. A differing SW2 is accepted only under the
                // SW1-specific range below.
                if (sw.getSW2() != wellKnownSW.sw.getSW2()) {
                    // Masked to 0..255 because SW2 is a signed byte, so 0xC5 would otherwise
                    // compare as -59.
                    int sw2 = sw.getSW2() & 0xFF;
                    boolean isValidSW2 = false;

                    byte sw1 = sw.getSW1();
                    // An SW1 not listed here, for example 0x69, leaves isValidSW2 false, so its
                    // SW2 must match exactly.
                    switch (sw1) {

                        case 0x61:
                            // any SW2
                            isValidSW2 = true;
                            break;
                        case 0x62:
                        case 0x64:
                            // SW2 0x02 -- 0x80
                            if (0x02 <= sw2 && sw2 <= 0x80) isValidSW2 = true;
                            break;

                        case 0x63:
                            // SW2 0xC0 -- 0xCF
                            if (0xC0 <= sw2 && sw2 <= 0xCF) isValidSW2 = true;
                            break;

                        case 0x66:
                        case 0x6C:
                            // any SW2
                            isValidSW2 = true;
                            break;
                    }

                    // A differing SW2 is accepted only if both the SW and the constant carry extra
                    // info and SW2 is in range. Otherwise the scan moves on to later constants.
                    if (!sw.hasExtraInfo() || !wellKnownSW.sw.hasExtraInfo() || !isValidSW2)
                        continue;
                }

                return wellKnownSW;
            }
        }

        return UNKNOWN_SW;
    }

    /**
     * Builds a new SW on each call, so callers never hold the constant's own instance.
     */
    public SW getSW() {
        return new SW(sw.toShort(), sw.getDescription());
    }
}
