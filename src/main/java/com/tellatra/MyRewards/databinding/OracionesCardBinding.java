/*
 * Binds oraciones_card, a CardView root with a LinearLayout and two TextViews inside, as typed
 * final fields. An inflate overload builds the tree and calls bind, which finds cardRoot, tvName
 * and tvtitulo beneath the root before calling the private constructor.
 */
package com.tellatra.MyRewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatra.MyRewards.R;

public final class OracionesCardBinding implements ViewBinding {
  /**
   * The CardView root. bind casts to it, so the layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvtitulo;

  private OracionesCardBinding(@NonNull CardView rootView, @NonNull LinearLayout cardRoot,
      @NonNull TextView tvName, @NonNull TextView tvtitulo) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.tvName = tvName;
    this.tvtitulo = tvtitulo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OracionesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. Inflating with false keeps the returned root as
   * the card itself.
   */
  @NonNull
  public static OracionesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oraciones_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If any of the three IDs is missing, the search ends there and throws NullPointerException
   * naming it. If all three are found, the binding is returned.
   */
  @NonNull
  public static OracionesCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cardRoot;
      LinearLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvtitulo;
      TextView tvtitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvtitulo == null) {
        break missingId;
      }

      return new OracionesCardBinding((CardView) rootView, cardRoot, tvName, tvtitulo);
    }
    // id holds the last ID tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
