/*
 * Checked exception that wraps a cause and message with an optional installed TA version; shorter
 * constructors pass null as the version and reuse the cause's message.
 */
package com.talnobex.components.thpagent.exception;

public class OutcomeException extends Exception{


  private Long installedTAVersion;

  public OutcomeException(Throwable cause, String message, Long version) {
    super(message, cause);
    this.installedTAVersion=version;
  }

  public Long getInstalledTAVersion() {
    return installedTAVersion;
  }

  public OutcomeException(Throwable cause, String message) {
    this(cause,message,null);
  }

  public OutcomeException(Throwable cause) {
    this(cause,cause.getMessage());
  }
}
