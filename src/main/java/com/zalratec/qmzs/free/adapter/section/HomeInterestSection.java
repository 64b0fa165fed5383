/*
 * Shows a list of books as one row of a sectioned list by nesting a vertical RecyclerView. Each
 * bind builds a new BookTypeAdapter over the stored list, and tapping a row opens the book details
 * screen with that book's id.
 */
package com.zalratec.qmzs.free.adapter.section;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.activity.BookDetailsActivity;
import com.zalratec.qmzs.free.adapter.BookTypeAdapter;
import com.zalratec.qmzs.free.adapter.sectioned.StatelessSection;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.utils.CommonUtils;

import java.util.List;

public class HomeInterestSection extends StatelessSection {
    private Context mContext;
    private List<BookItemBean> books;

    public HomeInterestSection(Context context, List<BookItemBean> books) {
        super(R.layout.bookitemlist);
        mContext = context;
        // Kept by reference, not copied, so the rows reflect the list's contents at bind time.
        this.books = books;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView bookList = ((ViewHolder) holder).recyclerView;
        setupBookList(bookList, books);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Called on every bind, and it replaces the layout manager and adapter each time.
     */
    private void setupBookList(final RecyclerView typeList, final List<BookItemBean> bookList) {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        typeList.setLayoutManager(manager);
        typeList.setHasFixedSize(true);
        // Nested scrolling is off, so the outer list handles scrolling.
        typeList.setNestedScrollingEnabled(false);

        BookTypeAdapter adapter = new BookTypeAdapter();
        typeList.setAdapter(adapter);
        adapter.replaceAll(bookList);
        adapter.setOnItemClickListener((view, position) -> {
            // The list given to the adapter is the same one indexed here, so the tapped position
            // maps to the matching book.
            CommonUtils.startActivityWithExtra(mContext, BookDetailsActivity.class, "book_id", bookList.get(position).getBookId());
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        ViewHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.recyclerview);
        }
    }
}
