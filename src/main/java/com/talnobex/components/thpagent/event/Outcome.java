package com.talnobex.components.thpagent.event;

import com.talnobex.components.thpagent.agent.TEEClients;
import com.talnobex.components.thpagent.agent.Utils;
import com.talnobex.components.thpagent.exception.SDKException;

/**
 * This class represents the final state of an enforcement with its result
 */
public class Outcome {
  /**
   * Constant set to when the version is unknown
   */
  public static final Long TA_VERSION_UNKNOWN = null;

  /**
   * The type of this event
   */
  private EventType eventType;

  /**
   * The exception (if thrown) from the enforcement
   */
  private Throwable exception;

  /**
   * The specific framework that was used by his enforcement (if known)
   */
  private TEEClients teeClient;

  /**
   * The current installed version of the Trusted Application (if known)
   */
  private Long taVersion;

  /**
   * Create a successful Outcome with frameworkl and installed version
   *
   * @param client     The framework that was used by the enforcement
   * @param taVersion  The current TA version is the device (if known)
   */
  public Outcome(TEEClients client, Long taVersion) {
    this.eventType = EventType.SUCCESSFUL;
    this.taVersion = taVersion;
    this.teeClient = client;
  }

  /**
   * Return the type of the event to was raised after the enforcement
   *
   * @return The event type
   */
  public EventType getEventType() {
    return eventType;
  }

  /**
   * Get the exception that was raised by the enforcement (if any)
   *
   * @return The enforcement exception
   */
  public Throwable getException() {
    return exception;
  }

  /**
   * Return the version of the Trusted Application in the correct format "major.minor", or null in case the version is unknown
   *
   * @return The installed TA version in Human Readable correct format
   */
  public String getHumanReadableTaVersion() {
    // A null version stays null and is not formatted. The Long is narrowed to int before
    // formatting.
    return taVersion == null ? null : Utils.versionToString(taVersion.intValue());
  }

  /**
   * Return the version of the Trusted Application, or null in case the version is unknown
   *
   * @return The installed Ta version
   */
  public Long getTaVersion() {
    return taVersion;
  }

  /**
   * Return the Framework used by the enforcement (if any)
   *
   * @return TEEClients enum represents the framework
   */
  public TEEClients getTeeClient() {
    return teeClient;
  }

  /**
   * This does not change eventType, so an outcome built as successful stays SUCCESSFUL even after
   * an exception is set.
   */
  public void setException(Throwable exception) {
    this.exception = exception;
  }

  /**
   * Returns this so the call can be chained after a constructor.
   */
  public Outcome setTaVersion(Long taVersion) {
    this.taVersion = taVersion;
    return this;
  }

  /**
   * Create a failed Outcome
   *
   * @param exception The exception returns from the enforcement
   */
  public Outcome(Throwable exception) {
    this(exception, TEEClients.NO_TEE_CLIENT_USED, TA_VERSION_UNKNOWN);
  }

  /**
   * Create a failed Outcome with framework and current version installed
   *
   * @param exception The exception raised by the enforcement
   * @param client    The framework used by the enforcement
   * @param version   The TA version (if known)
   */
  public Outcome(Throwable exception, TEEClients client, Long version) {
    // SDKException and its subclasses become SDK_ERROR. Anything else, including a null exception,
    // becomes ERROR.
    if (exception instanceof SDKException) {
      this.eventType = EventType.SDK_ERROR;
    } else {
      this.eventType = EventType.ERROR;
    }
    this.exception = exception;
    this.taVersion = version;
    this.teeClient = client;
  }

  /**
   * Create a failed Outcome with framework
   *
   * @param exception The exception raised by the enforcement
   * @param client    The framework used by the enforcement
   */
  public Outcome(Throwable exception, TEEClients client) {
    this(exception, client, TA_VERSION_UNKNOWN);
  }

  /**
   * Create a successful Outcome using the whitebox client and an unknown TA version
   */
  public Outcome() {
    // The client is WHITEBOX here, while the failure constructors that take no client use
    // NO_TEE_CLIENT_USED.
    this.eventType = EventType.SUCCESSFUL;
    this.teeClient = TEEClients.WHITEBOX;
    this.taVersion = TA_VERSION_UNKNOWN;
  }
}
