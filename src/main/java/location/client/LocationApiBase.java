package location.client;

import ads.AdLoaderHolder;
import telemetry.ClientFactory;
import theme.ThemeColors;

/**
 * Base that exposes the shared API holder built once in the static block.
 */
public abstract class LocationApiBase extends api.ApiClient 
{
  public static final AdLoaderHolder API;

  static
  {
    ThemeColors themeColors = new ThemeColors(8);
    API = new AdLoaderHolder("LocationServices.API", new ClientFactory(2), themeColors);
  }

  protected LocationApiBase()
  {
    // All four arguments are null.
    super(null, null, null, null);
  }
}
