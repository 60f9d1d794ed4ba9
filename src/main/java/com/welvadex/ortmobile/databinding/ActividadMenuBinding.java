/*
 * Gives typed references to the seven required child views of the actividad_menu layout, among
 * them a RecyclerView and a user-info group. Both inflate overloads build the tree from the layout
 * and pass its root to bind. bind looks up each id in a fixed order and throws a
 * NullPointerException naming the first one missing. Only bind calls the private constructor, so
 * every field points to a view that was present when bind ran.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;

public final class ActividadMenuBinding implements ViewBinding {
  /**
   * Top view of the tree, reached through getRoot; bind casts the given root to RelativeLayout, so
   * any other root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Capitalised to match its layout id RecyclerViewMenu, which the lookup in bind uses verbatim.
   */
  @NonNull
  public final RecyclerView RecyclerViewMenu;

  /**
   * Filled from the id iv_btn_back, so the field name and the layout id are spelled differently.
   */
  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvUserProfile;

  @NonNull
  public final TextView tvUsername;

  private ActividadMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView RecyclerViewMenu, @NonNull ImageView ivBtnBack,
      @NonNull ImageView ivUserPhoto, @NonNull RelativeLayout rlUserInfo, @NonNull Toolbar toolbar,
      @NonNull TextView tvUserProfile, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.RecyclerViewMenu = RecyclerViewMenu;
    this.ivBtnBack = ivBtnBack;
    this.ivUserPhoto = ivUserPhoto;
    this.rlUserInfo = rlUserInfo;
    this.toolbar = toolbar;
    this.tvUserProfile = tvUserProfile;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActividadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters are not resolved
    // against a container; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActividadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root and not the parent, which
    // only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.actividad_menu, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActividadMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // id is overwritten before each lookup, so a break leaves it holding the first absent id in
      // this order. For example, with rlUserInfo missing, the block exits at the fourth check with
      // id set to R.id.rlUserInfo.
      id = R.id.RecyclerViewMenu;
      RecyclerView RecyclerViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerViewMenu == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvUserProfile;
      TextView tvUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfile == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast applies to the root that was
      // passed in, not to a looked-up child.
      return new ActividadMenuBinding((RelativeLayout) rootView, RecyclerViewMenu, ivBtnBack,
          ivUserPhoto, rlUserInfo, toolbar, tvUserProfile, tvUsername);
    }
    // Resolves the integer id to its resource name, so the exception names the missing view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
