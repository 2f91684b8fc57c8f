// Stand-in for androidx.core's API 26 accessibility node-provider bridge (package-private in core
// 1.6.0): the same bridge; the compat provider adds no extra data to nodes.
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import util.version.TestSession;

public class NodeProviderBridgeApi26 extends NodeProviderBridge {
    public NodeProviderBridgeApi26(TestSession provider) {
        super(provider);
    }

    /**
     * Ignores every argument; androidx passes them on to the compat provider.
     */
    @Override
    public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
    }
}
