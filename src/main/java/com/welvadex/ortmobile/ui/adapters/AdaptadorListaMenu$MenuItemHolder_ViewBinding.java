/*
 * Connects a MenuItemHolder to the icon, title, badge button, badge dot and clickable container of
 * a menu card. unbind() sets those five fields to null.
 */
package com.welvadex.ortmobile.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvadex.ortmobile.R;

public class AdaptadorListaMenu$MenuItemHolder_ViewBinding implements Unbinder {
  private AdaptadorListaMenu.MenuItemHolder target;

  public AdaptadorListaMenu$MenuItemHolder_ViewBinding(AdaptadorListaMenu.MenuItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the card layout lacks the id or the view has another class. The quoted
    // text only labels the field in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnNotificationBadge = Utils.findRequiredViewAsType(source, R.id.btnNotificationBadge, "field 'btnNotificationBadge'", Button.class);
    target.ivBadge = Utils.findRequiredViewAsType(source, R.id.ivBadge, "field 'ivBadge'", ImageView.class);
    target.menuContainer = Utils.findRequiredViewAsType(source, R.id.menuContainer, "field 'menuContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdaptadorListaMenu.MenuItemHolder target = this.target;
    // Clearing target before clearing the fields makes a repeated unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.btnNotificationBadge = null;
    target.ivBadge = null;
    target.menuContainer = null;
  }
}
