package com.talnobex.teeclient;

public final class R_2 {
  
  /**
   * Private constructor and final class: never instantiated or subclassed.
   */
  private R_2() {
  }
}
