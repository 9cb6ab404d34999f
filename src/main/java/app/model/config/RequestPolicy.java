package app.model.config;

/**
 * Policy part of a RequestConfig.
 */
public final class RequestPolicy {
}
