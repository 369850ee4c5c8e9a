/*
 * Checks the app's first start. MainActivity opens on WeightFragment with History and Graph pages,
 * and the drawer menu has four items. A single user named "User" exists, both in the header
 * spinner and in the repository. A second startMain over the same stored data must not add another
 * user.
 */
package com.alveren.weightcontrol;

import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.alveren.weightcontrol.data.model.User;
import com.alveren.weightcontrol.ui.activity.MainActivity;
import com.alveren.weightcontrol.ui.fragment.WeightFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {
    @Test
    public void firstStartCreatesUserAndOpensWeightScreen() {
        MainActivity activity = startMain();

        assertTrue(currentScreen(activity) instanceof WeightFragment);
        ViewPager pager = activity.findViewById(R.id.main_pager);
        assertEquals("History", pager.getAdapter().getPageTitle(0));
        assertEquals("Graph", pager.getAdapter().getPageTitle(1));
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(4, nav.getMenu().size());
        Spinner users = nav.getHeaderView(0).findViewById(R.id.users);
        assertEquals("User", users.getSelectedItem());

        // blockingFirst takes the first list the repository emits.
        List<User> stored = repository().getAllUsers().blockingFirst();
        assertEquals(1, stored.size());
        assertEquals("User", stored.get(0).getUserName());

        // A second start over the same data keeps the one user.
        startMain();
        assertEquals(1, repository().getAllUsers().blockingFirst().size());
    }
}
