/*
 * Binds the actividad_detalle_notificacion layout: a RelativeLayout root with seven required
 * children, among them a WebView. inflate loads the layout unattached, optionally adds it to the
 * given parent, and passes the root to bind, which finds each child by id in a fixed order and
 * only then calls the private constructor. The first id not found stops binding with a
 * NullPointerException carrying its resource name.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;

public final class ActividadDetalleNotificacionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved through the id iv_btn_back, not a name matching the field.
   */
  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final RelativeLayout rlBasicInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stored as found; this binding applies no WebView settings and loads no content.
   */
  @NonNull
  public final WebView webNavigator;

  /**
   * Private; bind is its only caller, so every argument has passed a null check.
   */
  private ActividadDetalleNotificacionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBtnBack, @NonNull RelativeLayout rlBasicInfo, @NonNull Toolbar toolbar,
      @NonNull TextView tvDate, @NonNull TextView tvNotificationTitle, @NonNull TextView tvTitle,
      @NonNull WebView webNavigator) {
    this.rootView = rootView;
    this.ivBtnBack = ivBtnBack;
    this.rlBasicInfo = rlBasicInfo;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvTitle = tvTitle;
    this.webNavigator = webNavigator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActividadDetalleNotificacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActividadDetalleNotificacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflated root, not the parent, comes back and can be bound; attaching
    // follows separately.
    View root = inflater.inflate(R.layout.actividad_detalle_notificacion, parent, false);
    // Needs a non-null parent when true, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActividadDetalleNotificacionBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block early, with id still set to the view that was not found.
    missingId: {
      id = R.id.iv_btn_back;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.rlBasicInfo;
      RelativeLayout rlBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBasicInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webNavigator;
      WebView webNavigator = ViewBindings.findChildViewById(rootView, id);
      if (webNavigator == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so another root type in the layout fails here with a
      // ClassCastException.
      return new ActividadDetalleNotificacionBinding((RelativeLayout) rootView, ivBtnBack,
          rlBasicInfo, toolbar, tvDate, tvNotificationTitle, tvTitle, webNavigator);
    }
    // If webNavigator, the last lookup, is absent, all six earlier views were found and the
    // message ends with the webNavigator resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
