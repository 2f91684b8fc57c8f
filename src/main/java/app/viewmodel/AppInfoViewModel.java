/*
 * Screen state that, at creation, builds a tool list source bound to the application and calls
 * NetworkUtils.applyLanguage with it. toolsLiveData starts with no value.
 */
package app.viewmodel;

import data.ToolListSource;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.speedtest.NetworkUtils;

public class AppInfoViewModel extends androidx.lifecycle.AndroidViewModel {
    public final ToolListSource toolSource;
    public final MutableLiveData toolsLiveData;

    public AppInfoViewModel(Application application) {
        super(application);
        ToolListSource source = new ToolListSource();
        source.context = application;
        NetworkUtils.applyLanguage(application);
        toolSource = source;
        this.toolsLiveData = new MutableLiveData();
    }
}
