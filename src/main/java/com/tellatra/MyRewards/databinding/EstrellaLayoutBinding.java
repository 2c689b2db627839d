/*
 * Binds estrella_layout, a LinearLayoutCompat root with one AppCompatButton, and exposes that
 * button as btnDel. inflate builds the tree, and bind checks the single ID before constructing the
 * object.
 */
package com.tellatra.MyRewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatra.MyRewards.R;

public final class EstrellaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnDel;

  private EstrellaLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnDel) {
    this.rootView = rootView;
    this.btnDel = btnDel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EstrellaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true a non-null parent is required. The root is added after inflation so
   * bind receives the layout's own root.
   */
  @NonNull
  public static EstrellaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.estrella_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one view to find, no labeled block is needed: a missing btnDel throws at once with
   * its resource name.
   */
  @NonNull
  public static EstrellaLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.btnDel;
    AppCompatButton btnDel = ViewBindings.findChildViewById(rootView, id);
    if (btnDel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a LinearLayoutCompat.
    return new EstrellaLayoutBinding((LinearLayoutCompat) rootView, btnDel);
  }
}
