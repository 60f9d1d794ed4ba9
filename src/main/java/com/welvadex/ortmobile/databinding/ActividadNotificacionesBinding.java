/*
 * Binds the notifications screen layout to typed fields, so callers can reach its back image,
 * swipe-refresh container, recycler list, toolbar and three text views without repeated lookups. A
 * caller either uses inflate, which builds the view tree from the layout resource and hands it to
 * bind, or calls bind on a tree that is already inflated. bind resolves all seven children by ID
 * and constructs the object only when every one is found. The fields are final, so an instance
 * reflects a single tree for its whole life.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;

/**
 * Instances come only from bind, because the constructor is private; no instance exists for a tree
 * missing any required child.
 */
public final class ActividadNotificacionesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final SwipeRefreshLayout notificationsSwipeRefresh;

  @NonNull
  public final RecyclerView recyclerViewNotifications;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFilterAll;

  @NonNull
  public final TextView tvFilterUnRead;

  @NonNull
  public final TextView tvTitle;

  private ActividadNotificacionesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBtnBack, @NonNull SwipeRefreshLayout notificationsSwipeRefresh,
      @NonNull RecyclerView recyclerViewNotifications, @NonNull Toolbar toolbar,
      @NonNull TextView tvFilterAll, @NonNull TextView tvFilterUnRead, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBtnBack = ivBtnBack;
    this.notificationsSwipeRefresh = notificationsSwipeRefresh;
    this.recyclerViewNotifications = recyclerViewNotifications;
    this.toolbar = toolbar;
    this.tvFilterAll = tvFilterAll;
    this.tvFilterUnRead = tvFilterUnRead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params from and the
   * root is left detached; the caller must attach getRoot itself.
   */
  @NonNull
  public static ActividadNotificacionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActividadNotificacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it; attaching
    // happens separately below. Passing true with a null parent reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.actividad_notificaciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in a fixed order, iv_btn_back first and tvTitle last, so when several are
   * absent the exception names the earliest one; for example, a tree lacking both toolbar and
   * tvTitle reports toolbar.
   */
  @NonNull
  public static ActividadNotificacionesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.iv_btn_back;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.notificationsSwipeRefresh;
      SwipeRefreshLayout notificationsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerViewNotifications;
      RecyclerView recyclerViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotifications == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFilterAll;
      TextView tvFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAll == null) {
        break missingId;
      }

      id = R.id.tvFilterUnRead;
      TextView tvFilterUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterUnRead == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; a tree with another root
      // type fails here with ClassCastException even after every child was found.
      return new ActividadNotificacionesBinding((RelativeLayout) rootView, ivBtnBack,
          notificationsSwipeRefresh, recyclerViewNotifications, toolbar, tvFilterAll,
          tvFilterUnRead, tvTitle);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null;
    // getResourceName turns it into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
