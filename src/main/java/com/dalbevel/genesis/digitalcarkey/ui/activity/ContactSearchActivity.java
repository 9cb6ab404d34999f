/*
 * Contact search screen built on SearchListActivity, with its three Contact lists and overrides of
 * the base screen's search, saved boolean and string, and uncheck-all hooks. Loading work has
 * Guava listening and scheduled executors beside a UiThreadExecutor. getPhoneKeyList takes a
 * VehicleInfo, and refreshAdapter takes a list of PhoneKeyInfo. Every method body is native, so
 * the Java side fixes only the state, the signatures and the construction order.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.storage.Contact;
import com.dalbevel.genesis.digitalcarkey.storage.PhoneKeyInfo;
import com.dalbevel.genesis.digitalcarkey.storage.VehicleInfo;
import com.dalbevel.genesis.digitalcarkey.ui.activity.main.SearchListActivity;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import util.UiThreadExecutor;

public class ContactSearchActivity extends SearchListActivity {
    private ContactSearchAdapter adapter;
    public ArrayList<Contact> contactList;               // Contact list
    public ArrayList<Contact> searchResultList;         // Search result
    private ArrayList<Contact> checkedList;              // Checked contacts

    public VehicleInfo vehicleInfo;
    private String TAG;
    private UiThreadExecutor uiThreadExecutor;
    /**
     * The listening service hands back ListenableFuture values, the type that g and lmb$init$1
     * take.
     */
    private ListeningExecutorService listeningExecutorService;
    private ScheduledExecutorService executorService;

    static {
        System.loadLibrary("baselib");
        Loader.l(955973391);
    }

    private static native Object[] $baselib$Bb2e184a7();
    private static native void $baselib$Eb2e184a7(Object thiz, Object state);
    /**
     * Arguments are evaluated first, so $baselib$Bb2e184a7 builds its Object[] before
     * $baselib$Eb2e184a7 receives it along with this new instance.
     */
    public ContactSearchActivity() {
        $baselib$Eb2e184a7(this, $baselib$Bb2e184a7());
    }

    public static native Boolean e(ContactSearchActivity activity);

    public static native void f(ContactSearchActivity activity, ArrayList list);

    public static native void g(ContactSearchActivity activity, ListenableFuture future);

    private native Boolean lmb$init$0();

    @Override
    public native void init();

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);


    private native void lmb$init$1(ListenableFuture lf);


    private native void getPhoneKeyList(@NonNull VehicleInfo info);

    private native void lmb$getPhoneKeyList$2(List phoneKeyList);

    private native void refreshAdapter(List<PhoneKeyInfo> phoneKeyList);

    public native int isSelected(Contact contact);

    public native void setSelected(Contact contact);

    @Override
    public native void search(String searchString);

    @Override
    public native boolean loadBoolean(boolean key);

    @Override
    public native void saveBoolean(boolean isSelectAll);

    @Override
    public native String loadString();

    @Override
    public native void saveString(String text);



    @Override
    public native void setAllUnChecked();

    @Override
    public native void onDestroy();

    @Override
    public native void onClick(View v);


    /**
     * This is a non-static inner class, so creating one needs an enclosing ContactSearchActivity.
     * The ordering of JsonElement pairs lives in the native compare.
     */
    public class HmaDKKeyComparator implements Comparator<JsonElement> {

        static {
            Loader.l(183052026);
        }


        @Override
        public native int compare(JsonElement k1, JsonElement k2);
    }

}
