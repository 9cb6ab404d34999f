package com.talnobex.teeclient;

public final class R {
  
  /**
   * Private constructor and final class: never instantiated or subclassed.
   */
  private R() {
  }
}
