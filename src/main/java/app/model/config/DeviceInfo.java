/*
 * Immutable holder of nine values set once by the constructor: descriptive strings, a ServiceState
 * status, a token, a region, an endpoint and an int version.
 */
package app.model.config;

import service.ServiceState;

public final class DeviceInfo {
    public final String accountKey;
    public final String title;
    public final String url;
    public final String description;
    public final ServiceState status;
    public final String region;
    public final String endpoint;
    public final String token;
    public final int version;

    /**
     * The parameters put token before region and endpoint, unlike the field order. Because three
     * adjacent parameters are Strings, a swapped call still compiles.
     */
    public DeviceInfo(
            String accountKey,
            String title,
            String url,
            String description,
            ServiceState status,
            String token,
            String region,
            String endpoint,
            int version
    ) {
        this.accountKey = accountKey;
        this.title = title;
        this.url = url;
        this.description = description;
        this.status = status;
        this.token = token;
        this.region = region;
        this.endpoint = endpoint;
        this.version = version;
    }
}
