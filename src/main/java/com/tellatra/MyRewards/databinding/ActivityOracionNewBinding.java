/*
 * Gives typed access to the five child views of activity_oracion_new: a button, a
 * LinearLayoutCompat and three TextViews. Both inflate overloads build the tree and pass it to
 * bind, the sole caller of the private constructor, which succeeds only when every ID resolves
 * beneath the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatra.MyRewards.R;

public final class ActivityOracionNewBinding implements ViewBinding {
  /**
   * Root cast from the view given to bind, so the layout's top element must be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnMain;

  @NonNull
  public final LinearLayoutCompat enter;

  @NonNull
  public final TextView tvAutor;

  @NonNull
  public final TextView tvOracion;

  @NonNull
  public final TextView tvTitulo;

  private ActivityOracionNewBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnMain,
      @NonNull LinearLayoutCompat enter, @NonNull TextView tvAutor, @NonNull TextView tvOracion,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.enter = enter;
    this.tvAutor = tvAutor;
    this.tvOracion = tvOracion;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root keeps no container layout params and stays unattached.
   */
  @NonNull
  public static ActivityOracionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The view is added after inflating so that the
   * returned root, not the parent, is what gets bound.
   */
  @NonNull
  public static ActivityOracionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_oracion_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_main, enter, tv_autor, tv_oracion and tv_titulo in that order. The first one not
   * found stops the search, and its resource name goes into the NullPointerException message.
   */
  @NonNull
  public static ActivityOracionNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view so its ID can be reported.
    int id;
    missingId: {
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

      id = R.id.tv_autor;
      TextView tvAutor = ViewBindings.findChildViewById(rootView, id);
      if (tvAutor == null) {
        break missingId;
      }

      id = R.id.tv_oracion;
      TextView tvOracion = ViewBindings.findChildViewById(rootView, id);
      if (tvOracion == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      return new ActivityOracionNewBinding((LinearLayoutCompat) rootView, btnMain, enter, tvAutor,
          tvOracion, tvTitulo);
    }
    // Reached only by a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
