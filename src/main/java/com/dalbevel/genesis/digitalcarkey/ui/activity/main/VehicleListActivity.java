/*
 * Main vehicle screen whose Java side only declares members: every method apart from the
 * constructors is native, from onCreate through refreshData, flip and getVehicleList. Construction
 * passes through a private constructor, so a native builder runs before super() and a native
 * applier runs after it. The nested VehicleListPagerAdapter is a FragmentPagerAdapter over a list
 * of VehicleListFragment pages and is built the same two-step way. Event-bus messages reach
 * onMessageEvent, and one OnBackPressedListener slot is filled through
 * setOnBackPressPressedListener.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.event.GlobalEventBus;
import com.dalbevel.genesis.digitalcarkey.storage.VehicleInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleListActivity extends DefaultMainActivity {
    private String TAG;
    private VehicleListPagerAdapter vehicleListPagerAdapter;

    private boolean isListMode;

    static {
        // The library loads before Loader.l and before any native member here can be reached. If
        // the load fails, it throws UnsatisfiedLinkError and the class never initializes.
        System.loadLibrary("baselib");
        Loader.l(-333424);
    }

    private static native Object[] $baselib$Ba89d1eb7();

    private static native void $baselib$Ea89d1eb7(Object target, Object state);

    // Field state is prepared and applied by the native library around the super call
    public VehicleListActivity() {
        // Java lets code run before a superclass constructor only inside the arguments of
        // this(...) or super(...). The static builder call is therefore the one way to prepare
        // state before DefaultMainActivity's constructor runs.
        this($baselib$Ba89d1eb7());
    }

    private VehicleListActivity(Object[] state) {
        super();
        $baselib$Ea89d1eb7(this, state);
    }

    /**
     * Static accessors that take the activity explicitly. Their return types match the isListMode
     * flag and the pager adapter field.
     */
    public static native boolean access$000(VehicleListActivity activity);

    public static native VehicleListPagerAdapter access$100(VehicleListActivity activity);

    public static native void p(VehicleListActivity activity, View view);

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);

    @Override
    public native void onDestroy();

    private native void initVehicleSortOrder(VehicleInfo[] vehicleInfoList);

    private native void resortOderVehicle(VehicleInfo[] vehicleInfoList);

    public native void init(boolean isListMode);

    @Override
    public native void onResume();

    @Override
    public native void refreshData();

    /**
     * Overload of refreshData that takes a flag, which the adapter's refresh also accepts under
     * the same name.
     */
    public native void refreshData(boolean updateListView);

    /**
     * Static and Context-based, so the main-mode flag can be read or saved without an activity
     * instance.
     */
    public static native boolean loadMainMode(Context context);

    public static native void saveMainMode(Context context, boolean isList);

    public native void showCategory();

    public native void flip(VehicleInfo vehicleInfo);

    public native ArrayList<VehicleInfo> getVehicleList(Context context, CategoryType type);

    private native void lmb$onCreate$0(View btnAdd);

    /**
     * Because the subscription is sticky, the handler also gets the latest sticky event posted
     * before registration. ThreadMode.MAIN delivers each message on the Android main thread.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(GlobalEventBus.Message message);

    private native int convertDpToPixel(float dp, Context context);

    @Override
    public native void onBackPressed();

    /**
     * Holds at most one back listener at a time, and nothing in Java assigns it except through the
     * native setter below.
     */
    private OnBackPressedListener mBackListener;
    /**
     * Callback with a single no-argument method for back-press handling.
     */
    public interface OnBackPressedListener {
        void onBack();
    }
    public native void setOnBackPressPressedListener(OnBackPressedListener backListener);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Non-static inner class, so each instance needs an enclosing VehicleListActivity. The
     * constructor below supplies VehicleListActivity.this for that.
     */
    public class VehicleListPagerAdapter extends FragmentPagerAdapter {
        /**
         * Pages the pager shows. Its declared element type means only VehicleListFragment
         * instances go here.
         */
        private List<VehicleListFragment> fragments;

        static {
            Loader.l(-1159928444);
        }

        private static native Object[] $baselib$B1aa2e485(VehicleListActivity activity, FragmentManager fragmentManager);

        private static native void $baselib$E1aa2e485(Object target, Object state);

        // adapter for Vehicle List page
        public VehicleListPagerAdapter(FragmentManager fragmentManager) {
            // The enclosing activity and the given manager both go to the native builder. The
            // superclass gets its manager back out of the resulting state.
            this($baselib$B1aa2e485(VehicleListActivity.this, fragmentManager));
        }

        private VehicleListPagerAdapter(Object[] state) {
            // The manager passed up is slot 2 of the native state, not the parameter itself. The
            // array needs at least three entries and that slot must hold a FragmentManager, or this throws.
            super((FragmentManager) state[2]);
            $baselib$E1aa2e485(this, state);
        }

        @Override
        public native void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object);

        @NonNull
        @Override
        public native Fragment getItem(int position);

        @Override
        public native int getCount();

        public native void init();

        public native void refresh(boolean updateListView);

        public native void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Public int with no Java initializer, so it starts at zero until something assigns it.
     */
    public int vehicleSize;
}
