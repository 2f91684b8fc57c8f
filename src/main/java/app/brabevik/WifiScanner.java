/*
 * Rates Wi-Fi channels by how crowded they are and publishes a short summary. start loads the
 * level, band and width arrays, gets the WifiManager, registers a receiver for the scan-results
 * broadcast and posts the periodic scan task on the handler. publishSummary reads scanResults and
 * the band maps as they are when it is called. For each channel in the selected band it builds a
 * NetworkEntry rated by the strongest overlapping network. It keeps the quiet channels, sorts
 * them, and joins up to ten channel numbers into summary. It then posts the snapshot to listener
 * and a ScanSummary to dispatcher, skipping whichever is null.
 */
package app.brabevik;

import app.brabevik.bands.BandSettings;
import tasks.PeriodicTask;
import callbacks.Callback;
import app.brabevik.util.SignalComparator;
import app.brabevik.viewmodel.ViewModelListener;
import app.viewmodel.WifiViewModel;
import app.brabevik.wifi.NetworkEntry;
import model.ScanSnapshot;
import app.brabevik.wifi.SortedNetwork;
import model.ScanSummary;
import model.WifiNetwork;
import app.speedtest.NetworkUtils;

import com.galvenix.rapid.internetspeedtest.R;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class WifiScanner {
  public final Context context;
  public ViewModelListener listener;
  public Callback dispatcher;

  public WifiManager wifiManager;
  public BandSettings palette;
  public String[] widthLabels;
  public int[] channelWidths;
  /**
   * Guards start so the receiver is registered only once.
   */
  public boolean started;

  /**
   * Holds WifiNetwork entries whose start and end frequencies set which channels each network
   * overlaps.
   */
  public final ArrayList scanResults = new ArrayList();
  public final ScanSnapshot resultCollector = new ScanSnapshot();
  public final Handler handler = new Handler();

  /**
   * Both band maps are keyed by frequency in MHz, with the channel number as the value.
   */
  public final SparseIntArray band24Channels = new SparseIntArray();
  public final SparseIntArray band5Channels = new SparseIntArray();

  public final ArrayList channelRatings = new ArrayList();
  public String summary = "";
  /**
   * Picks which band map publishSummary rates.
   */
  public boolean band5Selected = false;

  public WifiNetwork network;

  public final HashMap cache = new HashMap();
  public final WifiScanReceiver scanReceiver = new WifiScanReceiver(0, this);
  public final PeriodicTask scanTask = new PeriodicTask(3, this);

  public WifiScanner(Context context) {
    this.context = context;
  }

  /**
   * Examples: 2412 gives (2412-2407)/5 = 1, and 2437 gives 6. 2484 is the special case that
   * returns 14. 5180 gives 1036-1000 = 36.
   */
  public static int frequencyToChannel(int frequency) {
    if (frequency == 2484) {
      return 14;
    }
    if (frequency < 2484) {
      return (frequency - 2407) / 5;
    }
    return frequency / 5 - 1000;
  }

  /**
   * Finds the strongest non-excluded network overlapping the frequency and takes its RSSI bucket
   * from calculateSignalLevel on a scale of threshold levels. It returns threshold minus that
   * bucket. The starting value of -100 means a channel with no networks, or only weaker ones,
   * usually lands in bucket 0, so it scores the full threshold. A bucket of 7 on a 10-level scale
   * gives 3.
   */
  public final int computeSignalMargin(int frequency, int threshold) {
    int maxLevel = -100;
    ArrayList scanResults = getResultsOnChannel(frequency);

    for (Iterator iterator = scanResults.iterator(); iterator.hasNext(); ) {
      WifiNetwork wifiNetwork = (WifiNetwork) iterator.next();
      if (!wifiNetwork.excluded && WifiManager.compareSignalLevel(wifiNetwork.level, maxLevel) > 0) {
        maxLevel = wifiNetwork.level;
      }
    }

    return threshold - WifiManager.calculateSignalLevel(maxLevel, threshold);
  }

  /**
   * A result matches when the frequency lies within its inclusive startFrequency to endFrequency
   * span, so one wide network can appear on several channels.
   */
  public final ArrayList getResultsOnChannel(int frequency) {
    ArrayList filteredResults = new ArrayList();

    for (Iterator iterator = this.scanResults.iterator(); iterator.hasNext(); ) {
      WifiNetwork network = (WifiNetwork) iterator.next();
      if (frequency <= network.endFrequency && frequency >= network.startFrequency) {
        filteredResults.add(network);
      }
    }

    return filteredResults;
  }

  public final void publishSummary() {
    boolean band5Selected = this.band5Selected;
    // Cleared first so each call rebuilds the ratings from scratch.
    this.channelRatings.clear();
    NetworkEntry rating;
    if (band5Selected) {
      for (int i = 0; i < this.band5Channels.size(); ++i) {
        rating = new NetworkEntry();
        rating.frequency = this.band5Channels.keyAt(i);
        rating.channelNumber = this.band5Channels.get(rating.frequency);
        // The margin stored for display uses a 10-level scale.
        rating.margin = this.computeSignalMargin(this.band5Channels.keyAt(i), 10);
        this.channelRatings.add(rating);
      }
    } else {
      for (int i = 0; i < this.band24Channels.size(); ++i) {
        rating = new NetworkEntry();
        rating.frequency = this.band24Channels.keyAt(i);
        rating.channelNumber = this.band24Channels.get(rating.frequency);
        rating.margin = this.computeSignalMargin(this.band24Channels.keyAt(i), 10);
        this.channelRatings.add(rating);
      }
    }

    this.summary = "";
    final ArrayList candidates = new ArrayList();
    Iterator ratingsIterator = this.channelRatings.iterator();

    while (ratingsIterator.hasNext()) {
      rating = (NetworkEntry) ratingsIterator.next();

      // On a 5-level scale, a margin of at least 4 means the strongest overlapping signal is in
      // bucket 0 or 1. Only those channels become candidates.
      if (this.computeSignalMargin(rating.frequency, 5) >= 4) {
        int networkCount = this.getResultsOnChannel(rating.frequency).size();
        SortedNetwork candidate = new SortedNetwork();
        candidate.networkCount = networkCount;
        candidate.rating = rating;
        candidates.add(candidate);
      }
    }

    // The order, and so which channels make the top ten, comes from SignalComparator in mode 2,
    // which can use networkCount and rating.
    Collections.sort(candidates, new SignalComparator(2));
    StringBuilder summaryBuilder = new StringBuilder();

    for (int i = 0; i < candidates.size(); ++i) {
      // Only the first ten entries go into the summary
      if (i < 10) {
        if (summaryBuilder.length() > 0) {
          summaryBuilder.append(", ");
        }

        summaryBuilder.append(((SortedNetwork) candidates.get(i)).rating.channelNumber);
      }
    }

    // When no channel qualifies, summary stays empty.
    if (summaryBuilder.length() > 0) {
      this.summary = summaryBuilder.toString();
    }

    if (this.listener != null) {
      // The listener gets resultCollector, not the channel ratings.
      this.listener.target.postValue(this.resultCollector);
    }

    if (this.dispatcher != null) {
      String summaryText = this.summary;
      ((WifiViewModel) this.dispatcher.target).scanSummaryLiveData.postValue(new ScanSummary(summaryText, this.channelRatings));
    }
  }

  public final void start() {
    // A second start, from a loader that finished after another, keeps the one registration.
    if (this.started) {
      return;
    }
    // These resource arrays are loaded once, at the first start.
    this.palette = new BandSettings(this.context.getResources().getIntArray(R.array.network_leveles));
    this.widthLabels = this.context.getResources().getStringArray(R.array.bands);
    this.channelWidths = this.context.getResources().getIntArray(R.array.channel_widths);

    WifiManager wifiManager = NetworkUtils.getWifiManager(this.context);
    this.wifiManager = wifiManager;

    this.started = true;
    this.context.registerReceiver(
            this.scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    // The first scan task runs on the next handler turn instead of waiting a full period.
    handler.post(scanTask);
  }
}
