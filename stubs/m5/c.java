package m5;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the quick-adapter library's view holder: finds (and keeps) views by id and fills them. */
public class c extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public c(View itemView) {
        super(itemView);
    }

    public View a(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * Setters here return void; the quick-adapter library's setters return the holder for
     * chaining.
     */
    public void c(int viewId, int imageResId) {
        ((ImageView) a(viewId)).setImageResource(imageResId);
    }

    public void d(int viewId, CharSequence text) {
        ((TextView) a(viewId)).setText(text);
    }

    public void e(int viewId, boolean visible) {
        a(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
