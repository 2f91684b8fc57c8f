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

import app.speedtest2.NetworkUtils;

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
import java.util.regex.Pattern;

/**
 * Flattens history groups into one list: each group gives a header row, a ghost header row, then
 * one row per result unless collapsed.
 */
public final class HistoryAdapter extends RecyclerView.Adapter {
    public final HistoryActivity activity;
    public final HistoryActivity context;
    public final ArrayList items = new ArrayList();
    public HashMap expandedSections = new HashMap();
    public HashMap selections = new HashMap();
    public ArrayList sections;
    public int[] sectionForPosition;
    public int totalCount;

    public HistoryAdapter(HistoryActivity historyActivity, HistoryActivity context2) {
        this.activity = historyActivity;
        this.context = context2;
    }

    /**
     * Worked example: groups with 3 and 0 results, none collapsed, give sections start 0 length 5
     * and start 5 length 2, totalCount 7, sectionForPosition [0,0,0,0,0,1,1].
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
            HashMap hashMap2 = this.expandedSections;
            // A missing key means the section is shown expanded.
            if (hashMap2.containsKey(intValue)) {
                collapsed = ((Boolean) hashMap2.get(Integer.valueOf(i))).booleanValue();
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
        // Maps each adapter position to its section index for O(1) lookup in getSectionIndex.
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

    public final int getItemType(int i) {
        return getItemViewType(i) & 0xFF;
    }

    /**
     * Returns the index into the group's results; positions 0 and 1 of a section, the two header
     * rows, give -2 and -1.
     */
    public final int getPositionInSection(int i, int i2) {
        if (this.sections == null) {
            buildSections();
        }
        if (i < 0) {
            throw new IndexOutOfBoundsException(StringUtil.join("sectionIndex ", i, " < 0"));
        } else if (i < this.sections.size()) {
            SectionInfo section = (SectionInfo) this.sections.get(i);
            int offsetInSection = i2 - section.start;
            int length = section.length;
            // Only offsets above the length are rejected, so an offset equal to the length passes
            // and gives an index one past the last result.
            if (offsetInSection <= length) {
                return offsetInSection - 2;
            }
            throw new IndexOutOfBoundsException("adapterPosition: " + i2 + " is beyond sectionIndex: " + i + " length: " + length);
        } else {
            throw new IndexOutOfBoundsException("sectionIndex " + i + " >= sections.size (" + this.sections.size() + ")");
        }
    }

    public final int getSectionIndex(int i) {
        if (this.sections == null) {
            buildSections();
        }
        // With no rows, -1 is returned for any position instead of throwing.
        if (getItemCount() == 0) {
            return -1;
        }
        if (i >= 0 && i < getItemCount()) {
            return this.sectionForPosition[i];
        }
        throw new IndexOutOfBoundsException(StringUtil.join("adapterPosition ", i, " is not in range of items represented by adapter"));
    }

    public final int getItemCount() {
        if (this.sections == null) {
            buildSections();
        }
        return this.totalCount;
    }

