package m5;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the quick-adapter library's RecyclerView adapter: holds the data, binds each row through
 * convert, reports row clicks, asks for more data when the last row is bound (until loadMoreComplete or
 * loadMoreFail answers) and fades rows in on their first bind once openLoadAnimation was called.
 */
public abstract class b<T, K extends c> extends RecyclerView.Adapter<K> {

    public interface j {
        void onItemClick(b adapter, View view, int position);
    }

    public interface l_2 {
        void onLoadMoreRequested();
    }

    public Context mContext;
    public List<T> mData;
    private j mItemClickListener;
    private l_2 mLoadMoreListener;
    private RecyclerView mLoadMoreView;
    private boolean mLoading, mLoadFailed, mAnimate;
    private int mLastAnimated = -1;

    public b(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    public abstract void convert(K holder, T item);

    protected abstract int getLayoutId(int viewType);

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLoading = mLoadFailed = false;
        mLastAnimated = -1;
        notifyDataSetChanged();
    }

    /** Inserts without notifying: the callers announce the insertion themselves. */
    public void addData(int position, T item) {
        mData.add(position, item);
    }

    public void addData(List<T> items) {
        mData.addAll(items);
        notifyItemRangeInserted(mData.size() - items.size(), items.size());
    }

    public void setOnItemClickListener(j listener) {
        mItemClickListener = listener;
    }

    public void setOnLoadMoreListener(l_2 listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mLoadMoreView = recyclerView;
    }

    public void loadMoreComplete() {
        mLoading = false;
    }

    /**
     * Further requests then stop until setNewData clears the flag, whereas the library's adapter
     * shows a failure row whose click retries the load.
     */
    public void loadMoreFail() {
        mLoading = false;
        mLoadFailed = true;
    }

    /**
     * The type is ignored and every row gets the same fade, whereas the library's adapter picks
     * its animation by this type.
     */
    public void openLoadAnimation(int animationType) {
        mAnimate = true;
    }

    /** No item type of this library collapses, so every row is already shown. */
    public void expandAll() {
    }

    @Override
    public int getItemCount() {
        // Only data rows count here; the library's adapter also counts its header, footer and
        // load-more rows.
        return mData.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder = (K) new c(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, getItem(position));
        if (mAnimate && position > mLastAnimated) {
            mLastAnimated = position;
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
        }
        if (position == getItemCount() - 1 && mLoadMoreListener != null && !mLoading && !mLoadFailed) {
            mLoading = true;
            mLoadMoreView.post(mLoadMoreListener::onLoadMoreRequested);
        }
    }
}
