/*
 * Binds each news row either to four fixed image slots or to a nested WorkRecyAdapter list. Taps
 * go to the registered listener with the row position, and nested taps also carry the entry index.
 * Every holder gets its four slots and a layout manager when it is created, so binding only
 * switches visibility and fills in content.
 */
package com.solvero.jiyuan.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvero.jiyuan.R;
import com.solvero.jiyuan.local_utils.bzz.Utils;
import com.solvero.jiyuan.tourism.bean.NewsSvBean;

import java.util.List;

/** Up to four entries of a row show in image slots, more in a nested list. */
public class NewsInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<NewsSvBean.Data> list;
    /**
     * Read when a tap happens, not at binding, so setting it after the rows are bound still takes
     * effect.
     */
    private OnItemClickListener listener;

    /**
     * One callback for each fixed slot, first to fourth, plus onItemClick for nested-list taps,
     * which gets the row position and the tapped entry's index.
     */
    public interface OnItemClickListener {
        void onItemClickOne(View view, int position);

        void onItemClickTwo(View view, int position);

        void onItemClickThree(View view, int position);

        void onItemClickFour(View view, int position);

        void onItemClick(View view, int position, int index);
    }

    public NewsInfoAdapter(Context context, List<NewsSvBean.Data> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_info, parent, false);
        ViewGroup slots = view.findViewById(R.id.slots);
        // The slot count test in onBindViewHolder relies on these views.
        for (int i = 0; i < 4; i++) {
            slots.addView(new ImageView(context));
        }
        ((RecyclerView) view.findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(context));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        List<NewsSvBean.ListData> entries = list.get(position).getList();
        ViewGroup slots = row.findViewById(R.id.slots);
        // Example: 3 entries against 4 slots gives true and the slots show. 5 entries gives false
        // and the nested list takes over. An empty list also counts as fitting, so all four slots
        // end up invisible.
        boolean inSlots = entries.size() <= slots.getChildCount();
        slots.setVisibility(inSlots ? View.VISIBLE : View.GONE);
        RecyclerView nested = row.findViewById(R.id.list);
        nested.setVisibility(inSlots ? View.GONE : View.VISIBLE);
        if (!inSlots) {
            // A new adapter is made for every bind, and its clicks report this row's position
            // together with the entry index inside it.
            WorkRecyAdapter adapter = new WorkRecyAdapter(context);
            adapter.setNewData(entries);
            adapter.setOnItemClickListener((a, view, index) -> listener.onItemClick(view, position, index));
            nested.setAdapter(adapter);
            return;
        }
        for (int i = 0; i < slots.getChildCount(); i++) {
            ImageView slot = (ImageView) slots.getChildAt(i);
            // INVISIBLE rather than GONE keeps unused slots holding their space, so filled slots
            // stay in place. Example: 2 entries show slots 0 and 1 and hide slots 2 and 3.
            slot.setVisibility(i < entries.size() ? View.VISIBLE : View.INVISIBLE);
            if (i < entries.size()) {
                slot.setContentDescription(entries.get(i).getName());
                // The picture loads off the main thread. An empty icon URL starts no load, so the
                // slot keeps whatever image it had.
                Utils.displayImage(context, entries.get(i).getIcon(), slot);
            }
        }
        // Each listener captures the position from this bind, not a live adapter position, and is
        // attached even to slots that are invisible.
        slots.getChildAt(0).setOnClickListener(v -> listener.onItemClickOne(v, position));
        slots.getChildAt(1).setOnClickListener(v -> listener.onItemClickTwo(v, position));
        slots.getChildAt(2).setOnClickListener(v -> listener.onItemClickThree(v, position));
        slots.getChildAt(3).setOnClickListener(v -> listener.onItemClickFour(v, position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
