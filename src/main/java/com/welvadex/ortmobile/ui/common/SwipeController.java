/*
 * Turns horizontal swipes on RecyclerView rows into two callbacks and paints a coloured band with
 * a label behind the row while it moves. onChildDraw records the swiped row and its offset, and
 * onDraw, called by the owner with a Canvas, reads that shared state to draw. onSwiped and
 * clearView drop the row, so nothing is painted once the gesture ends. Dragging rows to reorder
 * them is turned off.
 */
package com.welvadex.ortmobile.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe handling for a list: a swipe to the right calls onRightSwiped, a swipe to the left
 * onLeftSwiped, with the row's position. onDraw paints the action under the row being swiped.
 */
public class SwipeController extends ItemTouchHelper.Callback {

    private final SwipeControllerActions actions;
    /**
     * One Paint serves both band and label; its colour is switched before each draw, while the
     * text size is fixed once in the constructor.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set only during a swipe; null tells onDraw there is nothing to paint.
     */
    private View filaActual;
    private float desplazamiento;

    /**
     * tamanioTexto is the size, in sp, of the action's label.
     */
    public SwipeController(SwipeControllerActions actions, Context context, int tamanioTexto) {
        this.actions = actions;
        // Converts sp to pixels with the display metrics: 14 sp on a screen of density 2 and font
        // scale 1 gives 28 px.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tamanioTexto, context.getResources().getDisplayMetrics()));
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag flags of 0 disable moving rows; the swipe flags allow both directions.
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Cleared first, so onDraw stops painting a band for the row that was just swiped away.
        filaActual = null;
        // Any direction other than RIGHT, which with these flags can only be LEFT, goes to
        // onLeftSwiped.
        if (direction == ItemTouchHelper.RIGHT) {
            actions.onRightSwiped(viewHolder.getAdapterPosition());
        } else {
            actions.onLeftSwiped(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Only swipes update the state; other action states leave the last row and offset as they
        // were.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            filaActual = viewHolder.itemView;
            desplazamiento = dX;
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        filaActual = null;
    }

    /**
     * Red with "Eliminar" under a row moving right, blue with "Leída / No leída" under one moving left.
     */
    public void onDraw(Canvas c) {
        if (filaActual == null || desplazamiento == 0) {
            return;
        }
        boolean derecha = desplazamiento > 0;
        // For a leftward swipe dX is negative, so the band runs from right plus dX to right: with
        // right 1080 and dX -300 it spans 780 to 1080.
        float izquierda = derecha ? filaActual.getLeft() : filaActual.getRight() + desplazamiento;
        float fin = derecha ? filaActual.getLeft() + desplazamiento : filaActual.getRight();
        paint.setColor(derecha ? Color.rgb(198, 40, 40) : Color.rgb(21, 101, 192));
        c.drawRect(izquierda, filaActual.getTop(), fin, filaActual.getBottom(), paint);

        String texto = derecha ? "Eliminar" : "Leída / No leída";
        paint.setColor(Color.WHITE);
        // Centres the label in the band: with a band from 0 to 300 and text 120 wide, x is 90.
        float x = (izquierda + fin - paint.measureText(texto)) / 2;
        // Baseline that centres the text vertically, since ascent is negative: with top 0, bottom
        // 100, ascent -30 and descent 8, y is 61.
        float y = (filaActual.getTop() + filaActual.getBottom() - paint.descent() - paint.ascent()) / 2;
        c.drawText(texto, x, y, paint);
    }
}
