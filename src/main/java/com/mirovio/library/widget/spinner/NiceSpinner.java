/*
 * Shows a list of items in a popup anchored under this text view and displays the picked item as
 * its text. The items list is shared between the view and its ArrayAdapter, so attachDataSource
 * only refills the list and notifies the adapter. The popup's item listener sets the selection,
 * closes the popup and then forwards the click to the listener set from outside. Styling
 * attributes choose the text colour, the arrow drawable and its tint, and how far the popup is
 * pulled up.
 */
package com.mirovio.library.widget.spinner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.mirovio.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view that drops down a list of items when tapped. The picked item becomes its text and
 * the selected index; an item listener added with {@link #addOnItemClickListener} hears every pick
 * with the item's position in the data attached by {@link #attachDataSource}.
 */
public class NiceSpinner extends AppCompatTextView {
    /**
     * Backs the adapter directly; changing it without notifyDataSetChanged leaves the popup stale.
     */
    private final List<Object> items = new ArrayList<>();
    private final ListPopupWindow popupWindow;
    private final ArrayAdapter<Object> adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * -1 means nothing is selected.
     */
    private int selectedIndex = -1;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NiceSpinner);
        // Without textTint, the current text colour is kept.
        int textTint = typedArray.getColor(R.styleable.NiceSpinner_textTint, getCurrentTextColor());
        boolean hideArrow = typedArray.getBoolean(R.styleable.NiceSpinner_hideArrow, false);
        Drawable arrow = typedArray.getDrawable(R.styleable.NiceSpinner_arrowDrawable);
        // Integer.MAX_VALUE marks that no arrowTint was given, and the arrow then keeps its own
        // colours.
        int arrowTint = typedArray.getColor(R.styleable.NiceSpinner_arrowTint, Integer.MAX_VALUE);
        int listPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.NiceSpinner_dropDownListPaddingBottom, 0);
        typedArray.recycle();

        setTextColor(textTint);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setClickable(true);
        if (!hideArrow) {
            if (arrow == null) {
                try {
                    // The built-in arrow is used when the attribute gives none; if that resource
                    // is missing, the view has no arrow.
                    arrow = ContextCompat.getDrawable(context, R.drawable.arrow);
                } catch (Resources.NotFoundException ignored) {
                }
            }
            if (arrow != null) {
                // mutate keeps the tint from changing other users of the same drawable.
                arrow = DrawableCompat.wrap(arrow.mutate());
                if (arrowTint != Integer.MAX_VALUE) {
                    DrawableCompat.setTintList(arrow, ColorStateList.valueOf(arrowTint));
                }
                // The arrow goes in the relative end position, so it sits on the right in
                // left-to-right layouts and on the left in right-to-left ones.
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrow, null);
            }
        }

        // Each row shows its item's toString.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        popupWindow = new ListPopupWindow(context);
        popupWindow.setAdapter(adapter);
        popupWindow.setAnchorView(this);
        // The popup is modal, so a touch outside closes it instead of reaching the views beneath.
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is updated and the popup closed before the outside listener runs,
                // so that listener already sees the new text and getSelectedIndex.
                setSelectedIndex(position);
                popupWindow.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        if (listPaddingBottom > 0) {
            // A negative offset pulls the popup up; a 16px padding gives -16.
            popupWindow.setVerticalOffset(-listPaddingBottom);
        }
        // This listener opens the popup. A later setOnClickListener from outside replaces it, and
        // the list then no longer opens.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an empty or disabled spinner are ignored.
                if (isEnabled() && !items.isEmpty()) {
                    popupWindow.show();
                }
            }
        });
    }

    /** Replaces the items and selects the first one. */
    public <T> void attachDataSource(List<T> dataset) {
        // The given list is copied, so later changes to it are not seen until attachDataSource is
        // called again.
        items.clear();
        if (dataset != null) {
            items.addAll(dataset);
        }
        adapter.notifyDataSetChanged();
        // Reset first so that an empty or null list leaves -1 and blank text.
        selectedIndex = -1;
        if (!items.isEmpty()) {
            setSelectedIndex(0);
        } else {
            setText("");
        }
    }

    public void addOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        // Only one listener is kept, so a second call replaces the first; a programmatic
        // setSelectedIndex does not call it.
        this.onItemClickListener = onItemClickListener;
    }

    /** Shows the item at position as the text; an index outside the items is ignored. */
    public void setSelectedIndex(int position) {
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            // String.valueOf shows a null item as "null".
            setText(String.valueOf(items.get(position)));
        }
    }

    /** The picked item's position, or -1 before any data is attached. */
    public int getSelectedIndex() {
        // Also -1 after an empty or null list was attached.
        return selectedIndex;
    }
}
