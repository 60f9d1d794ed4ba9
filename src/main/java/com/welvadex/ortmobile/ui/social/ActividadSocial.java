/*
 * Screen whose two setup hooks are empty; it only supplies the base activity with the
 * external-link layout and a toolbar id, and returns false from hasToolbar.
 */
package com.welvadex.ortmobile.ui.social;

import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.ui.common._ActividadBase;

import java.sql.SQLException;

public class ActividadSocial extends _ActividadBase {
    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() throws SQLException {

    }

    @Override
    protected int getContentView() {
        return R.layout.actividad_link_externo;
    }

    @Override
    protected int getToolbarRes() {
        return R.id.toolbar;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }
}
