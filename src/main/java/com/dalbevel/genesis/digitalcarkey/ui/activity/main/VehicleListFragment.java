/*
 * Fragment for one page of vehicles. It holds a public vehicleInfoList, a VehicleListAdapter, a
 * category type and a TextWatcher, and all its lifecycle and refresh methods are native. Its
 * no-arg constructor runs a native builder before Fragment's constructor and a native applier
 * after it. VehicleOrderActivity.VehicleOrderFragment extends it and overrides onCreateView,
 * onActivityCreated, init, refresh and onActivityResult.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.storage.VehicleInfo;

import java.util.ArrayList;

public class VehicleListFragment extends Fragment {
    private static String TAG;
    private VehicleListAdapter adapter;
    private DefaultMainActivity.CategoryType categoryType;
    public ArrayList<VehicleInfo> vehicleInfoList;
    private TextWatcher watcher;

    private static native Object[] $baselib$Bb9788578();

    private static native void $baselib$Eb9788578(Object target, Object state);

    /**
     * Android re-creates fragments through the public no-argument constructor, so this path has to
     * stay public and parameterless.
     */
    public VehicleListFragment() {
        this($baselib$Bb9788578());
    }

    private VehicleListFragment(Object[] state) {
        super();
        $baselib$Eb9788578(this, state);
    }

    @Nullable
    @Override
    public native View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public native void onActivityCreated(@Nullable Bundle savedInstanceState);

    public static native VehicleListFragment newInstance();

    public native void init(View root);

    /**
     * Two refresh forms: one takes an explicit category and list-update flag, and the other takes
     * no arguments.
     */
    public native void refresh(DefaultMainActivity.CategoryType categoryType, boolean updateListView);
    public native void refresh();

    @Override
    public native void onDestroy();

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    private static native void $baselib$COI();

    static {
        // Loader.l runs before $baselib$COI, so the static init call comes after the loader.
        Loader.l(1666380210);

        // init
        $baselib$COI();
    }
}
