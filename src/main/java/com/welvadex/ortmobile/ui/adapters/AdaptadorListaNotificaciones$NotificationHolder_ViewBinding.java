/*
 * Attaches the notification row holder's six view fields to the views of an inflated row, and
 * later detaches them. The constructor finds each view by resource id under the source view and
 * stores it in the holder, cast to the field's widget type. unbind then nulls those fields and
 * drops the held target.
 */
package com.welvadex.ortmobile.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvadex.ortmobile.R;

public class AdaptadorListaNotificaciones$NotificationHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
     */
    private AdaptadorListaNotificaciones.NotificationHolder target;

    public AdaptadorListaNotificaciones$NotificationHolder_ViewBinding(AdaptadorListaNotificaciones.NotificationHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the quoted field if the id is absent from the
        // layout or the view has another class.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.ivIconRead = Utils.findRequiredViewAsType(source, R.id.ivIconRead, "field 'ivIconRead'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
        target.notificationContainer = Utils.findRequiredViewAsType(source, R.id.notificationContainer, "field 'notificationContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AdaptadorListaNotificaciones.NotificationHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a repeated call fails at the check above.
        this.target = null;

        target.tvDate = null;
        target.ivIcon = null;
        target.ivIconRead = null;
        target.tvTitle = null;
        target.rlContainer = null;
        target.notificationContainer = null;
    }
}
