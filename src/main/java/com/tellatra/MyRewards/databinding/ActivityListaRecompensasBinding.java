/*
 * Binds the activity_lista_recompensas layout, rooted in a LinearLayoutCompat, to five typed
 * views, among them two buttons and a RecyclerView. Inflating through either overload, or calling
 * bind on an existing view, ends in the same id checks. A binding is built only when all five
 * views are found; otherwise a NullPointerException naming the missing id is thrown.
 */
package com.tellatra.MyRewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatra.MyRewards.R;

public final class ActivityListaRecompensasBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnAddOracion;

  @NonNull
  public final Button btnMain;

  @NonNull
  public final LinearLayoutCompat enter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMensaje;

  /**
   * Stores the views exactly as bind found them; nothing here checks them again.
   */
  private ActivityListaRecompensasBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnAddOracion, @NonNull Button btnMain, @NonNull LinearLayoutCompat enter,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMensaje) {
    this.rootView = rootView;
    this.btnAddOracion = btnAddOracion;
    this.btnMain = btnMain;
    this.enter = enter;
    this.recyclerView = recyclerView;
    this.tvMensaje = tvMensaje;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat itself, typed more narrowly than the ViewBinding interface
    // requires, so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityListaRecompensasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaRecompensasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a non-null parent still supplies layout params to the inflated
    // root.
    View root = inflater.inflate(R.layout.activity_lista_recompensas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaRecompensasBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    @SuppressWarnings("unused")
    int id;
    // The order matters only for the error: the first id whose lookup returns null is the one
    // reported.
    missingId: {
      id = R.id.btn_add_oracion;
      Button btnAddOracion = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOracion == null) {
        break missingId;
      }

      id = R.id.btn_main;
      Button btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.enter;
      LinearLayoutCompat enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_mensaje;
      TextView tvMensaje = ViewBindings.findChildViewById(rootView, id);
      if (tvMensaje == null) {
        break missingId;
      }

      // Casting here assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ActivityListaRecompensasBinding((LinearLayoutCompat) rootView, btnAddOracion,
          btnMain, enter, recyclerView, tvMensaje);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
