/*
 * Shows a live graph of download and upload throughput next to the device's IP address, gateway,
 * network type with carrier and generation, and a public-address/provider pair. onCreate binds the
 * views by hand, builds two chart series prefilled with zero samples, and observes the view
 * model's traffic and provider LiveData. Each traffic update goes through appendSpeedSample, which
 * slides a fixed window of points along the x axis. onStart and toolbar visibility changes call
 * refreshNetworkInfo, which gathers addresses from Wi-Fi, network interfaces, link properties, the
 * ip tool's route list and system properties. Hiding the toolbar and onDestroy both stop the
 * traffic sampler, and views and viewModel must be assigned in onCreate before the other methods
 * can run.
 */
package com.galvenix.rapid.internetspeedtest.ui.views.activities;

import app.widget.TaskRunnable;

import app.theme.LayoutViews;

import theme.ThemeColors;

import billing.MiscHelper;

import com.google.common.net.InetAddresses;

import app.brabevik.TrafficSampler;

import app.model.TrafficData;

import app.viewmodel.SpeedViewModel;

import app.ui.BaseActivity;

import app.speedtest.BannerAdManager;

import app.speedtest.NetworkTypeNames;

import app.speedtest.RoutePatterns;

import app.telemetry.PreferencesHolder;

import app.speedtest.NetworkUtils;

import views.ViewFinder;

import app.text.StringSanitizer;

import org.apache.commons.validator.GenericValidator;

import org.apache.commons.validator.routines.InetAddressValidator;

import app.tasks.ChartSetupTask;

import bindings.ToolbarBinding;

import com.google.common.base.Strings;

import com.google.common.primitives.Ints;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.data.LineData;

import com.github.mikephil.charting.data.LineDataSet;

