/*
 * Builds a message bar and hands it to a shared display manager. The bar is attached to a parent
 * found by walking up from a given view. show finds that parent and inflates one of two content
 * layouts, depending on whether the theme supplies two style attributes. It then fills in the text
 * and an optional action button and works out a timeout from the duration and the accessibility
 * settings. Last, under the ActivationKeys lock, it either reschedules the record already on
 * screen or queues a next record and asks the manager to show it.
 */
package com.karumi.dexter.listener;

import snackbar.ActionClickListener;
import snackbar.AppSnackbar;
import snackbar.SnackbarCallback;
import snackbar.SnackbarEventListener;
import snackbar.SnackbarRecord;

import teebridge.ActivationKeys;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarUtils {

  /**
   * Throws IllegalArgumentException when no CoordinatorLayout or FrameLayout is found among
   * parentView and its ancestors.
   */
  public static void show(View parentView, String text, int duration,
      String actionText, View.OnClickListener actionClickListener,
      SnackbarEventListener callback) {
    ViewGroup parent = findSuitableParent(parentView);
    if (parent == null) {
      throw new IllegalArgumentException(
          "No suitable parent found from the given view. Please provide a valid view.");
    } else {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      final Context context = parent.getContext();
      // Reads both style attributes from the context theme, with -1 meaning the attribute did not
      // resolve; the values are copied into locals before the TypedArray is recycled.
      TypedArray a = context.obtainStyledAttributes(AppSnackbar.STYLE_ATTRS);
      int sbSnackbarBackgroundStyle = a.getResourceId(0, -1);
      int sbSnackbarActionButtonStyle = a.getResourceId(1, -1);
      a.recycle();
      SnackbarContentLayout content = null;
      // The first layout is used only when both attributes resolve; if either is missing, the
      // other layout is inflated. attachToRoot is false, so the content is handed to AppSnackbar
      // instead of being added to parent here.
      if ((sbSnackbarBackgroundStyle != -1) && (sbSnackbarActionButtonStyle != -1)) {
        content =
            (SnackbarContentLayout) inflater.inflate(2131493049, parent, false);
      } else {
        content =
            (SnackbarContentLayout) inflater.inflate(2131492939, parent, false);
      }

      AppSnackbar snackbar = new AppSnackbar(context,parent,content,content);
      final SnackbarContentLayout layout = (SnackbarContentLayout) snackbar.view.getChildAt(0);
      final TextView messageView = layout.getMessageView();
      messageView.setText(text);
      snackbar.duration = duration;
      snackbar.eventListener = callback;

      // The button is touched only when both actionText and actionClickListener are non-null;
      // otherwise hasAction keeps whatever value AppSnackbar gave it.
      if (actionText != null && actionClickListener != null) {
        Button snackbarActionButton = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
        // An empty actionText hides the button and clears hasAction, so the timeout step below
        // treats the bar as having no action.
        if (!TextUtils.isEmpty(actionText)) {
          snackbar.hasAction = true;
          snackbarActionButton.setVisibility(View.VISIBLE);
          snackbarActionButton.setText(actionText);
          snackbarActionButton.setOnClickListener(new ActionClickListener(snackbar, 0, actionClickListener));
        } else {
          snackbarActionButton.setVisibility(View.GONE);
          snackbarActionButton.setOnClickListener(null);
          snackbar.hasAction = false;
        }
      }

      ActivationKeys manager = ActivationKeys.getInstance();
      int snackbarDuration = snackbar.duration;
      int timeout;
      // The timeout is chosen in this order. A duration of -2 passes through unchanged. On API 29
      // and above, AccessibilityManager adjusts the duration, with mask 7 instead of 3 when an
      // action is shown. Below API 29, an action combined with touch exploration forces -2.
      // Otherwise the raw duration is used; for example, 1500 with no action on API 28 gives 1500.
      if (snackbarDuration == -2) {
        timeout = -2;
      } else if (Build.VERSION.SDK_INT >= 29) {
        AccessibilityManager am = snackbar.accessibilityManager;
        int mask = 3;
        if (snackbar.hasAction) {
          mask = 7;
        }
        timeout = am.getRecommendedTimeoutMillis(snackbarDuration, mask);
      } else if (snackbar.hasAction && snackbar.accessibilityManager.isTouchExplorationEnabled()) {
        timeout = -2;
      } else {
        timeout = snackbarDuration;
      }

      SnackbarCallback managerCallback = snackbar.managerCallback;
      // Every read and write of currentRecord and nextRecord happens inside manager.lock, so
      // another thread holding the same lock cannot change them partway through.
      synchronized(manager.lock) {
        // When this snackbar is already current, its pending handler messages are removed before
        // the timeout is rescheduled, so the old timeout cannot also fire.
        if (manager.isCurrent(managerCallback)) {
          SnackbarRecord current = (SnackbarRecord) manager.currentRecord;
          current.duration = timeout;
          ((Handler)manager.handler).removeCallbacksAndMessages(current);
          manager.scheduleTimeout((SnackbarRecord)manager.currentRecord);
        } else {
          SnackbarRecord record = (SnackbarRecord) manager.nextRecord;
          // When the queued record belongs to this callback, only its duration changes; otherwise
          // a new record replaces whatever was queued.
          if (record != null && record.callback.get() == managerCallback) {
            ((SnackbarRecord) manager.nextRecord).duration = timeout;
          } else {
            manager.nextRecord = new SnackbarRecord(timeout, managerCallback);
          }

          record = (SnackbarRecord) manager.currentRecord;
          // The current record is cancelled with reason 4. If cancel returns true, the method
          // returns with the new record still queued; otherwise currentRecord is cleared and
          // showNext is called.
          if (record != null && manager.cancel(record, 4)) {
            return;
          }

          manager.currentRecord = null;
          manager.showNext();
        }

        return;
      }
    }
  }

  /**
   * Walks upward from view and returns at once on a CoordinatorLayout or on a FrameLayout with id
   * 16908290. Any other FrameLayout is stored as the fallback, so the outermost one seen is
   * returned when the walk ends. Returns null when nothing matches or when view is null.
   */
  private static ViewGroup findSuitableParent(View view) {
    ViewGroup fallback = null;

    do {
      if (view instanceof CoordinatorLayout) {
        return (ViewGroup)view;
      }

      if (view instanceof FrameLayout) {
        if (view.getId() == 16908290) {
          return (ViewGroup)view;
        }

        fallback = (ViewGroup)view;
      }

      if (view != null) {
        ViewParent viewParent = view.getParent();
        View next = null;
        // A parent that is not a View ends the walk.
        if (viewParent instanceof View) {
          next = (View) viewParent;
        }

        view = next;
      }
    } while (view != null);

    return fallback;
  }
}
