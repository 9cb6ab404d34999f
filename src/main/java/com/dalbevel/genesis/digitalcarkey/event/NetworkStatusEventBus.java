package com.dalbevel.genesis.digitalcarkey.event;

/**
 * Stand-in: a type that only the native screens name; the least that compiles. The screens'
 * bodies live in the missing baselib library.
 */
public class NetworkStatusEventBus {
    public enum Event {
    }

    public static class Message {
    }
}
