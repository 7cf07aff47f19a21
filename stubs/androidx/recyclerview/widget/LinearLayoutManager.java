package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for androidx LinearLayoutManager: the RecyclerView stand-in stacks vertically. */
public class LinearLayoutManager {
    /**
     * Unlike androidx, this does nothing and ignores the context.
     */
    public LinearLayoutManager(Context context) {
    }
}
