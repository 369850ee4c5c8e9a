/*
 * The three states an objective can hold: in progress, failed, passed.
 */
package com.alveren.weightcontrol.data.model;

public enum ObjectiveState {
    InProgress,
    Failed,
    Passed
}
