/*
 * Lists the user's notifications page by page. Each page fetched with the token is appended to the
 * adapter's list, which is also stored on the application instance as the shared list; the unread
 * filter switches the adapter to a copy holding only unread items. Scrolling near the end requests
 * the next page and pull-to-refresh asks for page 1 again. Swipes delete a notification after the
 * server confirms, or flip its read state at once and undo it if the request fails. Results from
 * other screens are forwarded to the adapter.
 */
package com.welvadex.ortmobile.ui.notificaciones;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvadex.ortmobile.MyApplication;
import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.Api;
import com.welvadex.ortmobile.io.data.DataNotificacion;
import com.welvadex.ortmobile.io.response.ResponseActualizacionNotificacion;
import com.welvadex.ortmobile.io.response.ResponseObtenerNotificaciones;
import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.adapters.AdaptadorListaNotificaciones;
import com.welvadex.ortmobile.ui.common.SwipeController;
import com.welvadex.ortmobile.ui.common.SwipeControllerActions;
import com.welvadex.ortmobile.ui.common._ActividadBase;
import com.welvadex.ortmobile.utils.Constantes;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ActividadNotificaciones extends _ActividadBase implements View.OnClickListener {

    /**
     * Scroll metrics, refreshed on each scroll event and read only inside the scroll listener.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;

    private RecyclerView mRecyclerView;
    private AdaptadorListaNotificaciones adapterList;
    private LinearLayoutManager mLayoutManager;
    private TextView tvTitle;
    private TextView tvFilterAll;
    private TextView tvFilterUnRead;
    private ImageView iv_btn_back;
    private SwipeRefreshLayout notificationsSwipeRefresh;

    /**
     * Kept as a field because the item decoration below draws through it on each frame.
     */
    private SwipeController swipeController = null;

    /**
     * pageNumber is the last page requested by scrolling; previous_total is the item count seen
     * when the last page arrived, and isLoading blocks new requests until the count grows past it.
     * isLoading starts true so the first scroll waits for page 1 to land.
     */
    private int pageNumber = 1;
    private int previous_total = 0;
    /**
     * How close, in rows, the first visible item may come to the end before the next page is
     * requested.
     */
    private int view_threshold = Constantes.VIEW_THRESHOLD;
    private boolean isLoading = true;
    /**
     * True while the unread filter is on; the adapter then shows a filtered copy of the shared
     * list.
     */
    private boolean filtroNoLeidas = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.actividad_notificaciones;
    }

    @Override
    protected int getToolbarRes() {
        return R.id.toolbar;
    }

    @Override
    protected void initViews() {
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        tvTitle = findViewById(R.id.tvTitle);
        tvFilterAll = findViewById(R.id.tvFilterAll);
        tvFilterUnRead = findViewById(R.id.tvFilterUnRead);
        iv_btn_back = findViewById(R.id.iv_btn_back);
        mRecyclerView = findViewById(R.id.recyclerViewNotifications);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        notificationsSwipeRefresh = findViewById(R.id.notificationsSwipeRefresh);
        // Swipe actions: right deletes the notification, left toggles its read state
        swipeController = new SwipeController(new SwipeControllerActions() {

            @Override
            public void onRightSwiped(int position) {
                showLoader();
                // The position is resolved against the adapter's current list, which is the unread
                // copy when the filter is on.
                DataNotificacion notificacion = adapterList.getNotification(position);
                Api.eliminarNotificacion(DataManager.getUserToken(), notificacion.getId(), true, new Api.ApiCallback<ResponseActualizacionNotificacion>() {
                    @Override
                    public void onSuccess(ResponseActualizacionNotificacion resultado) throws SQLException {
                        hideLoader();
                        // The row is removed only after the server confirms, from the shared list
                        // and from the adapter's list, which may be a filtered copy of it.
                        MyApplication.getInstance().getNotifications().remove(notificacion);
                        adapterList.removeNotification(notificacion);
                        adapterList.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String message) {
                        hideLoader();
                        Toast.makeText(getApplicationContext(), "Ocurrió un error al eliminar la notificación", Toast.LENGTH_SHORT).show();
                        Log.e("ORT_API",message);
                    }
                });
            }

            @Override
            public void onLeftSwiped(int position) {
                showLoader();
                DataNotificacion notificacion = adapterList.getNotification(position);
                // The read flag is flipped locally before the request and reverted if the request
                // fails.
                notificacion.setLeido(!notificacion.isLeido());
                // The request carries the new state, so a second swipe on the same row turns it
                // back.
                Api.marcarNotificacionLeida(DataManager.getUserToken(), notificacion.getId(), notificacion.isLeido(), new Api.ApiCallback<ResponseActualizacionNotificacion>() {
                    @Override
                    public void onSuccess(ResponseActualizacionNotificacion resultado) throws SQLException {
                        hideLoader();
                        // The unread copy holds the same objects as the shared list, so the flag
                        // changed before the request already shows in both; only a redraw is
                        // needed.
                        adapterList.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String message) {
                        hideLoader();
                        // Flipping a second time restores the state shown before the swipe.
                        notificacion.setLeido(!notificacion.isLeido());
                        adapterList.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), "Ocurrió un error al marcar la notificación como leída", Toast.LENGTH_SHORT).show();
                        Log.e("ORT_API",message);
                    }
                });
            }
        }, getBaseContext(), 12);

        // The helper feeds swipe gestures to the controller, and the decoration below lets it
        // paint over the rows while drawing.
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(mRecyclerView);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                swipeController.onDraw(c);
            }
        });
        notificationsSwipeRefresh.setOnRefreshListener(() -> {

                    // The spinner stops at once; the loader shown by updateNotifications marks the
                    // request instead.
                    notificationsSwipeRefresh.setRefreshing(false);
                    // Refresh requests page 1 again. addNotifications skips the ids already in
                    // the list, so only notifications that arrived meanwhile are added.
                    updateNotifications(1);
                }
        );

        // Load the next page when scrolling down close to the end of the list
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                firstVisibleItem = mLayoutManager.findFirstCompletelyVisibleItemPosition();

                // Only downward scrolls (positive dy) can start a load.
                if (dy > 0) {
                    if (isLoading) {
                        // A grown item count means the pending page has arrived, so loading is
                        // marked finished and the new total remembered.
                        if (totalItemCount > previous_total) {
                            isLoading = false;
                            previous_total = totalItemCount;
                        }
                    }
                    // Worked example: with 20 items, 6 on screen and a threshold of 5, a load
                    // starts once the first fully visible row reaches index 9, since 20 - 6 = 14
                    // and 9 + 5 = 14.
                    if (!isLoading && (totalItemCount - visibleItemCount)
                            <= (firstVisibleItem + view_threshold)) {
                        pageNumber++;
                        performPagination();
                        // isLoading is set right after the request so further scroll events do not
                        // ask for another page until this one grows the list.
                        isLoading = true;
                    }
                }
            }
        });
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initData() throws SQLException {
        // The title text comes from the launching intent.
        tvTitle.setText(getIntent().getStringExtra("extra_external_link_title"));

        // The adapter starts empty, and so does the shared list; pages are appended as they arrive.
        adapterList = new AdaptadorListaNotificaciones(this, new ArrayList<>());
        // The shared list is taken from the adapter, so both start from the same empty state.
        MyApplication.getInstance().setNotifications(adapterList.getLista());
        mRecyclerView.setAdapter(adapterList);

        // Page 1 is requested here; later pages come from the scroll listener.
        updateNotifications(1);

        iv_btn_back.setOnClickListener(this);
        tvFilterAll.setOnClickListener(this);
        tvFilterUnRead.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_btn_back:
                onBackPressed();
                break;
            case R.id.tvFilterAll:
                filterUnreadNotifications(false);
                break;
            case R.id.tvFilterUnRead:
                filterUnreadNotifications(true);
                break;
            default:
                break;
        }
    }

    /**
     * Starts from the shared list, not from the adapter's current one, so switching between
     * filters does not lose notifications. With filterUnread false the adapter gets the shared
     * list itself; with true it gets a new list of the unread items. The two labels swap colours
     * to mark which filter is active.
     */
    private void filterUnreadNotifications(boolean filterUnread)
    {
        ArrayList<DataNotificacion> notifications = MyApplication.getInstance().getNotifications();
        ArrayList<DataNotificacion> filteredList = notifications;
        filtroNoLeidas = filterUnread;
        if(filterUnread)
        {
            List<DataNotificacion> unReadList = notifications.stream().filter(n -> !n.isLeido()).collect(Collectors.toList());
            filteredList = new ArrayList<>(unReadList);
            tvFilterAll.setTextColor(getResources().getColor(R.color.iconoMenu));
            tvFilterUnRead.setTextColor(getResources().getColor(R.color.tituloMenu));

        }
        else
        {
            tvFilterAll.setTextColor(getResources().getColor(R.color.tituloMenu));
            tvFilterUnRead.setTextColor(getResources().getColor(R.color.iconoMenu));
        }
        adapterList.setNotifications(filteredList);
        adapterList.notifyDataSetChanged();
    }
    /**
     * The parameter hides the pageNumber field, so a refresh can ask for page 1 without resetting
     * the paging counter.
     */
    private void updateNotifications(int pageNumber)
    {
        showLoader();

        Api.obtenerNotificaciones(DataManager.getUserToken(), String.valueOf(pageNumber), Constantes.LIST_PAGE_SIZE, new Api.ApiCallback<ResponseObtenerNotificaciones>() {
            @Override
            public void onSuccess(ResponseObtenerNotificaciones resultado) throws SQLException {
                hideLoader();
                if(resultado.getResultado().equals("exito")) {
                    // The page goes into the shared list, so the filters and deletions see every
                    // loaded page; with the unread filter on, it is applied again afterwards.
                    if (filtroNoLeidas) adapterList.setNotifications(MyApplication.getInstance().getNotifications());
                    // With the filter on, the full shared list is back in the adapter at this
                    // point, so the check for ids already present covers every loaded
                    // notification, not just the unread copy.
                    adapterList.addNotifications(resultado.getDatos().getNotificaciones());
                    MyApplication.getInstance().setNotifications(adapterList.getLista());
                    if (filtroNoLeidas) filterUnreadNotifications(true);
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "Ocurrió un error al obtener la lista de notificaciones", Toast.LENGTH_LONG).show();
                    Log.e("ORT_API",resultado.getMensaje());
                }
                 // The refresh spinner is stopped after both a success and a non-success reply.
                 notificationsSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(String message) {
                hideLoader();
                Toast.makeText(getApplicationContext(), "Ocurrió un error al obtener la lista de notificaciones", Toast.LENGTH_LONG).show();
                Log.e("ORT_API",message);
            }
        });
    }


    /**
     * The scroll listener has already advanced pageNumber before this runs.
     */
    private void performPagination(){
       showLoader();
       updateNotifications(pageNumber);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the adapter unchanged, with its request and result codes.
        adapterList.onActivityResult(requestCode, resultCode, data);
    }

}
