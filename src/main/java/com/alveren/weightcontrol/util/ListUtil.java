package com.alveren.weightcontrol.util;

import java.util.List;

public abstract class ListUtil {
    /**
     * Null for an empty list.
     */
    public static <T> T getFirst(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Null for an empty list.
     */
    public static <T> T getLast(List<T> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
