package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for androidx LinearLayoutManager: the RecyclerView stand-in stacks items vertically. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
