package com.alveren.weightcontrol;

import com.alveren.weightcontrol.data.model.Weight;
import com.alveren.weightcontrol.domain.WeightUseCase;
import com.alveren.weightcontrol.domain.model.Date;
import com.alveren.weightcontrol.domain.model.WeightChange;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/** The rules under the weight history, without Android (the filters are checked through the History tab). */
public class WeightRulesTest {
    private static Weight weight(long millis, String comment) {
        return new Weight(0, 80f, new Date(millis), comment, "User");
    }

    /** The sign of Double.compare(current, previous) names the change; anything else is refused. */
    @Test
    public void changeDirectionFollowsTheSignOfTheDifference() {
        assertEquals(WeightChange.WeightGrowing, WeightChange.getByChange(Double.compare(81.5, 80.0)));
        assertEquals(WeightChange.WeightDecreases, WeightChange.getByChange(Double.compare(79.2, 81.5)));
        assertEquals(WeightChange.WeightNotChange, WeightChange.getByChange(Double.compare(80.0, 80.0)));
        assertThrows(RuntimeException.class, () -> WeightChange.getByChange(2));
    }

    /** Oldest first; entries of the same moment keep their order. */
    @Test
    public void sortByDateOrdersOldestFirstAndIsStable() {
        List<Weight> weights = new ArrayList<>(Arrays.asList(
                weight(3_000, "late"), weight(2_000, "a"), weight(1_000, "early"), weight(2_000, "b")));
        WeightUseCase.sortByDate(weights);
        List<String> order = new ArrayList<>();
        weights.forEach(w -> order.add(w.getComment()));
        assertEquals(Arrays.asList("early", "a", "b", "late"), order);
    }
}
