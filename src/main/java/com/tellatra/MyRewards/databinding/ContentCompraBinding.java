/*
 * Binds content_compra, whose ConstraintLayout root holds a LinearLayoutCompat and a Button, and
 * exposes both as final fields. Inflating and binding follow one path: an inflate overload builds
 * the tree, then bind verifies both IDs and only then calls the private constructor.
 */
package com.tellatra.MyRewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatra.MyRewards.R;

public final class ContentCompraBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must be a ConstraintLayout or the cast throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat navHostFragmentContentCompra;

  /**
   * Whatever view carries the ID tvPrecio is assigned here as a Button. The generic lookup result
   * is cast on assignment, so a view of another type throws ClassCastException in bind.
   */
  @NonNull
  public final Button tvPrecio;

  private ContentCompraBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat navHostFragmentContentCompra, @NonNull Button tvPrecio) {
    this.rootView = rootView;
    this.navHostFragmentContentCompra = navHostFragmentContentCompra;
    this.tvPrecio = tvPrecio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCompraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Inflating with false and then calling addView
   * keeps root pointing at the layout itself for bind.
   */
  @NonNull
  public static ContentCompraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_compra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * nav_host_fragment_content_compra is checked before tvPrecio, so if both are missing the
   * exception reports only the first.
   */
  @NonNull
  public static ContentCompraBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_content_compra;
      LinearLayoutCompat navHostFragmentContentCompra = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContentCompra == null) {
        break missingId;
      }

      id = R.id.tvPrecio;
      Button tvPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecio == null) {
        break missingId;
      }

      return new ContentCompraBinding((ConstraintLayout) rootView, navHostFragmentContentCompra,
          tvPrecio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
