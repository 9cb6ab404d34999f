/*
 * Tutorial screen built around a ViewPager, with ImageAdapter, a PagerAdapter that keeps a
 * LayoutInflater, and checkedShow, a CompoundButton callback for a check toggle. Every method
 * other than a constructor is native, so the Java code sets the structure: public constructors
 * delegate to private ones that take a state array. A static B helper builds that array before
 * super() and an E helper receives it with the new object. The outer static block loads baselib
 * before calling Loader.l, and ImageAdapter has its own Loader.l call.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.ActivityTutorialBinding;
import com.dalbevel.genesis.digitalcarkey.ui.activity.BaseActivity;

public class TutorialActivity extends BaseActivity {
    /**
     * View binding for this screen, package-visible so code in the same package can reach it.
     */
    ActivityTutorialBinding binding;
    /**
     * Public and mutable, so any code holding the activity can replace this int array.
     */
    public int[] imgs;
    private Context context;
    private ViewPager viewPager;

    static {
        System.loadLibrary("baselib");
        Loader.l(31486047);
    }

    private static native Object[] $baselib$B0ba72ff3();

    private static native void $baselib$E0ba72ff3(Object target, Object state);

    public TutorialActivity() {
        // Native state is prepared before the superclass constructor runs
        this($baselib$B0ba72ff3());
    }

    private TutorialActivity(Object[] state) {
        super();
        // E is given the object only after BaseActivity's constructor has finished, together with
        // the array B returned.
        $baselib$E0ba72ff3(this, state);
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    private native void initTutorial();

    public static native void e(TutorialActivity activity, View view);

    @Override
    public native void finish();

    /**
     * Signature matches CompoundButton.OnCheckedChangeListener, so it can be passed as a method
     * reference for a check toggle.
     */
    public native void checkedShow(CompoundButton button, boolean isChecked);

    private native void lmb$initTutorial$0(View view);

    /**
     * Non-static, so each holder keeps a reference to its TutorialActivity. The private
     * constructor still allows creation from anywhere inside TutorialActivity.
     */
    public class ViewHolder {
        private ImageView img;

        private ViewHolder() {
        }
    }

    /**
     * Inner class, so it can only be created with a TutorialActivity instance; the constructor
     * passes that instance to the B helper along with the context.
     */
    public class ImageAdapter extends PagerAdapter {
        private LayoutInflater mInflater;

        static {
            Loader.l(-1384389920);
        }

        private static native Object[] $baselib$B8f899a0d(TutorialActivity activity, Context context);

        private static native void $baselib$E8f899a0d(Object target, Object state);

        public ImageAdapter(final Context context) {
            // Native state is prepared before the superclass constructor runs
            this($baselib$B8f899a0d(TutorialActivity.this, context));
        }

        private ImageAdapter(Object[] state) {
            super();
            $baselib$E8f899a0d(this, state);
        }

        @Override
        public native int getCount();

        /**
         * By the PagerAdapter rules this must return true only when view is the page for the
         * object that instantiateItem returned; otherwise ViewPager cannot pair pages with views.
         */
        @Override
        public native boolean isViewFromObject(View view, Object object);

        @Override
        public native Object instantiateItem(ViewGroup container, int position);

        /**
         * ViewPager passes the same object that instantiateItem returned for this position. By the
         * PagerAdapter rules the page is taken out of container here.
         */
        @Override
        public native void destroyItem(ViewGroup container, int position, Object object);
    }
}
