/*
 * Wraps each row of the given adapter in a Row that lays the item view over the menu buttons of
 * both sides, and keeps one open row by position and side. Touch events pass through track, which
 * claims a mostly horizontal move past the touch slop that starts on a row; on release, slide
 * opens or closes that row and refresh applies the state to the visible rows. Unlike the library,
 * this stub has no dragging to reorder rows and no animation: the item does not follow the finger
 * and jumps aside only when it lifts.
 */
package com.yydcdut.sdlv;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * Stand-in for SlideAndDragListView (com.yydcdut.sdlv, not served on Maven Central): a ListView
 * whose rows slide open. Each row of the adapter is wrapped with the buttons of the {@link Menu}
 * beside it; a horizontal swipe on a row to the left shows its right-side buttons
 * ({@link MenuItem#DIRECTION_RIGHT}), to the right its left-side buttons, a swipe back closes it.
 * A tap on a button closes the row and calls the {@link OnMenuItemClickListener}.
 */
public class SlideAndDragListView extends ListView {

    public interface OnMenuItemClickListener {
        /** Returns what the list does next; {@link Menu#ITEM_NOTHING}: nothing more. */
        int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction);
    }

    private final int touchSlop;
    private Menu menu;
    private OnMenuItemClickListener listener;
    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private boolean swiping;
    private int openPosition = INVALID_POSITION;
    private int openDirection;

    public SlideAndDragListView(Context context) {
        this(context, null);
    }

    public SlideAndDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
        close();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openPosition = INVALID_POSITION;
        super.setAdapter(adapter == null ? null : new RowAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return track(ev) || super.onTouchEvent(ev);
    }

    /** Follows a horizontal swipe that starts on a row; true while the swipe is taken by the list. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) downX, (int) downY);
                swiping = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                if (!swiping && downPosition != INVALID_POSITION && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    // The list's own tap or scroll is dropped.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                return swiping;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!swiping) {
                    return false;
                }
                swiping = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    slide(downPosition, ev.getX() - downX);
                }
                return true;
            default:
                return swiping;
        }
    }

    private void slide(int position, float dx) {
        int direction = dx < 0 ? MenuItem.DIRECTION_RIGHT : MenuItem.DIRECTION_LEFT;
        if (position == openPosition && openDirection != direction) {
            close();
        } else if (sideWidth(direction) > 0) {
            openPosition = position;
            openDirection = direction;
            refresh();
        }
    }

    private void close() {
        openPosition = INVALID_POSITION;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Row) {
                ((Row) getChildAt(i)).apply();
            }
        }
    }

    private int sideWidth(int direction) {
        int width = 0;
        if (menu != null) {
            for (MenuItem item : menu.items) {
                if (item.direction == direction) {
                    width += item.width;
                }
            }
        }
        return width;
    }

    private static Drawable copy(Drawable drawable) {
        return drawable == null || drawable.getConstantState() == null ? drawable : drawable.getConstantState().newDrawable();
    }

    /** A row: the adapter's view over the menu buttons of both sides. */
    private class Row extends FrameLayout {

        final LinearLayout left;
        final LinearLayout right;
        View item;
        int position;
        Menu rowMenu;

        Row(Context context) {
            super(context);
            left = new LinearLayout(context);
            right = new LinearLayout(context);
            addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
            addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        }

        void setItem(View view) {
            if (view != item) {
                if (item != null) {
                    removeView(item);
                }
                item = view;
                if (view.getLayoutParams() == null) {
                    view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                addView(view);
            }
        }

        void setMenu(Menu menu) {
            rowMenu = menu;
            left.removeAllViews();
            right.removeAllViews();
            if (menu == null) {
                return;
            }
            for (MenuItem menuItem : menu.items) {
                final int direction = menuItem.direction;
                LinearLayout side = direction == MenuItem.DIRECTION_RIGHT ? right : left;
                final int buttonPosition = side.getChildCount();
                ImageView button = new ImageView(getContext());
                button.setBackground(copy(menuItem.background));
                button.setImageDrawable(copy(menuItem.icon));
                button.setScaleType(ImageView.ScaleType.CENTER);
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close();
                        if (listener != null) {
                            // The listener's returned value is ignored and the row is always
                            // closed first, whereas the library uses that value to choose whether
                            // the row closes, stays open or is deleted.
                            listener.onMenuItemClick(item, position, buttonPosition, direction);
                        }
                    }
                });
                side.addView(button, new LinearLayout.LayoutParams(menuItem.width, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }

        void apply() {
            boolean open = position == openPosition;
            left.setVisibility(open && openDirection == MenuItem.DIRECTION_LEFT ? VISIBLE : INVISIBLE);
            right.setVisibility(open && openDirection == MenuItem.DIRECTION_RIGHT ? VISIBLE : INVISIBLE);
            item.setTranslationX(open ? openDirection * sideWidth(openDirection) : 0);
        }
    }

    /** Hands the adapter's rows out wrapped in a Row. */
    private class RowAdapter extends BaseAdapter implements WrapperListAdapter {

        private final ListAdapter adapter;

        RowAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : new Row(getContext());
            row.setItem(adapter.getView(position, row.item, row));
            row.position = position;
            if (row.rowMenu != menu) {
                row.setMenu(menu);
            }
            row.apply();
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
