package app.viewmodel;

import androidx.lifecycle.z_2;

import java.util.List;

import app.model.ResultItem;

/**
 * Sends lists and single items to the same holder through f.
 */
public final class LiveDataPoster {
    public final z_2 liveData;
    public LiveDataPoster(final z_2 liveData) {
        this.liveData = liveData;
    }

    public void postList(final List data) {
        liveData.f(data);
    }

    public void postItem(final ResultItem data) {
        liveData.f(data);
    }
}
