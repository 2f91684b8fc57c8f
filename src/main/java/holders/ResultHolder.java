/*
 * A tools-page row that opens the activity its ToolItem names. onClick reads the tapped position's
 * item from the adapter and starts an explicit intent built from the item's class name string.
 */
package holders;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.DataUsageAdapter;

import bindings.ToolRowBinding;

import model.ToolItem;

/**
 * Row of the tools page; a click opens the tool's activity, named by its class name.
 */
public final class ResultHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final DataUsageAdapter adapter;
    public final ToolRowBinding binding;

    public ResultHolder(DataUsageAdapter adapter, ToolRowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.root.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ToolItem item = (ToolItem) adapter.items.get(position);
        Context context = view.getContext();
        // setClassName uses the context's package, so className must be the full name of an
        // activity in this app. A name that resolves to no activity makes startActivity throw
        // ActivityNotFoundException.
        context.startActivity(new Intent().setClassName(context, item.className));
    }
}
