package app.viewmodel;

import app.holder.ApplicationHolder;

import android.app.Application;

import androidx.lifecycle.z_2;

import app.speedtest2.NetworkUtils;

public class AppInfoViewModel extends androidx.lifecycle.AndroidViewModel {
    public final ApplicationHolder holder;
    public final z_2 infoLiveData;

    public AppInfoViewModel(Application application) {
        super(application);
        ApplicationHolder source = new ApplicationHolder();
        source.application = application;
        // Runs on every construction of this view model, before the holder field is assigned.
        NetworkUtils.applyLanguage(application);
        holder = source;
        this.infoLiveData = new z_2();
    }
}
