package m5;

import android.util.SparseIntArray;

import java.util.List;

/** Stand-in for the quick-adapter library's multi-type adapter: each entity's item type picks its layout. */
public abstract class a<T extends o5.b, K extends c> extends b<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public a(List<T> data) {
        super(data);
    }

    public void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
