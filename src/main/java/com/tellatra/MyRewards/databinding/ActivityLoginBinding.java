/*
 * Binds the activity_login layout to seven typed views: three buttons, two AppCompatEditText
 * inputs, a nested LinearLayoutCompat and a text view. Callers get an instance from an inflate
 * overload or from bind on an existing tree. bind resolves each id, stops at the first missing one
 * and throws with that view's resource name. As a result, all public fields are non-null once
 * construction returns.
 */
package com.tellatra.MyRewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatra.MyRewards.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatEditText edtUserName;

  @NonNull
  public final LinearLayoutCompat enter;

  @NonNull
  public final TextView tvMensaje;

  /**
   * Private; only bind calls it, and only after all seven lookups succeed.
   */
  private ActivityLoginBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnLogin,
      @NonNull Button btnLogout, @NonNull Button btnShare,
      @NonNull AppCompatEditText edtPassword, @NonNull AppCompatEditText edtUserName,
      @NonNull LinearLayoutCompat enter, @NonNull TextView tvMensaje) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnShare = btnShare;
    this.edtPassword = edtPassword;
    this.edtUserName = edtUserName;
    this.enter = enter;
    this.tvMensaje = tvMensaje;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which the three-argument form accepts because attachToParent
    // is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and leaves attaching to the explicit addView, so bind receives the
    // layout's own root either way.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    @SuppressWarnings("unused")
    int id;
    // Each lookup sets id before the search, so after a break id names the view that was not
    // found. For instance, a missing edt_password stops the block before edtUserName is ever
    // searched.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The resource ids mix styles (edt_password and edtUserName), but both map to camelCase
      // field names.
      id = R.id.edt_password;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtUserName;
      AppCompatEditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.enter;
      LinearLayoutCompat enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.tv_mensaje;
      TextView tvMensaje = ViewBindings.findChildViewById(rootView, id);
      if (tvMensaje == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayoutCompat) rootView, btnLogin, btnLogout, btnShare,
          edtPassword, edtUserName, enter, tvMensaje);
    }
    // getResourceName resolves the integer id back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
