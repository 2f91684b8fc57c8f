package app.viewmodel;

import androidx.lifecycle.z_2;

import java.util.ArrayList;
import java.util.List;

import model.ToolItem;

/**
 * Sends lists and single items to the same holder through f.
 */
public final class LiveDataPoster {
    public final z_2 liveData;
    public LiveDataPoster(final z_2 liveData) {
        this.liveData = liveData;
    }

    public void postList(final List data) {
        // A copy: the scanner clears and refills its list on the next load, before or while the
        // observer reads this one.
        liveData.f(new ArrayList(data));
    }

    public void postItem(final ToolItem data) {
        liveData.f(data);
    }

    public void onResult(final Object data) {
        liveData.f(data);
    }
}
