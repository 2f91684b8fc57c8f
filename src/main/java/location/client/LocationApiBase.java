/*
 * Holds the single Api descriptor for location services. The static initializer builds it once
 * from its name, a ClientFactory and a fresh ClientKey.
 */
package location.client;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import telemetry.ClientFactory;

public abstract class LocationApiBase extends GoogleApi 
{
  public static final Api API;

  static
  {
    Api.ClientKey clientKey = new Api.ClientKey();
    API = new Api("LocationServices.API", new ClientFactory(2), clientKey);
  }

  protected LocationApiBase()
  {
    super((Context) null, null, null, (GoogleApi.Settings) null);
  }
}
