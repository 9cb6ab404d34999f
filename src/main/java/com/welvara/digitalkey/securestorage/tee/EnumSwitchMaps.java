/*
 * Builds lookup tables that turn enum constants into small case numbers starting at 1. Each table
 * is sized to its enum's value count, so any constant without an entry reads as 0. The tables are
 * filled once, in the static initializer, when the class first loads.
 */
package com.welvara.digitalkey.securestorage.tee;

import com.talnobex.components.thpagent.agent.TEEClients;
import com.talnobex.components.thpagent.event.EventType;

import mapping.ActivationMapper;

/**
 * This class is a util class that manages enum class.
 */
public abstract class EnumSwitchMaps {
    /**
     * Unlike the other two tables, this one has its entries set at fixed positions 0 and 1 instead
     * of through ordinal lookups.
     */
    public static final int[] stateSwitchMap = new int[ActivationMapper.values(3).length];
    public static final int[] eventTypeSwitchMap;
    public static final int[] teeClientsSwitchMap;

    static {
        // Each store is wrapped so that a NoSuchFieldError, raised when a named enum constant is
        // absent from the enum class present at run time, skips only that entry instead of failing
        // class initialization.
        try {
            stateSwitchMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateSwitchMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        eventTypeSwitchMap = new int[EventType.values().length];
        try {
            eventTypeSwitchMap[EventType.SUCCESSFUL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventTypeSwitchMap[EventType.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        teeClientsSwitchMap = new int[TEEClients.values().length];
        try {
            teeClientsSwitchMap[TEEClients.TALNOBEX_TEE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            teeClientsSwitchMap[TEEClients.WHITEBOX.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

    }
}
