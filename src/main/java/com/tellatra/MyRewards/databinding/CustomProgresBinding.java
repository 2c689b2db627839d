/*
 * Exposes the two TextViews and the ImageView of custom_progres, under a LinearLayout root, as
 * typed fields. An inflate overload creates the tree and forwards it to bind, which confirms all
 * three IDs before the private constructor runs, so a binding never holds a null field.
 */
package com.tellatra.MyRewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatra.MyRewards.R;

public final class CustomProgresBinding implements ViewBinding {
  /**
   * Must match the layout's top element, because bind casts the incoming view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indicadorsubtitle;

  @NonNull
  public final TextView indicadortitle;

  @NonNull
  public final ImageView mainProgress;

  private CustomProgresBinding(@NonNull LinearLayout rootView,
      @NonNull TextView indicadorsubtitle, @NonNull TextView indicadortitle,
      @NonNull ImageView mainProgress) {
    this.rootView = rootView;
    this.indicadorsubtitle = indicadorsubtitle;
    this.indicadortitle = indicadortitle;
    this.mainProgress = mainProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static CustomProgresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is optional only while attachToParent is false. With true, parent receives the root
   * through addView after inflation.
   */
  @NonNull
  public static CustomProgresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_progres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is indicadorsubtitle, indicadortitle, main_progress. Finding all three yields the
   * binding; any gap throws NullPointerException carrying that view's resource name.
   */
  @NonNull
  public static CustomProgresBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.indicadorsubtitle;
      TextView indicadorsubtitle = ViewBindings.findChildViewById(rootView, id);
      if (indicadorsubtitle == null) {
        break missingId;
      }

      id = R.id.indicadortitle;
      TextView indicadortitle = ViewBindings.findChildViewById(rootView, id);
      if (indicadortitle == null) {
        break missingId;
      }

      id = R.id.main_progress;
      ImageView mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      return new CustomProgresBinding((LinearLayout) rootView, indicadorsubtitle, indicadortitle,
          mainProgress);
    }
    // Converts the numeric ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
