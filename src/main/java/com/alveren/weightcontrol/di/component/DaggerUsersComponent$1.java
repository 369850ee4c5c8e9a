package com.alveren.weightcontrol.di.component;

/**
 *Esta clase no puede ser creada
 */
abstract class DaggerUsersComponent$1 {
}