    public final int getItemViewType(int i) {
        if (this.sections == null) {
            buildSections();
        }
        if (i < 0) {
            throw new IndexOutOfBoundsException(StringUtil.join("adapterPosition (", i, ") cannot be < 0"));
        } else if (i < getItemCount()) {
            int sectionIndex = getSectionIndex(i);
            int offsetInSection = i - ((SectionInfo) this.sections.get(sectionIndex)).start;
            // Offset 0 is the header, 1 the ghost header, anything later an item; the low byte is
            // the base type that both bind and create read.
            return (offsetInSection == 0 ? 0 : offsetInSection == 1 ? 1 : 2) & 0xFF;
        } else {
            throw new IndexOutOfBoundsException("adapterPosition (" + i + ")  cannot be > getItemCount() (" + getItemCount() + ")");
        }
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        SectionHolder holder = (SectionHolder) vh;
        int sectionIndex = getSectionIndex(i);
        int baseType = SectionHolder.baseType;
        holder.getClass();
        ((DayGroup) this.items.get(sectionIndex)).items.size();
        // The holder is stored in a view tag so code holding only the view can reach it.
        holder.itemView.setTag(R.id.section_holder_tag, holder);
        int type = holder.getItemViewType() & 0xFF;
        holder.getItemViewType();
        if (type != 0) {
            if (type != 1) {
                if (type == 2) {
                    HistoryRowBinding binding = ((HistoryItemHolder) holder).binding;
                    int positionInSection = getPositionInSection(sectionIndex, i);
                    int itemType = HistoryItemHolder.itemType;
                    SpeedSampler result = (SpeedSampler) ((DayGroup) this.items.get(sectionIndex)).items.get(positionInSection);
                    ((TextView) binding.timeText).setText(String.valueOf(result.timestamp));
                    ((ImageView) binding.typeIcon).setImageResource(result.connectionType == 1 ? R.drawable.ic_wifi : R.drawable.ic_mobile);
                    ((TextView) binding.downloadText).setText(String.format(Locale.getDefault(), "%.2f%s", Double.valueOf(result.downloadSpeed / 1024.0d), "M"));
                    ((TextView) binding.uploadText).setText(String.format(Locale.getDefault(), "%.2f%s", Double.valueOf(result.uploadSpeed / 1024.0d), "M"));
                    ((TextView) binding.pingText).setText(String.format(Locale.getDefault(), "%.0f%s", Double.valueOf(result.latency), "ms"));
                    TextView textView = (TextView) binding.timeText;
                    long timestamp = result.timestamp;
                    Context context1 = ((FrameLayout) binding.root).getContext();
                    Pattern macPattern = NetworkUtils.MAC_ADDRESS_PATTERN;
                    String str;
                    if (DateUtils.isToday(timestamp)) {
                        str = context1.getString(R.string.today) + ", " + new SimpleDateFormat("h:mm a", Locale.getDefault()).format(Long.valueOf(timestamp));
                    } else if (DateUtils.isToday(86400000L + timestamp)) {
                        str = context1.getString(R.string.yesterday) + ", " + new SimpleDateFormat("h:mm a", Locale.getDefault()).format(Long.valueOf(timestamp));
                    } else {
                        str = new SimpleDateFormat("EEEE, h:mm a", Locale.getDefault()).format(new Date(timestamp));
                    }
                    // This overwrites the raw timestamp text set above with the formatted string.
                    textView.setText(str);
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
            Pattern macPattern = NetworkUtils.MAC_ADDRESS_PATTERN;
            // The header shows the today or yesterday string, otherwise a date such as 05 Mar
            // 2024.
            dateView.setText(DateUtils.isToday(date) ? this.context.getString(R.string.today) : DateUtils.isToday(86400000L + date) ? this.context.getString(R.string.yesterday) : new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Long.valueOf(date)));
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int viewType2 = viewType & 0xFF;
        if (viewType2 != 0) {
            if (viewType2 != 1) {
                if (viewType2 == 2) {
                    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history, viewGroup, false);
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.iv_connection_type, inflate);
                    if (imageView != null) {
                        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_download, inflate);
                        if (textView != null) {
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tv_ping, inflate);
                            if (textView2 != null) {
                                TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tv_time, inflate);
                                if (textView3 != null) {
                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(R.id.tv_upload, inflate);
                                    if (textView4 != null) {
                                        HistoryRowBinding rowBinding = new HistoryRowBinding((FrameLayout) inflate, imageView, textView, textView2, textView3, textView4);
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
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewType)));
                } else if (viewType2 != 3) {
                    throw new IndexOutOfBoundsException(StringUtil.join("unrecognized viewType: ", viewType, " does not correspond to TYPE_ITEM, TYPE_HEADER or TYPE_FOOTER"));
                } else {
                    // Type 3 returns a null holder; getItemViewType never produces 3.
                    return null;
                }
            } else {
                // The ghost header is an empty View with no layout.
                return new GhostHeaderHolder(new View(viewGroup.getContext()));
            }
        } else {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history_header, viewGroup, false);
            TextView textView5 = (TextView) ViewFinder.findChildViewById(R.id.tv_date, inflate2);
            if (textView5 != null) {
                SingleViewBinding headerBinding = new SingleViewBinding((LinearLayout) inflate2, 9, textView5);
                return new HistoryHeaderHolder(headerBinding);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.tv_date)));
        }
    }
}
