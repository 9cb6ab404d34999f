package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import com.dalbevel.genesis.digitalcarkey.event.GlobalEventBus;
import com.dalbevel.genesis.digitalcarkey.ui.activity.BaseActivity;

/**
 * Stand-in: a type that only the native screens name; the least that compiles. The screens'
 * bodies live in the missing baselib library.
 */
public abstract class DefaultMainActivity extends BaseActivity {
    public enum CategoryType {
    }

    public abstract void refreshData();

    public abstract void onMessageEvent(GlobalEventBus.Message message);
}
