package service;

/**
 * State of a service, held by app.model.config.DeviceInfo.
 */
public final class ServiceState {
}
