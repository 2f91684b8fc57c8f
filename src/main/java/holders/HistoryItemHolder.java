/*
 * A history result row that opens its stored result when tapped. onClick asks the adapter to turn
 * the flat list position into a section index and an offset within that section. It then takes the
 * DayGroup at that section and the SpeedSampler at that offset, and starts HistoryDetailActivity
 * from the adapter's activity with that result.
 */
package holders;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.DayGroup;
import app.ui.HistoryAdapter;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.HistoryDetailActivity;

import model.SpeedSampler;

import rows.HistoryRowBinding;

import sections.SectionHolder;

/**
 * A history result row; a tap opens HistoryDetailActivity with the result under
 * "speed_test_history".
 */
public final class HistoryItemHolder extends SectionHolder implements View.OnClickListener {
    public static int itemType;
    public final HistoryAdapter adapter;
    public final HistoryRowBinding binding;

    public HistoryItemHolder(HistoryAdapter adapter, HistoryRowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.root.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // NO_POSITION means the row is not bound to a current position, so there is no result to
        // open.
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int sectionIndex = adapter.getSectionIndex(position);
        DayGroup group = (DayGroup) adapter.items.get(sectionIndex);
        // The offset comes from the adapter's own section mapping, so it stays correct only while
        // that mapping matches the DayGroup lists.
        SpeedSampler result = (SpeedSampler) group.items.get(adapter.getPositionInSection(sectionIndex, position));
        Intent intent = new Intent(adapter.activity, HistoryDetailActivity.class);
        intent.putExtra("speed_test_history", result);
        adapter.activity.startActivity(intent);
    }
}
