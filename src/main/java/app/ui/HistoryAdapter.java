/*
 * Shows speed-test history grouped by day as a sectioned list. Each DayGroup in items becomes one
 * section: a header row with the date, an empty ghost header row, then one row per SpeedSampler in
 * the group. buildSections turns the groups and their collapse flags into section starts, lengths
 * and a position-to-section table. The other methods build these lazily only while sections is
 * null and never rebuild them, so whoever replaces items must call buildSections before notifying
 * the RecyclerView. A row's view type comes from its offset inside its section: 0 header, 1 ghost
 * header, 2 result.
 */
package app.ui;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.HistoryActivity;

import headers.SingleViewBinding;

import holders.HistoryHeaderHolder;
import holders.HistoryItemHolder;

import app.model.DayGroup;

import model.SpeedSampler;

import rows.HistoryRowBinding;

import sections.GhostHeaderHolder;
import sections.SectionHolder;
import sections.SectionInfo;

import text.StringUtil;

import views.ViewFinder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class HistoryAdapter extends RecyclerView.Adapter {
    public final HistoryActivity activity;
    /**
     * Source of the today and yesterday strings used in header rows.
     */
    public final HistoryActivity context;
    /**
     * DayGroup objects, one per section, in display order.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Keyed by section index; a true value hides that section's result rows, leaving only its two
     * header rows, and a missing key counts as open.
     */
    public HashMap expandedSections = new HashMap();
    public HashMap selections = new HashMap();
    /**
     * Null until the first build; the null checks at the top of the public methods trigger that
     * build.
     */
    public ArrayList sections;
    /**
     * Maps every adapter position to its section index, so its length always equals totalCount.
     */
    public int[] sectionForPosition;
    public int totalCount;

    public HistoryAdapter(HistoryActivity historyActivity, HistoryActivity context) {
        this.activity = historyActivity;
        this.context = context;
    }

    /**
     * Walks the groups once to set each section's start and length, then fills sectionForPosition.
     * Example: groups with 3 and 1 results, none collapsed, give lengths 5 and 3, starts 0 and 5,
     * totalCount 8 and the table [0,0,0,0,0,1,1,1]; collapsing the first group makes its length 2
     * and totalCount 5.
     */
    public final void buildSections() {
        this.sections = new ArrayList();
        int offset = 0;
        int itemCount = this.items.size();
        for (int i = 0; i < itemCount; i++) {
            SectionInfo section = new SectionInfo();
            boolean collapsed = false;
            section.start = offset;
            int intValue = i;
            HashMap expandedSections = this.expandedSections;
            if (expandedSections.containsKey(intValue)) {
                collapsed = ((Boolean) expandedSections.get(Integer.valueOf(i))).booleanValue();
            }
            if (collapsed) {
                section.length = 0;
                ((DayGroup) this.items.get(i)).items.size();
            } else {
                section.length = ((DayGroup) this.items.get(i)).items.size();
            }
            // two extra rows per section: header and ghost header
            section.length += 2;
            this.sections.add(section);
            offset += section.length;
        }
        this.totalCount = offset;
        // The array is sized from the final offset, so with no groups it is empty and the adapter
        // reports zero rows.
        this.sectionForPosition = new int[offset];
        int sectionCount = this.items.size();
        int position = 0;
        for (int sectionIndex = 0; sectionIndex < sectionCount; sectionIndex++) {
            SectionInfo section = (SectionInfo) this.sections.get(sectionIndex);
            for (int k = 0; k < section.length; k++) {
                this.sectionForPosition[position + k] = sectionIndex;
            }
            position += section.length;
        }
    }

    /**
     * Keeps only the low byte of the view type, the same masking applied wherever a type is
     * compared.
     */
    public final int getItemType(int position) {
        return getItemViewType(position) & 0xFF;
    }

    /**
     * Converts an adapter position into an index into the section's DayGroup items by subtracting
     * the two header rows. Example: with section 1 starting at 5, position 7 gives offset 2 and
     * item index 0. Header positions give -2 or -1, so only type-2 rows should be passed in.
     */
    public final int getPositionInSection(int sectionIndex, int position) {
        if (this.sections == null) {
            buildSections();
        }
        if (sectionIndex < 0) {
            throw new IndexOutOfBoundsException(StringUtil.join("sectionIndex ", sectionIndex, " < 0"));
        } else if (sectionIndex < this.sections.size()) {
            SectionInfo section = (SectionInfo) this.sections.get(sectionIndex);
            int offsetInSection = position - section.start;
            int length = section.length;
            if (offsetInSection <= length) {
                return offsetInSection - 2;
            }
            throw new IndexOutOfBoundsException("adapterPosition: " + position + " is beyond sectionIndex: " + sectionIndex + " length: " + length);
        } else {
            throw new IndexOutOfBoundsException("sectionIndex " + sectionIndex + " >= sections.size (" + this.sections.size() + ")");
        }
    }

    public final int getSectionIndex(int position) {
        if (this.sections == null) {
            buildSections();
        }
        // An empty adapter returns -1 instead of throwing; in a non-empty one, a position outside
        // 0..count-1 throws.
        if (getItemCount() == 0) {
            return -1;
        }
        if (position >= 0 && position < getItemCount()) {
            return this.sectionForPosition[position];
        }
        throw new IndexOutOfBoundsException(StringUtil.join("adapterPosition ", position, " is not in range of items represented by adapter"));
    }

    public final int getItemCount() {
        if (this.sections == null) {
            buildSections();
        }
        return this.totalCount;
    }

    /**
     * The type depends only on the row's offset inside its section: 0 for the first row, 1 for the
     * second, 2 for the rest. A collapsed section therefore yields only types 0 and 1.
     */
    public final int getItemViewType(int position) {
        if (this.sections == null) {
            buildSections();
        }
        if (position < 0) {
            throw new IndexOutOfBoundsException(StringUtil.join("adapterPosition (", position, ") cannot be < 0"));
        } else if (position < getItemCount()) {
            int sectionIndex = getSectionIndex(position);
            int offsetInSection = position - ((SectionInfo) this.sections.get(sectionIndex)).start;
            return (offsetInSection == 0 ? 0 : offsetInSection == 1 ? 1 : 2) & 0xFF;
        } else {
            throw new IndexOutOfBoundsException("adapterPosition (" + position + ")  cannot be > getItemCount() (" + getItemCount() + ")");
        }
    }

    /**
     * Dispatches on the holder's own masked view type rather than recomputing it. It then binds
     * date text for headers, nothing for ghost headers, and speed, ping, connection icon and time
     * for result rows.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        SectionHolder holder = (SectionHolder) vh;
        int sectionIndex = getSectionIndex(position);
        holder.getClass();
        ((DayGroup) this.items.get(sectionIndex)).items.size();
        // Stores the holder on its itemView under section_holder_tag so code that has only the
        // view can get back to the holder.
        holder.itemView.setTag(R.id.section_holder_tag, holder);
        int type = holder.getItemViewType() & 0xFF;
        if (type != 0) {
            if (type != 1) {
                if (type == 2) {
                    HistoryRowBinding binding = ((HistoryItemHolder) holder).binding;
                    int positionInSection = getPositionInSection(sectionIndex, position);
                    // The index comes from getPositionInSection, which strips the header and ghost
                    // header offset.
                    SpeedSampler result = (SpeedSampler) ((DayGroup) this.items.get(sectionIndex)).items.get(positionInSection);
                    ((TextView) binding.timeText).setText(String.valueOf(result.timestamp));
                    ((ImageView) binding.typeIcon).setImageResource(result.connectionType == 1 ? R.drawable.ic_wifi : R.drawable.ic_mobile);
                    ((TextView) binding.downloadText).setText(String.format(Locale.getDefault(), "%.2f%s", Double.valueOf(result.downloadSpeed / 1024.0d), "M"));
                    ((TextView) binding.uploadText).setText(String.format(Locale.getDefault(), "%.2f%s", Double.valueOf(result.uploadSpeed / 1024.0d), "M"));
                    ((TextView) binding.pingText).setText(String.format(Locale.getDefault(), "%.0f%s", Double.valueOf(result.latency), "ms"));
                    // The raw timestamp written into the time view above is replaced here by a
                    // readable label.
                    TextView timeView = (TextView) binding.timeText;
                    long timestamp = result.timestamp;
                    Context rowContext = ((FrameLayout) binding.root).getContext();
                    String timeLabel;
                    if (DateUtils.isToday(timestamp)) {
                        timeLabel = rowContext.getString(R.string.today) + ", " + new SimpleDateFormat("h:mm a", Locale.getDefault()).format(Long.valueOf(timestamp));
                    } else if (DateUtils.isToday(86400000L + timestamp)) {
                        timeLabel = rowContext.getString(R.string.yesterday) + ", " + new SimpleDateFormat("h:mm a", Locale.getDefault()).format(Long.valueOf(timestamp));
                    } else {
                        timeLabel = new SimpleDateFormat("EEEE, h:mm a", Locale.getDefault()).format(new Date(timestamp));
                    }
                    timeView.setText(timeLabel);
                } else if (type == 3) {
                    throw new ClassCastException();
                } else {
                    throw new IllegalArgumentException(StringUtil.join("unrecognized viewType: ", type, " does not correspond to TYPE_ITEM, TYPE_HEADER, TYPE_GHOST_HEADER or TYPE_FOOTER"));
                }
            } else {
                GhostHeaderHolder ghostHolder = (GhostHeaderHolder) holder;
            }
        } else {
            HistoryHeaderHolder headerHolder = (HistoryHeaderHolder) holder;
            long date = ((DayGroup) this.items.get(sectionIndex)).timestamp;
            TextView dateView = (TextView) headerHolder.binding.child;
            // Headers use the same today and yesterday test as result rows, but older groups show
            // a full day, month and year instead of a weekday.
            dateView.setText(DateUtils.isToday(date) ? this.context.getString(R.string.today) : DateUtils.isToday(86400000L + date) ? this.context.getString(R.string.yesterday) : new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Long.valueOf(date)));
        }
    }

    /**
     * Creates holders from the masked view type: headers inflate item_history_header, ghost
     * headers are a bare View built in code, and result rows inflate item_history.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int type = viewType & 0xFF;
        if (type != 0) {
            if (type != 1) {
                if (type == 2) {
                    View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history, viewGroup, false);
                    ImageView typeIcon = (ImageView) ViewFinder.findChildViewById(R.id.iv_connection_type, itemView);
                    // The five required children are looked up in turn; the first missing id is
                    // stored in viewType so the NullPointerException names that resource.
                    if (typeIcon != null) {
                        TextView downloadText = (TextView) ViewFinder.findChildViewById(R.id.tv_download, itemView);
                        if (downloadText != null) {
                            TextView pingText = (TextView) ViewFinder.findChildViewById(R.id.tv_ping, itemView);
                            if (pingText != null) {
                                TextView timeText = (TextView) ViewFinder.findChildViewById(R.id.tv_time, itemView);
                                if (timeText != null) {
                                    TextView uploadText = (TextView) ViewFinder.findChildViewById(R.id.tv_upload, itemView);
                                    if (uploadText != null) {
                                        HistoryRowBinding rowBinding = new HistoryRowBinding((FrameLayout) itemView, typeIcon, downloadText, pingText, timeText, uploadText);
                                        return new HistoryItemHolder(this, rowBinding);
                                    }
                                    viewType = R.id.tv_upload;
                                } else {
                                    viewType = R.id.tv_time;
                                }
                            } else {
                                viewType = R.id.tv_ping;
                            }
                        } else {
                            viewType = R.id.tv_download;
                        }
                    } else {
                        viewType = R.id.iv_connection_type;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewType)));
                } else if (type != 3) {
                    throw new IndexOutOfBoundsException(StringUtil.join("unrecognized viewType: ", viewType, " does not correspond to TYPE_ITEM, TYPE_HEADER or TYPE_FOOTER"));
                } else {
                    return null;
                }
            } else {
                // A ghost header has no layout or children, so no lookups can fail.
                return new GhostHeaderHolder(new View(viewGroup.getContext()));
            }
        } else {
            View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history_header, viewGroup, false);
            TextView dateText = (TextView) ViewFinder.findChildViewById(R.id.tv_date, headerView);
            if (dateText != null) {
                SingleViewBinding headerBinding = new SingleViewBinding((LinearLayout) headerView, 9, dateText);
                return new HistoryHeaderHolder(headerBinding);
            }
            // Same failure style as the result rows: the message names the missing tv_date
            // resource.
            throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(R.id.tv_date)));
        }
    }
}
