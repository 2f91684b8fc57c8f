package location.client;

import android.content.Context;

import ads.AdLoaderHolder;
import api.ApiClient;
import api.ApiOptions;
import api.ApiSettings;

/**
 * Thin client that passes its context, API holder and callbacks straight to ApiClient.
 */
public final class LocationClient extends ApiClient 
{
  public LocationClient(Context context, AdLoaderHolder api, ApiOptions offlineCallback, ApiSettings faildCallback) 
  {
    super(context, api, offlineCallback, faildCallback);
  }
}
