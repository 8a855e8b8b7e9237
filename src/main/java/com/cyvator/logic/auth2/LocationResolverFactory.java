/*
 * Supplies GeocoderHelper instances to Dagger. Each get takes an android.location.Geocoder from
 * the stored provider and wraps it in a new GeocoderHelper through newInstance.
 */
package com.cyvator.logic.auth2;

import android.location.Geocoder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationResolverFactory implements Factory<GeocoderHelper> {
  private final Provider<Geocoder> geocoder;

  public LocationResolverFactory(Provider<Geocoder> geocoder) {
    this.geocoder = geocoder;
  }

  @Override
  public GeocoderHelper get() {
    return newInstance(geocoder.get());
  }

  public static LocationResolverFactory create(Provider<Geocoder> geocoder) {
    return new LocationResolverFactory(geocoder);
  }

  public static GeocoderHelper newInstance(Geocoder geocoder) {
    return new GeocoderHelper(geocoder);
  }
}
