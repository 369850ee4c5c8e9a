package com.alveren.weightcontrol.di.component;

/**
 *Esta clase no puede ser creada
 */
abstract class DaggerAppComponent$1 {
}
