// Stand-in for androidx.core's accessibility node-provider bridge (package-private in core
// 1.6.0): lets the platform reach a compat node provider, here a kind-20 TestSession.
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import util.version.TestSession;

/**
 * Forwards node creation, focus search and actions to the provider; unlike androidx's bridge, it
 * does not forward text search.
 */
public class NodeProviderBridge extends AccessibilityNodeProvider {
    public final TestSession provider;

    public NodeProviderBridge(TestSession provider) {
        this.provider = provider;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat info = provider.createAccessibilityNodeInfo(virtualViewId);
        return info == null ? null : info.unwrap();
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat info = provider.findFocus(focus);
        return info == null ? null : info.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return provider.performAction(virtualViewId, action, arguments);
    }
}
