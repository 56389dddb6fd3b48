/*
 * Drives the Home screen's search box through AppTestCase helpers and checks its results. Online,
 * the query "mo" lists four results, and tapping each name opens the details screen for its type.
 * A later query can empty the list while the app stays on Home. The network-change case is handed
 * to a shared helper with the Home view model and its field name. Offline, a query matches the
 * downloaded items, shows a zero state when nothing matches, and an empty query brings back the
 * home layout.
 */
package com.solvovel.clinbiotics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvovel.clinbiotics.antibioticDetails.Antibiotic_Details;
import com.solvovel.clinbiotics.brandDetails.BrandDetails;
import com.solvovel.clinbiotics.diseaseDetails.DiseaseDetails;
import com.solvovel.clinbiotics.home.Home;
import com.solvovel.clinbiotics.home.HomeViewModel;

import org.junit.Test;

import java.util.Arrays;

public class HomeSearchTest extends AppTestCase {

    @Test
    public void onlineSearchListsEveryTypeAndOpensEachDetails() {
        // Paired by index with screens, so names[i] must open screens[i]; both arrays must stay
        // the same length.
        String[] names = {"Amoxicillin", "Amoxil", "Pneumonia"};
        Class<?>[] screens = {Antibiotic_Details.class, BrandDetails.class, DiseaseDetails.class};
        for (int i = 0; i < names.length; i++) {
            // Relaunched on every pass, because the tap at the end of the previous pass leaves a
            // details screen in front of Home.
            launch();
            type(R.id.HomePagetxt, "mo");
            // The online results arrive later than the typing, so the test waits for all four rows
            // before it compares them.
            waitFor(() -> rows(R.id.search_res, R.id.resultname).size() == 4);
            assertEquals(Arrays.asList("Amoxicillin", "Amoxil", "Emox", "Pneumonia"), rows(R.id.search_res, R.id.resultname));
            // Row i of the type column belongs to row i of the name column. Here the two brands
            // sit between the antibiotic and the disease.
            assertEquals(Arrays.asList("antibiotic", "brand", "brand", "disease"), rows(R.id.search_res, R.id.type));
            tapRow(R.id.search_res, R.id.resultname, names[i], 0);
            assertTrue(screens[i].isInstance(screen()));
        }
        // After the loop, the last screen opened is DiseaseDetails, which fills its name field
        // later. The wait holds until it shows "Pneumonia".
        waitFor(() -> text(R.id.DisName).equals("Pneumonia"));
        launch();
        type(R.id.HomePagetxt, "mo");
        waitFor(() -> rows(R.id.search_res, R.id.resultname).size() == 4);
        // Replacing "mo" with text that matches nothing must empty the list without leaving Home.
        type(R.id.HomePagetxt, "qqq");
        waitFor(() -> rows(R.id.search_res, R.id.resultname).isEmpty());
        assertTrue(screen() instanceof Home);
    }

    @Test
    public void searchingWhileTheNetworkChangesKeepsOneWatcherAndOneObserver() throws Exception {
        launch();
        searchWhileTheNetworkChanges(R.id.HomePagetxt, R.id.Disease, HomeViewModel.class, "HomeMutableLiveData");
    }

    @Test
    public void offlineSearchMatchesTheDownloadedItemsOrShowsTheZeroState() {
        downloadThenGoOffline();
        // No wait is used here, so the offline results are expected to be there as soon as the
        // text is typed.
        type(R.id.HomePagetxt, "cip");
        assertEquals(Arrays.asList("Ciprofloxacin", "Ciprobay"), rows(R.id.search_res, R.id.resultname));
        assertEquals(Arrays.asList("antibiotic", "brand"), rows(R.id.search_res, R.id.type));
        type(R.id.HomePagetxt, "zzz");
        // When nothing matches, the zero-state view is shown in place of the result list.
        assertTrue(shown(R.id.zerostate));
        assertFalse(shown(R.id.search_res));
        type(R.id.HomePagetxt, "");
        assertTrue(shown(R.id.HomePageLinear));
    }
}
