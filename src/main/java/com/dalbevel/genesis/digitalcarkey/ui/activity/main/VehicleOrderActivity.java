/*
 * Activity for reordering vehicles. It uses ActivityVehicleListBinding as its layout binding and a
 * ViewPagerAdapter that holds VehicleOrderFragment pages. Its onCreate, onClick and
 * onActivityResult are native, and the class initializer loads baselib, calls Loader.l and then
 * $baselib$COI. VehicleOrderFragment reuses VehicleListFragment, adds an order adapter and three
 * executors, and listens for clicks itself. The adapter and the fragment both use the native
 * builder and applier pair around their superclass constructors.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.content.Context;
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

import com.dalbevel.genesis.digitalcarkey.databinding.ActivityVehicleListBinding;
import com.dalbevel.genesis.digitalcarkey.storage.VehicleInfo;
import com.dalbevel.genesis.digitalcarkey.ui.activity.BaseActivity;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import util.UiThreadExecutor;

public class VehicleOrderActivity extends BaseActivity {
    public static String TAG;
    /**
     * Package-private, so other classes in this package can reach the binding directly.
     */
    ActivityVehicleListBinding binding;
    private ViewPagerAdapter viewPagerAdapter;

    private static native void $baselib$COI();

    static {
        // As in VehicleListActivity, the library loads before Loader.l and COI. A failed load
        // throws UnsatisfiedLinkError.
        System.loadLibrary("baselib");
        Loader.l(1654334268);

        // init
        $baselib$COI();
    }

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);

    /**
     * Public and taking a View, so it can serve as a click handler for a button.
     */
    public native void onClick(View btn);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Static nested class, so it holds no reference to an activity and the framework can re-create
     * it through its public no-arg constructor. It implements View.OnClickListener, so the
     * fragment can be registered as a listener itself.
     */
    public static class VehicleOrderFragment extends VehicleListFragment implements View.OnClickListener {
        public VehicleOrderAdapter vehicleOrderAdapter;
        /**
         * Three executors: a Guava listening executor for futures, one for posting to the UI
         * thread, and a scheduled executor for timed work.
         */
        private ListeningExecutorService listeningExecutorService;
        private UiThreadExecutor uiThreadExecutor;
        private ScheduledExecutorService executorService;

        static {
            Loader.l(1576581232);
        }

        private static native Object[] $baselib$Bc39f52c3();

        private static native void $baselib$Ec39f52c3(Object target, Object state);

        public VehicleOrderFragment() {
            this($baselib$Bc39f52c3());
        }

        /**
         * Same order as its parent: native state is built before super() and applied after it.
         */
        private VehicleOrderFragment(Object[] state) {
            super();
            $baselib$Ec39f52c3(this, state);
        }

        @Override
        public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

        @Override
        public native void onActivityCreated(@Nullable Bundle savedInstanceState);

        @Override
        public native void init(View root);

        @Override
        public native void refresh();

        /**
         * Static helper that takes the fragment explicitly along with a vehicle list.
         */
        public static native void i(VehicleOrderFragment fragment, ArrayList<VehicleInfo> vehicleInfos);

        private native ArrayList<VehicleInfo> getVehicleOrderList(Context context);

        public static native VehicleOrderFragment newInstance();

        /**
         * Takes a root view and an int id.
         */
        public native void setupView(View view, int id);

        public native void setSelected(int pos); 
        /**
         * Returns a boolean for the given vehicle.
         */
        public native boolean reqMainVehicle(VehicleInfo vehicleInfo);

        @Override
        public native void onClick(View v);

        /**
         * Receives the vehicle list, as does refreshVehicleOrder below.
         */
        private native void lmb$onClick$0(ArrayList<VehicleInfo> vehicleInfoList);
        private native void refreshVehicleOrder(ArrayList<VehicleInfo> vehicleInfo);

        @Override
        public native void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Inner class, so it needs an enclosing VehicleOrderActivity, which the constructor passes as
     * VehicleOrderActivity.this.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Its declared type limits pages to VehicleOrderFragment.
         */
        private List<VehicleOrderFragment> fragments;

        static {
            Loader.l(2042738645);
        }

        private static native Object[] $baselib$Bce5916fe(VehicleOrderActivity activity, FragmentManager fragmentManager);

        private static native void $baselib$Ece5916fe(Object target, Object state);

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            this($baselib$Bce5916fe(VehicleOrderActivity.this, fragmentManager));
        }

        private ViewPagerAdapter(Object[] state) {
            // As with the list adapter, the manager comes from slot 2 of the native state and must
            // be a FragmentManager.
            super((FragmentManager) state[2]);
            $baselib$Ece5916fe(this, state);
        }

        @Override
        public native void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object);

        @NonNull @Override
        public native Fragment getItem(int position);

        @Override
        public native int getCount();

        /**
         * Shares its name and signature with the fragment's onActivityResult, but it is not an
         * override, since FragmentPagerAdapter has no such method.
         */
        public native void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
