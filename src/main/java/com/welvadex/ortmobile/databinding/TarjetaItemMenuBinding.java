/*
 * Binds tarjeta_item_menu, giving typed access to its button, two images, card and title text.
 * Both inflate overloads end in bind, which resolves each child by ID in declaration order and
 * throws on the first missing one. menuContainer is the root view itself, set by cast rather than
 * by lookup, so it and getRoot return one object. Fields are final and assigned only in the
 * constructor.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;

public final class TarjetaItemMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNotificationBadge;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CardView mainCard;

  /**
   * Same object as rootView: bind casts the root into this slot instead of searching for it.
   */
  @NonNull
  public final FrameLayout menuContainer;

  @NonNull
  public final TextView tvTitle;

  private TarjetaItemMenuBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnNotificationBadge, @NonNull ImageView ivBadge, @NonNull ImageView ivIcon,
      @NonNull CardView mainCard, @NonNull FrameLayout menuContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNotificationBadge = btnNotificationBadge;
    this.ivBadge = ivBadge;
    this.ivIcon = ivIcon;
    this.mainCard = mainCard;
    this.menuContainer = menuContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TarjetaItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarjetaItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so bind gets the layout's root; when attachToParent is true a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.tarjeta_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TarjetaItemMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search. On a null result the break leaves id naming that view, and
    // the code after the block reports it. Later views are not checked.
    missingId: {
      id = R.id.btnNotificationBadge;
      Button btnNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationBadge == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.mainCard;
      CardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      // The root is cast only after the four lookups above succeed, so a missing child is reported
      // ahead of a wrong root type, which would throw ClassCastException here.
      FrameLayout menuContainer = (FrameLayout) rootView;

      // The title lookup comes after the container cast but follows the same break-on-null rule.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TarjetaItemMenuBinding((FrameLayout) rootView, btnNotificationBadge, ivBadge,
          ivIcon, mainCard, menuContainer, tvTitle);
    }
    // The numeric ID still in id is resolved to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
