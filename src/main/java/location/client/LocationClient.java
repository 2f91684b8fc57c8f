package location.client;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/**
 * Thin client that passes its context, API holder and callbacks straight to ApiClient.
 */
public final class LocationClient extends GoogleApi 
{
  public LocationClient(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) 
  {
    super(context, api, options, settings);
  }
}
