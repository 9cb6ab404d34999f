/*
 * Immutable bundle set at construction: a RequestPolicy, a logger, an expiry, lat and lng doubles,
 * and a count.
 */
package app.model.config;

import logging.Logger2;

public final class RequestConfig {

    public final RequestPolicy policy;
    public final Logger2 logger;
    public final long expiry;
    public final double lat;
    public final double lng;
    public final int count;

    /**
     * The argument order differs from the field order: expiry comes first, and loggerConfig comes
     * before the policy.
     */
    public RequestConfig(
            long expiry,
            Logger2 loggerConfig,
            RequestPolicy requestPolicy,
            double lat,
            double lng,
            int count
    ) {
        this.expiry = expiry;
        logger = loggerConfig;
        policy = requestPolicy;
        this.lat = lat;
        this.lng = lng;
        this.count = count;
    }
}
