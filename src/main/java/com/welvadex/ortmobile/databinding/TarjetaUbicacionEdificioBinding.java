/*
 * Binds tarjeta_ubicacion_edificio, giving typed access to an icon, a card, a RelativeLayout and
 * two text views. inflate builds the tree, adds it to the parent only when asked, and hands it to
 * bind. bind resolves five children by ID in a fixed order, stops at the first missing one with a
 * NullPointerException naming it, and only then constructs the binding. locationContainer is the
 * root itself, so it and getRoot share one object.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;

public final class TarjetaUbicacionEdificioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same view as rootView: bind assigns it from a cast of the root, not from a child lookup.
   */
  @NonNull
  public final FrameLayout locationContainer;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLocation;

  private TarjetaUbicacionEdificioBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull FrameLayout locationContainer, @NonNull CardView mainCard,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvAddress,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.locationContainer = locationContainer;
    this.mainCard = mainCard;
    this.rlContainer = rlContainer;
    this.tvAddress = tvAddress;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TarjetaUbicacionEdificioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarjetaUbicacionEdificioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is always inflated unattached so bind receives it and not the parent.
    // attachToParent true then needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.tarjeta_ubicacion_edificio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TarjetaUbicacionEdificioBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a null result breaks out with id naming the first
    // absent view. The statements after the block convert it into the error.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root cast runs after the icon lookup. A missing icon is reported before a wrong root
      // type, which would throw ClassCastException here.
      FrameLayout locationContainer = (FrameLayout) rootView;

      // The remaining children are found beneath the root by ID and checked one at a time, in this
      // order.
      id = R.id.mainCard;
      CardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast rootView fills both the rootView and locationContainer parameters.
      return new TarjetaUbicacionEdificioBinding((FrameLayout) rootView, ivIcon, locationContainer,
          mainCard, rlContainer, tvAddress, tvLocation);
    }
    // getResourceName gives the full resource name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
