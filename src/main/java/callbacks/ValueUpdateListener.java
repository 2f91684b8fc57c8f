package callbacks;

import android.animation.ValueAnimator;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiAnalyzerActivity;
import com.github.mikephil.charting.data.LineDataSet;

import model.WifiNetwork;

import java.util.Map;

/**
 * Animation listener by kind. Kind 2 (target: the WifiAnalyzerActivity) moves the peak of each
 * network's channel-chart line to the value the animator holds under the network's BSSID, so
 * the lines morph from the previous scan's levels to the new ones.
 */
public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;

    public ValueUpdateListener(int kind, Object target) {
        // Kind is not kept; target is always cast to WifiAnalyzerActivity.
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        WifiAnalyzerActivity activity = (WifiAnalyzerActivity) target;
        for (Map.Entry<WifiNetwork, LineDataSet> item : ((Map<WifiNetwork, LineDataSet>) activity.datasetsByNetwork).entrySet()) {
            // String.valueOf turns a null BSSID into the name "null". A name the animator lacks
            // gives null, which fails the Float check and leaves that peak unchanged.
            Object value = animation.getAnimatedValue(String.valueOf(item.getKey().getBssid()));
            // Entry 1 is the peak; entries 0 and 2 are the zero-height edges of the channel span.
            if (value instanceof Float) {
                item.getValue().getEntryForIndex(1).y = (Float) value;
            }
        }
        // notifyDataChanged recomputes the data's bounds before invalidate redraws; both bands
        // refresh on every frame.
        activity.analyzerBinding.chart24Ghz.getLineData().notifyDataChanged();
        activity.analyzerBinding.chart24Ghz.invalidate();
        activity.analyzerBinding.chart5Ghz.getLineData().notifyDataChanged();
        activity.analyzerBinding.chart5Ghz.invalidate();
    }
}
