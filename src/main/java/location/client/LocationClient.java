package location.client;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/**
 * Thin client that passes its context, API holder, options and settings straight to GoogleApi.
 */
public final class LocationClient extends GoogleApi 
{
  public LocationClient(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) 
  {
    super(context, api, options, settings);
  }
}
