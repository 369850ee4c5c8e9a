/*
 * Sets the four dependencies of an ObjectiveFragment, one static method per field. Each method
 * writes a package-private field directly, which works because this class is in the same package.
 * ObjectiveFragment uses these fields right after its inject call in onCreateView, so all four
 * need to be set by then.
 */
package com.alveren.weightcontrol.ui.fragment;

import com.alveren.weightcontrol.domain.GetObjectiveUI;
import com.alveren.weightcontrol.domain.actionManagers.ObjectiveActionManager;
import com.alveren.weightcontrol.domain.actionManagers.WeightActionManager;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

public abstract class ObjectiveFragment_MembersInjector {
  public static void injectObjectiveActionManager(ObjectiveFragment instance,
      ObjectiveActionManager objectiveActionManager) {
    instance.objectiveActionManager = objectiveActionManager;
  }

  public static void injectWeightActionManager(ObjectiveFragment instance,
      WeightActionManager weightActionManager) {
    instance.weightActionManager = weightActionManager;
  }

  public static void injectGetObjectiveUI(ObjectiveFragment instance, GetObjectiveUI getObjectiveUI) {
    instance.getObjectiveUI = getObjectiveUI;
  }

  public static void injectMassUtil(ObjectiveFragment instance,
      SystemsMeasuresConverter massUtil) {
    instance.massUtil = massUtil;
  }
}
