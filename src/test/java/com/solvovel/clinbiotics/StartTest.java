/*
 * Checks that launching the app lands on Home with its four shortcuts and search box visible. Each
 * shortcut must open its own screen, and the back arrow must return to Home.
 */
package com.solvovel.clinbiotics;

import static org.junit.Assert.assertTrue;

import com.solvovel.clinbiotics.AboutUs.AboutUsFragment;
import com.solvovel.clinbiotics.home.Home;
import com.solvovel.clinbiotics.searchAntibiotic.SearchAntibiotic;
import com.solvovel.clinbiotics.searchBrands.SearchBrands;
import com.solvovel.clinbiotics.searchDiseases.SearchDiseases;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void startShowsHomeWithItsShortcutsAndSearchBox() {
        launch();
        assertTrue(screen() instanceof Home);
        for (int id : new int[]{R.id.Disease, R.id.Antibiotic, R.id.Brands, R.id.about, R.id.HomePagetxt}) {
            assertTrue(shown(id));
        }
    }

    @Test
    public void eachShortcutOpensItsScreenAndTheBackArrowReturnsHome() {
        launch();
        // Paired by index with screens, so shortcuts[i] must open screens[i]; the two arrays must
        // stay the same length.
        int[] shortcuts = {R.id.Disease, R.id.Antibiotic, R.id.Brands, R.id.about};
        Class<?>[] screens = {SearchDiseases.class, SearchAntibiotic.class, SearchBrands.class, AboutUsFragment.class};
        for (int i = 0; i < shortcuts.length; i++) {
            tap(shortcuts[i]);
            assertTrue(screens[i].isInstance(screen()));
            // Going back before the next tap matters, because every shortcut is tapped on Home and
            // the loop never relaunches.
            tap(R.id.backButton);
            assertTrue(screen() instanceof Home);
        }
    }
}
