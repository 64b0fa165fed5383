/*
 * Custom RelativeLayout that inflates item_book_category into itself and keeps references to its
 * title text and content grid. The one- and two-argument constructors chain to the three-argument
 * one, which does the inflation. The four-argument constructor only calls super, so an item built
 * through it has no children and null view fields.
 */
package com.zalratec.qmzs.free.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.qmzs.free.R;

/**
 * 功能:书籍所有分类的每个项的自定义View
 */

public class BookCategoryItem extends RelativeLayout {

    private TextView titleView;
    private GridView contentGrid;
    private Context context;

    public BookCategoryItem(Context context) {
        this(context, null);
        // Assigns the same context that the chained constructor has already stored.
        this.context = context;
    }

    public BookCategoryItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout; the one- and two-argument constructors, the latter used by XML
     * inflation, come through here.
     */
    public BookCategoryItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be set before initViews, which inflates with this context.
        this.context = context;
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BookCategoryItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews() {
        // Passing this as the root attaches the inflated content to this view and returns this
        // view itself, so the lookups below search inside this item.
        View view = inflate(context, R.layout.item_book_category, this);
        titleView = view.findViewById(R.id.tv_category_title);
        contentGrid = view.findViewById(R.id.gv_category_content);
    }
}
