/*
 * Wraps the layout activity_nueva_recompensa so callers get its eight child views as typed final
 * fields instead of looking each one up. Either inflate overload builds the view tree and hands it
 * to bind, which is the only caller of the private constructor. bind resolves every required ID
 * beneath the root, and a single absent view aborts the whole binding with an exception naming
 * that ID. The fields are final and set once, so they stay tied to the one tree that was bound.
 */
package com.tellatra.MyRewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatra.MyRewards.R;

public final class ActivityNuevaRecompensaBinding implements ViewBinding {
  /**
   * Top view of the layout, cast from the view handed to bind, so that view must be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnMain;

  @NonNull
  public final Button btnNuevareponsensa;

  @NonNull
  public final AppCompatEditText edtObjetivo;

  @NonNull
  public final AppCompatEditText edtPero;

  @NonNull
  public final AppCompatEditText edtRecompensa;

  @NonNull
  public final LinearLayoutCompat enter;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView tvMensaje;

  /**
   * Private so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityNuevaRecompensaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnMain, @NonNull Button btnNuevareponsensa,
      @NonNull AppCompatEditText edtObjetivo, @NonNull AppCompatEditText edtPero,
      @NonNull AppCompatEditText edtRecompensa, @NonNull LinearLayoutCompat enter,
      @NonNull ImageView imgView, @NonNull TextView tvMensaje) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.btnNuevareponsensa = btnNuevareponsensa;
    this.edtObjetivo = edtObjetivo;
    this.edtPero = edtPero;
    this.edtRecompensa = edtRecompensa;
    this.enter = enter;
    this.imgView = imgView;
    this.tvMensaje = tvMensaje;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityNuevaRecompensaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives the new root through
   * addView.
   */
  @NonNull
  public static ActivityNuevaRecompensaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; with true the inflater would
    // return parent instead, and bind would search and cast the wrong view. Parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.activity_nueva_recompensa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only if all eight are
   * found. Otherwise it throws NullPointerException naming the first missing ID: if edt_pero is
   * absent, the message ends with its resource name and the later IDs are never checked.
   */
  @NonNull
  public static ActivityNuevaRecompensaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_main;
      Button btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btn_nuevareponsensa;
      Button btnNuevareponsensa = ViewBindings.findChildViewById(rootView, id);
      if (btnNuevareponsensa == null) {
        break missingId;
      }

      id = R.id.edt_objetivo;
      AppCompatEditText edtObjetivo = ViewBindings.findChildViewById(rootView, id);
      if (edtObjetivo == null) {
        break missingId;
      }

      id = R.id.edt_pero;
      AppCompatEditText edtPero = ViewBindings.findChildViewById(rootView, id);
      if (edtPero == null) {
        break missingId;
      }

      id = R.id.edt_recompensa;
      AppCompatEditText edtRecompensa = ViewBindings.findChildViewById(rootView, id);
      if (edtRecompensa == null) {
        break missingId;
      }

      id = R.id.enter;
      LinearLayoutCompat enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.tv_mensaje;
      TextView tvMensaje = ViewBindings.findChildViewById(rootView, id);
      if (tvMensaje == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new ActivityNuevaRecompensaBinding((LinearLayoutCompat) rootView, btnMain,
          btnNuevareponsensa, edtObjetivo, edtPero, edtRecompensa, enter, imgView, tvMensaje);
    }
    // id still holds the ID whose lookup returned null, since each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
