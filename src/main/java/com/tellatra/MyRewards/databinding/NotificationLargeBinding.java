/*
 * Binds notification_large, a RelativeLayout holding two Buttons, an ImageView and a TextView, and
 * exposes them as final fields. Either inflate overload produces the tree and calls bind. bind
 * resolves all four IDs and only then calls the private constructor; otherwise it throws. Its
 * fields and IDs match NotificationSmallBinding, while the layout resource differs.
 */
package com.tellatra.MyRewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatra.MyRewards.R;

public final class NotificationLargeBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout must use one as its top element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNotifyEntrar;

  @NonNull
  public final Button btnNotitySalir;

  @NonNull
  public final ImageView imgNoty;

  @NonNull
  public final TextView tvNotify;

  /**
   * Private, and reached only from bind after every view was found.
   */
  private NotificationLargeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNotifyEntrar, @NonNull Button btnNotitySalir, @NonNull ImageView imgNoty,
      @NonNull TextView tvNotify) {
    this.rootView = rootView;
    this.btnNotifyEntrar = btnNotifyEntrar;
    this.btnNotitySalir = btnNotitySalir;
    this.imgNoty = imgNoty;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, since addView runs on parent
   * otherwise.
   */
  @NonNull
  public static NotificationLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnNotifyEntrar, btnNotitySalir, imgNoty and tvNotify in that order. The first missing
   * one ends the search, and its ID, still held in id, is turned into a resource name for the
   * exception.
   */
  @NonNull
  public static NotificationLargeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnNotifyEntrar;
      Button btnNotifyEntrar = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifyEntrar == null) {
        break missingId;
      }

      id = R.id.btnNotitySalir;
      Button btnNotitySalir = ViewBindings.findChildViewById(rootView, id);
      if (btnNotitySalir == null) {
        break missingId;
      }

      id = R.id.imgNoty;
      ImageView imgNoty = ViewBindings.findChildViewById(rootView, id);
      if (imgNoty == null) {
        break missingId;
      }

      id = R.id.tvNotify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      return new NotificationLargeBinding((RelativeLayout) rootView, btnNotifyEntrar, btnNotitySalir,
          imgNoty, tvNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
