/*
 * Gives typed references to the six required child views of the actividad_login layout: two text
 * fields, a button, a logo image and two texts. inflate creates the tree and passes its root to
 * bind. bind checks each id in order and throws a NullPointerException naming the first one
 * absent. Unlike the other screens, this one has no toolbar or back button, and no instance exists
 * unless every child was found.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;

public final class ActividadLoginBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind casts the given root to RelativeLayout, so the layout's top
   * view must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvVisitor;

  /**
   * Private, so bind is the only path to an instance, and each argument has already passed a null
   * check.
   */
  private ActividadLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etPassword, @NonNull EditText etUsername, @NonNull ImageView ivLogo,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvVisitor) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivLogo = ivLogo;
    this.tvForgotPassword = tvForgotPassword;
    this.tvVisitor = tvVisitor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActividadLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActividadLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root; parent, if given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.actividad_login, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActividadLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so the break leaves it naming the first missing view.
      // For example, with etPassword absent, the block exits at the second check with id set to
      // R.id.etPassword, and etUsername is never searched.
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvVisitor;
      TextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ActividadLoginBinding((RelativeLayout) rootView, btnNext, etPassword, etUsername,
          ivLogo, tvForgotPassword, tvVisitor);
    }
    // getResourceName turns the id into its resource name, so the message names the missing view
    // instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
