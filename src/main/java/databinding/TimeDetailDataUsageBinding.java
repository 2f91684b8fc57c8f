/*
 * Inflates the time detail data usage layout and looks up its views once, failing at once if a
 * required view is absent. inflate builds the tree with no parent. The private constructor then
 * casts the root and finds each child through find, which throws a NullPointerException naming the
 * missing resource. The toolbar's own views are looked up by ToolbarBinding.bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ToolbarBinding;

import com.galvenix.rapid.internetspeedtest.R;

import views.ViewFinder;

/**
 * Views of the time detail data usage screen (layout activity_time_detail_data_usage).
 */
public final class TimeDetailDataUsageBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbar;
    public final TextView totalText;
    public final TextView downloadedText;
    public final TextView uploadedText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    private TimeDetailDataUsageBinding(View rootView) {
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException before
        // any child is looked up.
        root = (LinearLayout) rootView;
        toolbar = ToolbarBinding.bind(find(R.id.toolbar, rootView));
        totalText = (TextView) find(R.id.total_text, rootView);
        downloadedText = (TextView) find(R.id.downloaded_text, rootView);
        uploadedText = (TextView) find(R.id.uploaded_text, rootView);
        progressBar = (ProgressBar) find(R.id.progress_bar, rootView);
        recyclerView = (RecyclerView) find(R.id.recycler_view, rootView);
    }

    private static View find(int id, View rootView) {
        View view = ViewFinder.findChildViewById(id, rootView);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    public static TimeDetailDataUsageBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the tree comes back detached, so the caller
        // must add root to a window or parent itself.
        return new TimeDetailDataUsageBinding(inflater.inflate(R.layout.activity_time_detail_data_usage, null, false));
    }
}