import com.galvenix.rapid.internetspeedtest.R;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.RouteInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkSpeedGraphActivity extends BaseActivity {
    /**
     * Index of the download series in the chart's LineData; the upload series sits at index 1
     * because onCreate adds it second.
     */
    public static final int SERIES_INDEX_DOWNLOAD = 0;
    /** An IPv6 prefix length: one to three digits (commons-validator's, private there). */
    private static final Pattern PREFIX_PATTERN = Pattern.compile("\\d{1,3}");
    /** An IPv6 scope id: no white space, '/' or '%' (commons-validator's, private there). */
    private static final Pattern SCOPE_ID_PATTERN = Pattern.compile("[^\\s/%]+");
    /**
     * Holds every bound view; assigned only after onCreate has found all of them, so it is null
     * before that point.
     */
    public LayoutViews views;
    /**
     * Obtained from ViewModelProvider in onCreate; onDestroy reaches its sampler without a null
     * check.
     */
    public SpeedViewModel viewModel;
    /**
     * Format pattern from R.string.down; appendSpeedSample passes the formatted download speed to
     * it as the only argument. The upload pattern below is used the same way.
     */
    public String downloadFormat;
    public String uploadFormat;

    /**
     * Visible: asks the view model to resume traffic updates. Hidden: zeroes the speed labels and
     * graph, then stops the sampler. Both cases then reload the network details.
     */
    @Override
    public final void onToolbarVisibilityChanged(boolean isVisible) {
        // The callback may arrive before onCreate has assigned the view model, so both branches
        // are skipped while it is null.
        if (viewModel != null) {
            if (isVisible) viewModel.refreshTraffic();
            else {
                // A 0/0 sample pulls the labels and the newest chart point down to zero, so the
                // screen does not keep showing the last live reading.
                appendSpeedSample(0f, 0f, NetworkUtils.formatBytesPerSecond(0f), NetworkUtils.formatBytesPerSecond(0f));
                // The cast assumes the repository's delegate is a TrafficSampler; any other type
                // throws ClassCastException here.
                TrafficSampler sampler = (TrafficSampler) viewModel.trafficRepository.delegate;
                // The sampler is its own Runnable, so removing it from its handler cancels any
                // queued run; the listener reference is then dropped as well.
                sampler.handler.removeCallbacks(sampler);
                sampler.listener = null;
            }
        }
        // Once finish has been requested, the network details are not reloaded.
        if (!isFinishing()) refreshNetworkInfo();
    }

    /**
     * Builds one chart series seeded with a single point at (0, 0). The flag picks the theme
     * colour attribute and the label. The line and its fill share that colour, and values, circles
     * and circle holes are not drawn.
     */
    public final LineDataSet createDataSet(boolean isDownload) {
        ArrayList<Entry> entries = new ArrayList<>();
        // Because of this seed point, the prefill in onCreate starts its x values at 1. That
        // leaves 71 entries at x 0 to 70.
        entries.add(new Entry(0f, 0f));
        LineDataSet dataSet;
        int color;
        if (isDownload) {
            color = ThemeColors.getInstance().resolveColor(this, R.attr.colorDownload);
            dataSet = new LineDataSet("Download", entries);
        } else {
            color = ThemeColors.getInstance().resolveColor(this, R.attr.colorUpload);
            dataSet = new LineDataSet("Upload", entries);
        }
        dataSet.setColor(color);
        dataSet.setLineWidth(1.5f);
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.drawValues = false;
        dataSet.drawCircles = false;
        dataSet.fillColor = color;
        dataSet.drawFilled = true;
        dataSet.drawCircleHole = false;
        // Fill alpha is on the 0–255 scale, so 50 draws the area under the line at roughly a fifth
        // of full opacity.
        dataSet.fillAlpha = 50;
        dataSet.mode = 3;
        return dataSet;
    }

    /**
     * Fills the IP, gateway and network-type labels and the two icons, then starts the remote
     * lookup or shows the unknown text. It is called from onStart and the toolbar callback, so its
     * blocking reads, including the ip process output, run on the caller's thread.
     */
    public final void refreshNetworkInfo() {
        final TextView txtViewIp = (TextView) views.ipAddressText;
        WifiManager wifiManager = NetworkUtils.getWifiManager(this);
        String deviceIp;
        // The Wi-Fi address is read only while Wi-Fi is enabled; otherwise the empty string forces
        // the interface scan below.
        if (wifiManager.isWifiEnabled()) {
            deviceIp = NetworkUtils.intToIp(wifiManager.getConnectionInfo().getIpAddress());
        } else {
            deviceIp = "";
        }
        // Without a Wi-Fi address, take an IPv4 address from the network interfaces
        if (TextUtils.isEmpty(deviceIp) || "0.0.0.0".equalsIgnoreCase(deviceIp)) {
            // Any exception ends the scan silently, and deviceIp keeps whatever it held at that
            // moment.
            try {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                interfaces:
                while (networkInterfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress address = inetAddresses.nextElement();
                        // Only non-loopback IPv4 addresses are considered; IPv6 and loopback
                        // entries are skipped.
                        if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                            deviceIp = address.getHostAddress();
                            // The first address that passes this filter ends both loops. When none
                            // passes, deviceIp keeps the last non-loopback IPv4 address inspected.
                            if (deviceIp != null && !deviceIp.contains("%dummy0")
                                    && !String.valueOf(networkInterface.getName())
                                    .contains(NetworkUtils.getInterfaceName(this))) {
                                break interfaces;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        // An empty or all-zero result is shown as the literal text Unavailable rather than as an
        // address.
        txtViewIp.setText(TextUtils.isEmpty(deviceIp) || "0.0.0.0".equalsIgnoreCase(deviceIp) ? "Unavailable" : deviceIp);

        final TextView txtViewGatewayAddress = (TextView) views.gatewayText;
        String gatewayLabel;
        // With Wi-Fi connected, the gateway comes straight from the DHCP info. Otherwise it is
        // gathered from routes, validated, and falls back to an address derived from the local
        // one.
        if (NetworkUtils.isWifiConnected(this)) {
            gatewayLabel = NetworkUtils.intToIp(NetworkUtils.getWifiManager(this).getDhcpInfo().gateway);
        } else {
            // Default routes per interface name
            Map<String, ArrayList<InetAddress>> gateways = new HashMap<>();
            // The active network's link properties supply default-route gateways first; the ip
            // tool output is merged into the same map afterwards.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = NetworkUtils.getActiveNetwork(connectivityManager);
            if (network != null) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                // The second test also covers a network that is still connecting, so a connecting
                // network is accepted here.
                if (networkInfo != null && (networkInfo.isConnected() || networkInfo.isConnectedOrConnecting())) {
                    LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                    if (linkProperties != null) {
                        gateways = new HashMap<>();
                        ArrayList<InetAddress> routeGateways = new ArrayList<>();
                        String interfaceName;
                        if (!TextUtils.isEmpty(linkProperties.getInterfaceName())) {
                            interfaceName = linkProperties.getInterfaceName();
                        } else {
                            interfaceName = "default";
                        }
                        // The list is put in the map before the loop, so the interface gets an
                        // entry even when it has no default route.
                        gateways.put(interfaceName, routeGateways);
                        for (RouteInfo routeInfo : linkProperties.getRoutes()) {
                            if (routeInfo.isDefaultRoute()) {
                                InetAddress gateway = routeInfo.getGateway();
                                ArrayList<InetAddress> interfaceGateways = gateways.get(interfaceName);
                                if (interfaceGateways != null) {
                                    interfaceGateways.add(gateway);
                                }
                            }
                        }
                    }
                }
            }
            // Add the routes listed by the ip tool
            try {
                // Each output line is matched against ROUTE_PATTERN. Group 1 is taken as the
                // gateway and group 2 as the interface name.
                Process process = Runtime.getRuntime().exec("ip route list table all");
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                while (true) {
                    String line = reader.readLine();
                    // A null line means the process output has ended.
                    if (line == null) {
                        break;
                    }
                    Matcher matcher = RoutePatterns.ROUTE_PATTERN.matcher(line);
                    if (matcher.find()) {
                        String routeInterface = matcher.group(2);
                        String routeGateway = matcher.group(1);
                        Objects.requireNonNull(routeGateway);
                        // forString parses a literal without any DNS lookup and throws
                        // IllegalArgumentException for anything else. The outer catch absorbs
                        // that, which also stops reading the remaining lines.
                        InetAddress address = InetAddresses.forString(routeGateway);
                        // Gateways for an interface already in the map are appended to its list,
                        // and duplicates are allowed here; the HashSet further down removes them.
                        if (gateways.containsKey(routeInterface)) {
                            ArrayList<InetAddress> interfaceGateways = gateways.get(routeInterface);
                            if (interfaceGateways != null) {
                                interfaceGateways.add(address);
                            }
                            continue;
                        }
                        ArrayList<InetAddress> interfaceGateways = new ArrayList<>();
                        interfaceGateways.add(address);
                        gateways.put(routeInterface, interfaceGateways);
                    }
                }
                process.destroy();
            } catch (Exception e) {
                e.getMessage();
            }
            ArrayList<InetAddress> gatewayList = new ArrayList<>();
            // The same interface name is excluded when picking the device IP and is matched when
            // looking for the DHCP server address.
            String excludedInterface = NetworkUtils.getInterfaceName(this);
            // Gateways learned for the excluded interface are dropped before any candidate is
            // chosen.
            gateways.remove(excludedInterface);
            for (String key : gateways.keySet()) {
                ArrayList<InetAddress> interfaceGateways = gateways.get(key);
                if (interfaceGateways != null) {
                    for (int i = 0; i < interfaceGateways.size(); i++) {
                        interfaceGateways.get(i).getHostAddress();
                    }
                    gatewayList.addAll(interfaceGateways);
                }
            }
            // Deduplicating through a HashSet loses the collection order, so the visiting order of
            // the candidates is unspecified.
            HashSet<InetAddress> uniqueGateways = new HashSet<>(gatewayList);
            String gatewayAddress = "Unknown";
            // There is no break after a match, so when several IPv4 gateways exist the last one
            // visited is the one that remains.
            candidates:
            for (InetAddress address : uniqueGateways) {
                String hostAddress = address.getHostAddress();
                // Candidates are tested as IPv4 first; anything that fails goes through the IPv6
                // checks in the else branch.
                if (!TextUtils.isEmpty(hostAddress) && InetAddressValidator.getInstance().isValidInet4Address(hostAddress)) {
                    gatewayAddress = address.getHostAddress();
                } else {
                    // IPv6 address check; its result is not used
                    String ipv6Candidate = address.getHostAddress();
                    if (!TextUtils.isEmpty(ipv6Candidate)) {
                        // The -1 limit keeps trailing empty strings, so a value ending in "/"
                        // yields two parts with an empty prefix, which the digit pattern then
                        // rejects.
                        String[] prefixParts = ipv6Candidate.split("/", -1);
                        if (prefixParts.length <= 2) {
                            if (prefixParts.length == 2) {
                                if (!PREFIX_PATTERN.matcher(prefixParts[1]).matches()) {
                                    continue;
                                }
                                // The pattern allows only one to three digits, so parseInt cannot
                                // fail here. The range test rejects 129 to 999.
                                int prefixLength = Integer.parseInt(prefixParts[1]);
                                if (prefixLength < 0 || prefixLength > 128) {
                                    continue;
                                }
                            }
                            // The part after "%" is the scope id. There may be at most one, and it
                            // must match SCOPE_ID_PATTERN.
                            String[] scopeParts = prefixParts[0].split("%", -1);
                            if (scopeParts.length <= 2
                                    && (scopeParts.length != 2 || SCOPE_ID_PATTERN.matcher(scopeParts[1]).matches())) {
                                String ipv6 = scopeParts[0];
                                boolean containsDoubleColon = ipv6.contains("::");
                                // A "::" may appear only once, which is tested by its first and
                                // last positions coinciding.
                                if (!containsDoubleColon || ipv6.indexOf("::") == ipv6.lastIndexOf("::")) {
                                    boolean startsWithDoubleColon = ipv6.startsWith("::");
                                    boolean endsWithDoubleColon = ipv6.endsWith("::");
                                    boolean endsWithColon = ipv6.endsWith(":");
                                    // A single leading or trailing colon is rejected; a double
                                    // colon at either end is accepted.
                                    if ((!ipv6.startsWith(":") || startsWithDoubleColon) && (!endsWithColon || endsWithDoubleColon)) {
                                        // split without a limit drops trailing empty strings. For
                                        // "1::" it gives ["1"], and the empty group is added back
                                        // below to make ["1", ""].
                                        String[] groups = ipv6.split(":");
                                        if (containsDoubleColon) {
                                            ArrayList<String> groupList = new ArrayList<>(Arrays.asList(groups));
                                            if (endsWithDoubleColon) {
                                                groupList.add("");
                                            } else if (startsWithDoubleColon && !groupList.isEmpty()) {
                                                // A leading "::" gives two leading empty strings.
                                                // For "::1", split gives ["", "", "1"], and removing
                                                // one leaves ["", "1"].
                                                groupList.remove(0);
                                            }
                                            groups = groupList.toArray(new String[0]);
                                        }
                                        if (groups.length <= 8) {
                                            int groupCount = 0;
                                            int emptyGroups = 0;
                                            // Walks the groups, counting 16-bit groups and
                                            // consecutive empty ones. Example "fe80::1" gives
                                            // fe80, "", 1, so groupCount is 3 and the "::" lets it
                                            // pass.
                                            for (int index = 0; index < groups.length; index++) {
                                                String group = groups[index];
                                                if (GenericValidator.isBlankOrNull(group)) {
                                                    emptyGroups++;
                                                    // Two empty groups in a row mean a malformed
                                                    // address, and the candidate is abandoned; a
                                                    // non-empty group resets the run.
                                                    if (emptyGroups > 1) {
                                                        continue candidates;
                                                    }
                                                } else {
                                                    if (index == groups.length - 1 && group.contains(".")) {
                                                        if (!InetAddressValidator.getInstance().isValidInet4Address(group)) {
                                                            continue candidates;
                                                        }
                                                        groupCount += 2;
                                                        emptyGroups = 0;
                                                        continue;
                                                    }
                                                    if (group.length() > 4) {
                                                        continue candidates;
                                                    }
                                                    try {
                                                        // At most four hex digits cannot exceed 65535. The
                                                        // negative test catches a minus sign, as in "-1",
                                                        // which parses to -1.
                                                        int value = Integer.parseInt(group, 16);
                                                        if (value < 0 || value > 65535) {
                                                            continue candidates;
                                                        }
                                                        emptyGroups = 0;
                                                    } catch (NumberFormatException e) {
                                                        continue candidates;
                                                    }
                                                }
                                                groupCount++;
                                            }
                                            if (groupCount <= 8 && (groupCount >= 8 || containsDoubleColon)) {
                                                address.getHostAddress();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The fallback runs only when no IPv4 gateway was chosen from the candidates.
            if ("Unknown".equalsIgnoreCase(gatewayAddress) || TextUtils.isEmpty(gatewayAddress)) {
                InetAddress localAddress = null;
                try {
                    Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                    search:
                    while (networkInterfaces.hasMoreElements()) {
                        Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                        while (inetAddresses.hasMoreElements()) {
                            InetAddress candidate = inetAddresses.nextElement();
                            if (!candidate.isLoopbackAddress() && candidate instanceof Inet4Address) {
                                localAddress = candidate;
                                break search;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                if (localAddress != null) {
                    // Take the address just below the local one as the gateway
                    byte[] bytes = localAddress.getAddress();
                    int index;
                    for (index = bytes.length - 1; index >= 0 && bytes[index] == 0; index--) {
                        bytes[index] = -1;
                    }
                    if (index < 0) {
                        throw new IllegalArgumentException(Strings.lenientFormat("Decrementing %s would wrap.", localAddress));
                    }
                    bytes[index]--;
                    // The four bytes are read as a big-endian int and turned back into an IPv4
                    // address for its text form.
                    gatewayAddress = InetAddresses.fromInteger(Ints.fromByteArray(bytes)).getHostAddress();
                }
            }
            // A fixed-size list of four null slots; Arrays.asList supports set but not add or
            // remove, so at most four servers are kept.
            List<String> dnsServers = Arrays.asList(new String[4]);
            ConnectivityManager dnsConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            Network activeNetwork = NetworkUtils.getActiveNetwork(dnsConnectivityManager);
            if (activeNetwork != null) {
                NetworkInfo activeInfo = dnsConnectivityManager.getNetworkInfo(activeNetwork);
                if (activeInfo != null && activeInfo.isConnected()) {
                    LinkProperties linkProperties = dnsConnectivityManager.getLinkProperties(activeNetwork);
                    if (linkProperties != null && linkProperties.getDnsServers() != null) {
                        // When more than four servers are reported, only the first four are taken;
                        // otherwise each is copied into the slot with the same index.
                        if (linkProperties.getDnsServers().size() > 4) {
                            for (int i = 0; i < 4; i++) {
                                dnsServers.set(i, String.valueOf(linkProperties.getDnsServers().get(i).getHostAddress()));
                            }
                        } else {
                            for (int i = 0; i < linkProperties.getDnsServers().size(); i++) {
                                dnsServers.set(i, String.valueOf(linkProperties.getDnsServers().get(i).getHostAddress()));
                            }
                        }
                    }
                }
            }
            try {
                // SystemProperties is not public API, so it is looked up by reflection. Any
                // failure skips the whole property step.
                Method getProperty = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
                String[] keys = {"net.dns1", "net.dns2", "net.dns3", "net.dns4"};
                for (int i = 0; i < 4; i++) {
                    String value = (String) getProperty.invoke(null, keys[i]);
                    // A property overwrites slot i only when its value is not already listed.
                    // Example: link servers [A, B] with net.dns1 = C give [C, B, null, null], and
                    // A is lost.
                    if (value != null && !value.isEmpty() && !dnsServers.contains(value)) {
                        dnsServers.set(i, value);
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
            String.valueOf(dnsServers.get(0));
            String.valueOf(dnsServers.get(1));
            String.valueOf(dnsServers.get(2));
            String.valueOf(dnsServers.get(3));
            // The DHCP server comes from the Wi-Fi DHCP info. If that is missing or all zeros, the
            // interface whose display name equals excludedInterface is scanned for a non-loopback
            // IPv4 address.
            DhcpInfo dhcpInfo = NetworkUtils.getWifiManager(this).getDhcpInfo();
            String dhcpServer;
            if (dhcpInfo == null || TextUtils.isEmpty(dhcpServer = NetworkUtils.intToIp(dhcpInfo.serverAddress))
                    || "0.0.0.0".equalsIgnoreCase(dhcpServer)) {
                try {
                    Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                    search:
                    while (networkInterfaces.hasMoreElements()) {
                        NetworkInterface networkInterface = networkInterfaces.nextElement();
                        if (excludedInterface.equalsIgnoreCase(networkInterface.getDisplayName())) {
                            for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                                InetAddress inetAddress = interfaceAddress.getAddress();
                                if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                    interfaceAddress.getAddress().getHostAddress();
                                    break search;
                                }
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.getMessage();
                }
            }
            // An empty or Unknown gateway is shown with the localized unknown string instead.
            gatewayLabel = !TextUtils.isEmpty(gatewayAddress) && !"Unknown".equalsIgnoreCase(gatewayAddress)
                    ? gatewayAddress
                    : getString(R.string.unknown);
        }
        txtViewGatewayAddress.setText(gatewayLabel);

        final TextView textViewNetworkType = (TextView) views.networkTypeText;
        String networkDetails = getString(R.string.unknown);
        // For Wi-Fi, a type of -2 reads Not Connected, -1 and values of 18 or more read unknown,
        // and any other value indexes NAMES.
        if (NetworkUtils.isWifiConnected(this)) {
            int networkType = NetworkUtils.getNetworkType(this);
            networkDetails = networkType == -2
                    ? "Not Connected"
                    : networkType != -1 && networkType < 18 ? NetworkTypeNames.NAMES[networkType] : "unknown";
        } else {
            // Without Wi-Fi, details are built only when the mobile network is connected or
            // connecting; otherwise the localized unknown text stays.
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            Objects.requireNonNull(connectivityManager);
            android.net.NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileInfo != null && (mobileInfo.isConnectedOrConnecting() || mobileInfo.isConnected())) {
                int networkType = NetworkUtils.getNetworkType(this);
                String networkTypeName = "unknown";
                if (networkType == -2) {
                    networkTypeName = "Not Connected";
                } else if (networkType != -1 && networkType < 18) {
                    networkTypeName = NetworkTypeNames.NAMES[networkType];
                }
                TelephonyManager manager;
                manager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                TelephonyManager tm = (TelephonyManager) getApplicationContext()
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // A null TelephonyManager yields phone type 0, which counts as not CDMA.
                boolean notCdma = (tm != null ? tm.getPhoneType() : 0) != TelephonyManager.PHONE_TYPE_CDMA;
                // Non-CDMA phones show the network operator name. CDMA phones show the SIM
                // operator name, but only below Android Q with phone-state permission; otherwise
                // the text is Unavailable.
                String carrierName = notCdma ? (manager != null ? StringSanitizer.sanitize(manager.getNetworkOperatorName()) : "Unavailable") : (!NetworkUtils.isAndroidQOrLater() && NetworkUtils.hasPhoneStatePermission(this) && manager != null ? StringSanitizer.sanitize(manager.getSimOperatorName()) : "Unavailable");
                // The trailing space separates the carrier from the generation appended below.
                // Example: type LTE and carrier X give "LTE, X 4G LTE", while an empty carrier
                // gives "LTE, 4G LTE".
                if (!TextUtils.isEmpty(carrierName)) {
                    carrierName = carrierName + " ";
                }
                networkDetails = networkTypeName + ", " + carrierName;
                ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                Objects.requireNonNull(cm);
                // The generation comes from the active network, which can differ from the mobile
                // network checked above. A non-mobile active network yields Unavailable.
                NetworkInfo info = cm.getActiveNetworkInfo();
                String generation;
                if (info == null || !info.isAvailable()) {
                    generation = "No Network";
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {

                    // Known subtype codes are grouped into generation labels. Unlisted codes fall
                    // back to matching three 3G subtype names, and anything else reads
                    // Unavailable.
                    generation = switch (info.getSubtype()) {
                        case 1, 2, 4, 7, 11, 16 -> "2G";
                        case 3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> "3G";
                        case 13, 18 -> "4G LTE";
                        case 20 -> "5G";
                        default -> {
                            String type = info.getSubtypeName();

                            if (type.equalsIgnoreCase("TD-SCDMA")
                                    || type.equalsIgnoreCase("WCDMA")
                                    || type.equalsIgnoreCase("CDMA2000")) {
                                yield "3G";
                            }
                            yield "Unavailable";
                        }
                    };
                } else {
                    generation = "Unavailable";
                }
                networkDetails = networkDetails + generation;
            }
        }
        textViewNetworkType.setText(networkDetails);

        int networkIconConnected;
        int networkIconDisconnected;
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        Objects.requireNonNull(connectivityManager);
        android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isConnectedMobile = false;
        if (mobile != null) {
            isConnectedMobile = mobile.isConnectedOrConnecting() || mobile.isConnected();
        }
        // A mobile connection takes precedence over Wi-Fi for the icons, and with neither
        // connected the mobile icons are shown.
        if (isConnectedMobile) {
            networkIconConnected = R.drawable.ic_network_mobile;
            networkIconDisconnected = R.drawable.ic_mobile;
        } else if (NetworkUtils.isWifiConnected(this)) {
            networkIconConnected = R.drawable.ic_network_wifi;
            networkIconDisconnected = R.drawable.ic_wifi;
        } else {
            networkIconConnected = R.drawable.ic_network_mobile;
            networkIconDisconnected = R.drawable.ic_mobile;
        }
        ((ImageView) views.secondaryIcon).setImageResource(networkIconDisconnected);
        ((ImageView) views.primaryIcon).setImageResource(networkIconConnected);

        if (NetworkUtils.isConnected(this)) {
            // When connected, the remote lookup runs on a new background thread with the view
            // model. When offline, both remote fields show the unknown text right away.
            new Thread(new TaskRunnable(8, viewModel)).start();
        } else {
            ((TextView) views.remoteInfoText).setText(getString(R.string.unknown));
            ((TextView) views.remoteDetailText).setText(getString(R.string.unknown));
        }
    }

    /**
     * Updates both speed labels from the preformatted strings and appends one point to each
     * series, dividing the raw values by 1024 for the chart.
     */
    public final void appendSpeedSample(
            float downloadKB,
            float uploadKB,
            String formatDown,
            String formatUp) {
        float downloadMB = downloadKB / 1024f;
        float uploadMB = uploadKB / 1024f;
        ((TextView) views.downloadSpeedText).setText(String.format(downloadFormat, formatDown));
        ((TextView) views.uploadSpeedText).setText(String.format(uploadFormat, formatUp));
        LineChart chart = (LineChart) views.chart;
        LineData lineData = chart.getLineData();
        LineDataSet downloadSeries = (LineDataSet) lineData.getDataSetByIndex(SERIES_INDEX_DOWNLOAD);
        LineDataSet uploadSeries = (LineDataSet) lineData.getDataSetByIndex(1);
        // Each series holds 71 entries after onCreate. Every call trims one from the front,
        // leaving 70 at x 0 to 69, and adds one at x 70, so the count stays at 71.
        int WINDOW = 70;

        // Drop the oldest entry and shift the rest left once the window is full
        if (downloadSeries.entries.size() > WINDOW) {
            Entry first = downloadSeries.getEntryForIndex(0);
            if (first != null) {
                List<Entry> vals = downloadSeries.entries;
                // Min and max are recalculated only when the entry was actually removed, so the
                // auto-scaled axis follows the remaining points.
                if (vals != null && vals.remove(first)) downloadSeries.calcMinMax();
            }
            for (int i = 0; i < downloadSeries.entries.size(); i++) {
                Entry entry = downloadSeries.getEntryForIndex(i);
                // Shifting every x down by one keeps each x equal to its index, so the new entry
                // at x = size lands right after the last one.
                entry.setX(entry.getX() - 1f);
            }
        }
        if (uploadSeries.entries.size() > WINDOW) {
            Entry first = uploadSeries.getEntryForIndex(0);
            if (first != null) {
                List<Entry> vals = uploadSeries.entries;
                if (vals != null && vals.remove(first)) uploadSeries.calcMinMax();
            }
            for (int i = 0; i < uploadSeries.entries.size(); i++) {
                Entry entry = uploadSeries.getEntryForIndex(i);
                entry.setX(entry.getX() - 1f);
            }
        }
        // Both series are trimmed and extended the same way on every call, so their x values stay
        // aligned.
        lineData.addEntry(new Entry(downloadSeries.entries.size(), downloadMB), SERIES_INDEX_DOWNLOAD);
        lineData.addEntry(new Entry(uploadSeries.entries.size(), uploadMB), 1);
        lineData.notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
        // Scrolls to the right edge so the newest sample stays inside the 70-unit visible range
        // set in onCreate.
        chart.moveViewToEnd();
    }

    /**
     * Binds each view by id; missingId is updated before each lookup, so a failed lookup names the
     * first absent view in the exception. After that it configures the chart, seeds the data,
     * attaches observers and starts sampling.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_network_speed_graph, null, false);
        int missingId;
        bind:
        {
            missingId = R.id.iv_network;
            ImageView primaryIcon = (ImageView) ViewFinder.findChildViewById(R.id.iv_network, root);
            // Breaking out of the labelled block skips the setup and falls through to the
            // NullPointerException at the end.
            if (primaryIcon == null) break bind;
            missingId = R.id.iv_network_state;
            ImageView secondaryIcon = (ImageView) ViewFinder.findChildViewById(R.id.iv_network_state, root);
            if (secondaryIcon == null) break bind;
            missingId = R.id.speed_chart;
            LineChart chart = (LineChart) ViewFinder.findChildViewById(R.id.speed_chart, root);
            if (chart == null) break bind;
            missingId = R.id.network_panel;
            if ((LinearLayout) ViewFinder.findChildViewById(R.id.network_panel, root) == null) break bind;
            // The inflated root itself is used as the content view and as the banner container in
            // onStart.
            LinearLayout layout = (LinearLayout) root;
            missingId = R.id.toolbar;
            View toolbarView = ViewFinder.findChildViewById(R.id.toolbar, root);
            if (toolbarView == null) break bind;
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            missingId = R.id.tv_network_type;
            TextView networkTypeText = (TextView) ViewFinder.findChildViewById(R.id.tv_network_type, root);
            if (networkTypeText == null) break bind;
            missingId = R.id.tv_detail;
            TextView downloadSpeedText = (TextView) ViewFinder.findChildViewById(R.id.tv_detail, root);
            if (downloadSpeedText == null) break bind;
            missingId = R.id.tv_gateway;
            TextView gatewayText = (TextView) ViewFinder.findChildViewById(R.id.tv_gateway, root);
            if (gatewayText == null) break bind;
            missingId = R.id.tv_name;
            TextView remoteInfoText = (TextView) ViewFinder.findChildViewById(R.id.tv_name, root);
            if (remoteInfoText == null) break bind;
            missingId = R.id.tv_ip_address;
            TextView ipAddressText = (TextView) ViewFinder.findChildViewById(R.id.tv_ip_address, root);
            if (ipAddressText == null) break bind;
            missingId = R.id.tv_isp;
            TextView remoteDetailText = (TextView) ViewFinder.findChildViewById(R.id.tv_isp, root);
            if (remoteDetailText == null) break bind;
            missingId = R.id.tv_upload_speed;
            TextView uploadSpeedText = (TextView) ViewFinder.findChildViewById(R.id.tv_upload_speed, root);
            if (uploadSpeedText == null) break bind;

            LayoutViews binding = new LayoutViews(0);
            binding.primaryIcon = primaryIcon;
            binding.secondaryIcon = secondaryIcon;
            binding.chart = chart;
            binding.root = layout;
            binding.toolbar = toolbarBinding;
            binding.networkTypeText = networkTypeText;
            binding.downloadSpeedText = downloadSpeedText;
            binding.gatewayText = gatewayText;
            binding.remoteInfoText = remoteInfoText;
            binding.ipAddressText = ipAddressText;
            binding.remoteDetailText = remoteDetailText;
            binding.uploadSpeedText = uploadSpeedText;
            views = binding;
            setContentView(layout);
            setupToolbar(toolbarBinding, getString(R.string.toolbar_title_network_speed_graph), true);
            viewModel = new ViewModelProvider(this).get(SpeedViewModel.class);
            // Touch, drag, zoom, axes, grid, description and legend are disabled, so the chart is
            // display-only and auto-scales vertically.
            chart.getDescription().enabled = false;
            chart.setDragEnabled(false);
            chart.setScaleEnabled(false);
            chart.setTouchEnabled(false);
            chart.setDrawGridBackground(false);
            chart.setDoubleTapToZoomEnabled(false);
            chart.setHighlightPerDragEnabled(false);
            chart.setPinchZoom(false);
            chart.setBackgroundColor(Color.TRANSPARENT);
            chart.getAxisLeft().enabled = false;
            chart.getAxisRight().enabled = false;
            chart.getXAxis().drawGridLines = false;
            chart.getXAxis().enabled = false;
            chart.getXAxis().drawAxisLine = false;
            chart.autoScaleMinMaxEnabled = true;
            ChartSetupTask runnable = new ChartSetupTask(1, chart);
            // Posting defers ChartSetupTask until the chart's message queue runs it on the main
            // thread.
            chart.post(runnable);
            chart.getAxisLeft().setAxisMinimum(1f);
            LineData data = new LineData();
            LineDataSet downloadSet = createDataSet(true);
            // Each set's bounds are merged into the LineData before the set is added, so the
            // data's min and max already include it.
            data.calcMinMax(downloadSet);
            data.dataSets.add(downloadSet);
            LineDataSet uploadSet = createDataSet(false);
            data.calcMinMax(uploadSet);
            data.dataSets.add(uploadSet);
            chart.setData(data);
            chart.getLegend().enabled = false;
            int WINDOW = 70;
            chart.setVisibleXRangeMaximum(WINDOW);
            chart.moveViewToEnd();
            LineDataSet downloadSeries = (LineDataSet) data.getDataSetByIndex(0);
            LineDataSet uploadSeries = (LineDataSet) data.getDataSetByIndex(1);
            // Start both series with a full window of zero samples
            for (int i = 0; i < WINDOW; i++) {
                // Each new entry's x equals the series size before it is added. Starting from the
                // seed point, this yields x 1 to 70.
                data.addEntry(new Entry(downloadSeries.entries.size(), 0f), 0);
                data.addEntry(new Entry(uploadSeries.entries.size(), 0f), 1);
            }
            data.notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();

            downloadFormat = getString(R.string.down);
            uploadFormat = getString(R.string.up);

            // Each TrafficData becomes one chart sample: rxSpeed feeds the download series and
            // txSpeed the upload series, both as raw values and in formatted text.
            viewModel.trafficLiveData.observe(this, speeds -> appendSpeedSample(
                    ((TrafficData) speeds).rxSpeed,
                    ((TrafficData) speeds).txSpeed,
                    NetworkUtils.formatBytesPerSecond(((TrafficData) speeds).rxSpeed),
                    NetworkUtils.formatBytesPerSecond(((TrafficData) speeds).txSpeed)));
            // Public IP and ISP from the lookup, or the unknown text when it fails.
            viewModel.ispLiveData.observe(this, new PreferencesHolder(6, this));
            // Sampling starts only when a connection exists; otherwise the graph keeps its zero
            // prefill until traffic is refreshed.
            if (NetworkUtils.isConnected(this)) viewModel.refreshTraffic();
            ((TextView) views.remoteDetailText).setText(R.string.initializing);
            ((TextView) views.remoteInfoText).setText(R.string.initializing);
            MiscHelper.getInstance().showAdOrLoad(this);
            return;
        }
        // Reached only after a break; the resource name of the missing id is put into the
        // exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stops the sampler the same way as hiding the toolbar does: it cancels queued runs and drops
     * the listener.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        TrafficSampler sampler = (TrafficSampler) viewModel.trafficRepository.delegate;
        sampler.handler.removeCallbacks(sampler);
        sampler.listener = null;
    }

    /**
     * Network details are reloaded each time the activity becomes visible, and the banner is
     * placed into the root layout.
     */
    @Override
    public final void onStart() {
        super.onStart();
        refreshNetworkInfo();
        BannerAdManager.getInstance().showBanner((LinearLayout) views.root);
    }
}
