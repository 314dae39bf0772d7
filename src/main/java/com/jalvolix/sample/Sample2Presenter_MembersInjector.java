/*
 * Injects a Sample2Presenter by calling setupListeners after a null check. The static helper calls
 * the same method with no check.
 */
package com.jalvolix.sample;

import dagger.MembersInjector;

public final class Sample2Presenter_MembersInjector implements MembersInjector<Sample2Presenter> {
  public Sample2Presenter_MembersInjector() {}

  public static MembersInjector<Sample2Presenter> create() {
    return new Sample2Presenter_MembersInjector();
  }

  @Override
  public void injectMembers(Sample2Presenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  public static void injectSetupListeners(Sample2Presenter instance) {
    instance.setupListeners();
  }
}
