/*
 * Declares an empty package-private abstract class with no members or behavior.
 */
package com.alveren.weightcontrol.di.component;

abstract class DaggerAppComponent$1 {
}
