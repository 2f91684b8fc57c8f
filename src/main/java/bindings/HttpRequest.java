package bindings;

import android.view.View;
import com.galvenix.rapid.internetspeedtest.R;

/**
 * View binding of the history screens, by kind. 8, the history list (layout R.layout.activity_history): start
 * button, empty layout, root, list, toolbar. 9, a result's detail (layout R.layout.activity_history_detail): connection
 * icon, root, list, toolbar, ISP name text.
 */
public final class HttpRequest {
    public final Object firstView;
    public final Object secondView;
    public final Object thirdView;
    public final Object fourthView;
    public final Object fifthView;

    /**
     * rootView and kind are not kept; each kind fills the five slots in the order the class
     * comment lists.
     */
    public HttpRequest(View rootView, Object firstView, Object secondView, Object thirdView, Object fourthView, Object fifthView, int kind) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }
}
