/*
 * Binds the activity_detalle_recompensa layout, whose root is a LinearLayoutCompat, to eight typed
 * view fields. The inflate overloads build the view tree and pass its root to bind. bind resolves
 * each id in turn and either builds the binding or throws, naming the first view it could not
 * find. The fields are final, so each binding stays tied to the one tree it was built from.
 */
package com.tellatra.MyRewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatra.MyRewards.R;

public final class ActivityDetalleRecompensaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Switch SwSound;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final LinearLayoutCompat enter;

  @NonNull
  public final GridLayout grid;

  @NonNull
  public final ImageView imgReword;

  @NonNull
  public final LinearLayoutCompat llAddpunto;

  @NonNull
  public final TextView tvSubtitulo;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityDetalleRecompensaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Switch SwSound, @NonNull Button btnReturn, @NonNull LinearLayoutCompat enter,
      @NonNull GridLayout grid, @NonNull ImageView imgReword,
      @NonNull LinearLayoutCompat llAddpunto, @NonNull TextView tvSubtitulo,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.SwSound = SwSound;
    this.btnReturn = btnReturn;
    this.enter = enter;
    this.grid = grid;
    this.imgReword = imgReword;
    this.llAddpunto = llAddpunto;
    this.tvSubtitulo = tvSubtitulo;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetalleRecompensaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root's layout_ attributes with no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetalleRecompensaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only to build layout params. The explicit addView
    // below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detalle_recompensa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetalleRecompensaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    @SuppressWarnings("unused")
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if both grid and
    // tv_titulo were absent, the error would name grid because grid is checked first.
    missingId: {
      id = R.id.SwSound;
      Switch SwSound = ViewBindings.findChildViewById(rootView, id);
      if (SwSound == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      Button btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.enter;
      LinearLayoutCompat enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.grid;
      GridLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      // The resource id img_reword is exposed as the field imgReword; the names differ only in the
      // underscore and the case.
      id = R.id.img_reword;
      ImageView imgReword = ViewBindings.findChildViewById(rootView, id);
      if (imgReword == null) {
        break missingId;
      }

      id = R.id.ll_addpunto;
      LinearLayoutCompat llAddpunto = ViewBindings.findChildViewById(rootView, id);
      if (llAddpunto == null) {
        break missingId;
      }

      id = R.id.tv_subtitulo;
      TextView tvSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitulo == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      return new ActivityDetalleRecompensaBinding((LinearLayoutCompat) rootView, SwSound, btnReturn,
          enter, grid, imgReword, llAddpunto, tvSubtitulo, tvTitulo);
    }
    // Only a break out of the block reaches here, and id is still set to the view whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
