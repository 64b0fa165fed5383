package com.zalratec.qmzs.free.adapter.sectioned;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter made of sections shown one after another, each with its own row layout and
 * span size in the grid. A row's view type is its section's layout, so recycled rows always come
 * back to a section of the same kind.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type of a row inside its section. 0 and 1 stand for header and footer rows, which stateless
     * sections don't have.
     */
    public static final int VIEW_TYPE_ITEM = 2;
    private final List<StatelessSection> sections = new ArrayList<>();
    private final List<Integer> spanSizes = new ArrayList<>();

    public void addSection(StatelessSection section, int spanSize) {
        sections.add(section);
        spanSizes.add(spanSize);
    }

    public void removeAllSections() {
        sections.clear();
        spanSizes.clear();
    }

    public int getSectionItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    public int getSpanSizeAt(int position) {
        return spanSizes.get(sectionIndexAt(position));
    }

    /** The index of the section that holds the row at position. */
    private int sectionIndexAt(int position) {
        int index = 0;
        while (position >= sections.get(index).getItemCount()) {
            position -= sections.get(index).getItemCount();
            index++;
        }
        return index;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection section : sections) {
            count += section.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return sections.get(sectionIndexAt(position)).getItemLayoutResId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (StatelessSection section : sections) {
            if (section.getItemLayoutResId() == viewType) {
                return section.createViewHolder(view);
            }
        }
        throw new IllegalArgumentException("No section has layout " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = sectionIndexAt(position);
        for (int i = 0; i < index; i++) {
            position -= sections.get(i).getItemCount();
        }
        sections.get(index).bindViewHolder(holder, position);
    }
}
