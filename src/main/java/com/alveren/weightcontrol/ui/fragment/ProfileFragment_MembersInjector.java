/*
 * Writes the converter and profileActionManager fields of a ProfileFragment, one static method per
 * field. ProfileFragment reads both right after its inject call in onCreateView, so both must be
 * set by then.
 */
package com.alveren.weightcontrol.ui.fragment;

import com.alveren.weightcontrol.domain.actionManagers.ProfileActionManager;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

public abstract class ProfileFragment_MembersInjector {
  public static void injectConverter(ProfileFragment instance, SystemsMeasuresConverter converter) {
    instance.converter = converter;
  }

  public static void injectProfileActionManager(ProfileFragment instance,
      ProfileActionManager profileActionManager) {
    instance.profileActionManager = profileActionManager;
  }
}
