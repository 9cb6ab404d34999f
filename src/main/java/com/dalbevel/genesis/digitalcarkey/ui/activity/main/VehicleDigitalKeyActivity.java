/*
 * Screen extending VehicleOrderActivity that pages VehicleDigitalKeyFragment instances through
 * ViewPagerAdapter, a FragmentPagerAdapter holding a list of them. The activity, the adapter and
 * the fragment each declare an onActivityResult with the same parameters. The adapter's version
 * has no matching superclass method, so it runs only when called directly. Each class calls
 * Loader.l in its static block, and the outer class loads baselib first.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import baselib.Loader;

import java.util.List;

public class VehicleDigitalKeyActivity extends VehicleOrderActivity {
    private ViewPagerAdapter viewPagerAdapter;

    static {
        System.loadLibrary("baselib");
        Loader.l(-1349225462);
    }

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Inner class, so it needs a VehicleDigitalKeyActivity instance; its constructor passes that
     * instance to the B helper along with the fragment manager.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Page fragments, expected to be served by getItem and counted by getCount.
         */
        private List<VehicleDigitalKeyFragment> fragments;

        static {
            Loader.l(-1102303260);
        }

        private static native Object[] $baselib$Bbd2b945e(VehicleDigitalKeyActivity activity, FragmentManager fragmentManager);

        private static native void $baselib$Ebd2b945e(Object target, Object state);

        public ViewPagerAdapter(final FragmentManager fm) {
            // Native state is prepared before the superclass constructor runs
            this($baselib$Bbd2b945e(VehicleDigitalKeyActivity.this, fm));
        }

        private ViewPagerAdapter(Object[] state) {
            // The array must have at least three slots, with a FragmentManager at index 2. Otherwise the
            // index or the cast fails before super() runs.
            super((FragmentManager) state[2]);
            // E receives the adapter after FragmentPagerAdapter has been built with the manager
            // taken from the array.
            $baselib$Ebd2b945e(this, state);
        }

        @Override
        public native Fragment getItem(int position);

        @Override
        public native int getCount();

        public native void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * This replaces FragmentPagerAdapter's version, which marks the current fragment as
         * primary. That base work happens only if this override invokes super.
         */
        @Override
        public native void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object);
    }

    /**
     * Static and with no declared constructor, so it keeps the implicit public no-argument
     * constructor that the fragment framework needs to recreate it after a restore.
     */
    public static class VehicleDigitalKeyFragment extends VehicleOrderActivity.VehicleOrderFragment implements View.OnClickListener {

        static {
            Loader.l(2031614424);
        }

        public static native VehicleDigitalKeyFragment newInstance();

        @Override
        public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

        /**
         * Overrides a method of VehicleOrderFragment that takes the created root view.
         */
        @Override
        public native void init(View view);

        @Override
        public native void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * Overrides VehicleOrderFragment's refresh, so callers that hold the base type reach this
         * version.
         */
        @Override
        public native void refresh();

        private native void initVehicleInfoList();
    }
}
