/*
 * Holds references to the views of the activity_compra layout, whose root is a CoordinatorLayout
 * holding one floating action button. Both inflate overloads end in bind, which can also be called
 * on a view that is already inflated. bind looks up fabsalir by id and throws if it is absent, so
 * a returned binding never carries a null button.
 */
package com.tellatra.MyRewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatra.MyRewards.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityCompraBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabsalir;

  private ActivityCompraBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabsalir) {
    this.rootView = rootView;
    this.fabsalir = fabsalir;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so parent must be non-null
    // whenever attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.activity_compra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompraBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    @SuppressWarnings("unused")
    int id;
    missingId: {
      id = R.id.fabsalir;
      FloatingActionButton fabsalir = ViewBindings.findChildViewById(rootView, id);
      if (fabsalir == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new ActivityCompraBinding((CoordinatorLayout) rootView, fabsalir);
    }
    // Reached only through the break; getResourceName turns the failing id into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
