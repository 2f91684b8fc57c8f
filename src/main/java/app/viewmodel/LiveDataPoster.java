package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import model.ToolItem;

/**
 * Sends lists and single items to the same holder through postValue.
 */
public final class LiveDataPoster {
    public final MutableLiveData liveData;
    public LiveDataPoster(final MutableLiveData liveData) {
        this.liveData = liveData;
    }

    public void postList(final List data) {
        // A copy: the scanner clears and refills its list on the next load, before or while the
        // observer reads this one.
        liveData.postValue(new ArrayList(data));
    }

    public void postItem(final ToolItem data) {
        liveData.postValue(data);
    }

    public void onResult(final Object data) {
        liveData.postValue(data);
    }
}
