/*
 * Reports whether Tink is restricted to FIPS-approved primitives by asking Tink's internal FIPS
 * utility.
 */
package fips;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import java.util.logging.Logger;

/**
 * FIPS-only mode, as Tink sets it.
 */
public final class FipsCheck {
    public static final Logger logger = Logger.getLogger(FipsCheck.class.getName());

    private FipsCheck() {
    }

    public static boolean isFipsOnly() {
        return TinkFipsUtil.useOnlyFips();
    }
}
