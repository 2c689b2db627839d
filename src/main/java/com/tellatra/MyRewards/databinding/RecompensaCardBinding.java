/*
 * Binds recompensa_card, a CardView root holding delete and reset buttons, two LinearLayouts, an
 * AppCompatImageView and two TextViews, as typed final fields. inflate creates the tree and hands
 * it to bind. bind searches for all seven IDs and calls the private constructor only when none is
 * missing; otherwise it throws with the missing view's name. Fields are final and set once, so
 * they always refer to the tree that was bound.
 */
package com.tellatra.MyRewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatra.MyRewards.R;

public final class RecompensaCardBinding implements ViewBinding {
  /**
   * Cast from bind's argument, so the layout's top element has to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LinearLayout cardRoot;

  @NonNull
  public final AppCompatImageView imgcard;

  @NonNull
  public final LinearLayout layoutcompleto;

  @NonNull
  public final TextView tvAvance;

  @NonNull
  public final TextView tvName;

  /**
   * Private. bind is its only caller and passes views it has already null-checked.
   */
  private RecompensaCardBinding(@NonNull CardView rootView, @NonNull Button btnDelete,
      @NonNull Button btnReset, @NonNull LinearLayout cardRoot, @NonNull AppCompatImageView imgcard,
      @NonNull LinearLayout layoutcompleto, @NonNull TextView tvAvance, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnReset = btnReset;
    this.cardRoot = cardRoot;
    this.imgcard = imgcard;
    this.layoutcompleto = layoutcompleto;
    this.tvAvance = tvAvance;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so no container layout params are applied to the root.
   */
  @NonNull
  public static RecompensaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent true requires a non-null parent, which receives the root through
   * addView after inflation. Inflating with false keeps the value passed to bind as the card
   * itself rather than the parent.
   */
  @NonNull
  public static RecompensaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recompensa_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in a fixed order, btn_delete first and tvName last. For example, if only
   * layoutcompleto is missing, the first four succeed, the fifth breaks out, and the exception
   * names layoutcompleto.
   */
  @NonNull
  public static RecompensaCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cardRoot;
      LinearLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.imgcard;
      // The assignment casts implicitly, so a view under imgcard of another type throws
      // ClassCastException here rather than returning null.
      AppCompatImageView imgcard = ViewBindings.findChildViewById(rootView, id);
      if (imgcard == null) {
        break missingId;
      }

      id = R.id.layoutcompleto;
      LinearLayout layoutcompleto = ViewBindings.findChildViewById(rootView, id);
      if (layoutcompleto == null) {
        break missingId;
      }

      id = R.id.tvAvance;
      TextView tvAvance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RecompensaCardBinding((CardView) rootView, btnDelete, btnReset, cardRoot, imgcard,
          layoutcompleto, tvAvance, tvName);
    }
    // Reached only by a break; id was set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
