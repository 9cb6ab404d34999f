package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.view.View;

import com.dalbevel.genesis.digitalcarkey.ui.activity.BaseActivity;

/**
 * Stand-in: a type that only the native screens name; the least that compiles. The screens'
 * bodies live in the missing baselib library.
 */
public abstract class SearchListActivity extends BaseActivity implements View.OnClickListener {
    public abstract void init();

    public abstract void search(String searchString);

    public abstract boolean loadBoolean(boolean key);

    public abstract void saveBoolean(boolean isSelectAll);

    public abstract String loadString();

    public abstract void saveString(String text);

    public abstract void setAllUnChecked();

    public class RecentAdapter {
    }
}
