/*
 * Binds the actividad_carnet_estudiante layout to typed fields for its root RelativeLayout and
 * fifteen child views. Either inflate overload loads the layout and hands the root to bind, which
 * resolves every child by id and then builds the instance through the private constructor, so each
 * public field is non-null once an object exists. The lookups run in a fixed order and stop at the
 * first absent id, which is reported by resource name in a NullPointerException. The root view is
 * cast to RelativeLayout, so a layout with a different root type fails with a ClassCastException.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;

public final class ActividadCarnetEstudianteBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBarCode;

  /**
   * Looked up under the id iv_btn_back, whose spelling differs from this field name.
   */
  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivQRBar;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final RelativeLayout rlBarcode;

  @NonNull
  public final RelativeLayout rlQRCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccountCode;

  @NonNull
  public final TextView tvBarCode;

  @NonNull
  public final TextView tvQRCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserCredential;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private ActividadCarnetEstudianteBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivBarCode, @NonNull ImageView ivBtnBack, @NonNull ImageView ivQRBar,
      @NonNull ImageView ivQRCode, @NonNull ImageView ivUserPhoto, @NonNull RelativeLayout rlBarcode,
      @NonNull RelativeLayout rlQRCode, @NonNull Toolbar toolbar, @NonNull TextView tvAccountCode,
      @NonNull TextView tvBarCode, @NonNull TextView tvQRCode, @NonNull TextView tvTitle,
      @NonNull TextView tvUserCredential, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBarCode = ivBarCode;
    this.ivBtnBack = ivBtnBack;
    this.ivQRBar = ivQRBar;
    this.ivQRCode = ivQRCode;
    this.ivUserPhoto = ivUserPhoto;
    this.rlBarcode = rlBarcode;
    this.rlQRCode = rlQRCode;
    this.toolbar = toolbar;
    this.tvAccountCode = tvAccountCode;
    this.tvBarCode = tvBarCode;
    this.tvQRCode = tvQRCode;
    this.tvTitle = tvTitle;
    this.tvUserCredential = tvUserCredential;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActividadCarnetEstudianteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActividadCarnetEstudianteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so inflate returns the layout's own root rather than the parent;
    // attaching, when asked, happens by hand afterwards.
    View root = inflater.inflate(R.layout.actividad_carnet_estudiante, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView, so attaching needs
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActividadCarnetEstudianteBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // absent.
    int id;
    // Every null result breaks out of this block, skipping the constructor and falling through to
    // the error below; later ids are then not checked.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBarCode;
      ImageView ivBarCode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarCode == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.ivQRBar;
      ImageView ivQRBar = ViewBindings.findChildViewById(rootView, id);
      if (ivQRBar == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.rlBarcode;
      RelativeLayout rlBarcode = ViewBindings.findChildViewById(rootView, id);
      if (rlBarcode == null) {
        break missingId;
      }

      id = R.id.rlQRCode;
      RelativeLayout rlQRCode = ViewBindings.findChildViewById(rootView, id);
      if (rlQRCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAccountCode;
      TextView tvAccountCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCode == null) {
        break missingId;
      }

      id = R.id.tvBarCode;
      TextView tvBarCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarCode == null) {
        break missingId;
      }

      id = R.id.tvQRCode;
      TextView tvQRCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQRCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserCredential;
      TextView tvUserCredential = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCredential == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast assumes the layout's root
      // element is a RelativeLayout.
      return new ActividadCarnetEstudianteBinding((RelativeLayout) rootView, divider, ivBarCode,
          ivBtnBack, ivQRBar, ivQRCode, ivUserPhoto, rlBarcode, rlQRCode, toolbar, tvAccountCode,
          tvBarCode, tvQRCode, tvTitle, tvUserCredential, tvUsername);
    }
    // For example, if tvTitle is absent, id still holds R.id.tvTitle, and the message ends with
    // that id's full resource name in package:id/tvTitle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
