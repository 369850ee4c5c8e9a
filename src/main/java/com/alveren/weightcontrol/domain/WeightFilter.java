/*
 * Filters lists of weight entries in five fixed ways, with each enum constant overriding filter
 * with one rule. The rules pass everything through, keep entries with or without a comment, or
 * keep entries whose recorded weight change is growth or decrease. Every constant except ShowAll
 * delegates to one of two shared static helpers that stream the input into a new list.
 */
package com.alveren.weightcontrol.domain;

import com.alveren.weightcontrol.domain.model.WeightChange;
import com.alveren.weightcontrol.ui.modelUI.WeightUI;

import java.util.List;
import java.util.stream.Collectors;

public enum WeightFilter{
    ShowAll {
        @Override
        public List<WeightUI> filter(List<WeightUI> weightUIS) {
            // Returns the same list instance rather than a copy, unlike the other constants.
            return weightUIS;
        }
    },
    ShowOnlyWithComment {
        @Override
        public List<WeightUI> filter(List<WeightUI> weightUIS) {
            return filterByEmptyComment(weightUIS, false);
        }
    },
    ShowOnlyWithoutComment {
        @Override
        public List<WeightUI> filter(List<WeightUI> weightUIS) {
            return filterByEmptyComment(weightUIS, true);
        }
    },
    ShowOnlyWeightGrowing {
        @Override
        public List<WeightUI> filter(List<WeightUI> weightUIS) {
            return filterWeightByChange(weightUIS, WeightChange.WeightGrowing);
        }
    },
    ShowOnlyWeightDecreases {
        @Override
        public List<WeightUI> filter(List<WeightUI> weightUIS) {
            return filterWeightByChange(weightUIS, WeightChange.WeightDecreases);
        }
    };

    public abstract List<WeightUI> filter(List<WeightUI> weightUIS);

    private static List<WeightUI> filterByEmptyComment(List<WeightUI> weightUIS, boolean isEmptyComment){
        // A comment of only whitespace counts as empty after trim; the flag picks whether empty or
        // non-empty comments are kept, and input order is preserved.
        return weightUIS.stream().filter(weightUI -> weightUI.getWeightComment().trim().isEmpty() == isEmptyComment).collect(Collectors.toList());
    }

    /**
     * Keeps entries whose weightChange value equals the given WeightChange; enum constants are
     * singletons, so == compares them exactly.
     */
    private static List<WeightUI> filterWeightByChange(List<WeightUI> weightUIS, WeightChange weightChange){
        return weightUIS.stream().filter(weightUI -> weightUI.getWeightChange() == weightChange).collect(Collectors.toList());
    }
}
