/*
 * Drives the brand screens through the UI. It covers online and offline search with prices, the
 * zero state, and the recent list with reopen and delete. It also checks the detail screen, whose
 * WebView searches for the brand's image online and shows a no-connection view offline.
 */
package com.solvovel.clinbiotics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.solvovel.clinbiotics.brandDetails.BrandDetails;
import com.solvovel.clinbiotics.searchBrands.SearchBrands;
import com.solvovel.clinbiotics.searchBrands.SearchBrandsViewModel;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class BrandsTest extends AppTestCase {

    /** From Home, online: the Brands screen, a search, and the tap on the named result. */
    private void openBrand(String search, String name) {
        launch();
        tap(R.id.Brands);
        type(R.id.search_edittext, search);
        waitFor(() -> rows(R.id.main_res, R.id.subname).contains(name));
        tapRow(R.id.main_res, R.id.subname, name, 0);
    }

    @Test
    public void onlineSearchListsMatchesWithPricesOrTheZeroStateAndClearingShowsTheRecentList() {
        launch();
        tap(R.id.Brands);
        type(R.id.search_edittext, "MOX");
        // Waits for exactly two rows, since the reply comes in after typing.
        waitFor(() -> rows(R.id.main_res, R.id.subname).size() == 2);
        assertEquals(Arrays.asList("Amoxil", "Emox"), rows(R.id.main_res, R.id.subname));
        // The price view reads the brand's price followed by " L.E", row for row with the names.
        assertEquals(Arrays.asList("45 L.E", "30 L.E"), rows(R.id.main_res, R.id.price));
        type(R.id.search_edittext, "zzz");
        waitFor(() -> shown(R.id.zerostate));
        assertFalse(shown(R.id.main_res));
        type(R.id.search_edittext, "");
        assertTrue(shown(R.id.sub_res));
    }

    @Test
    public void searchingWhileTheNetworkChangesKeepsOneWatcherAndOneObserver() throws Exception {
        launch();
        tap(R.id.Brands);
        // The field name is read by reflection, so it must match the view model's field exactly.
        searchWhileTheNetworkChanges(R.id.search_edittext, R.id.backButton, SearchBrandsViewModel.class, "brandsMutableLiveData");
    }

    @Test
    public void offlineSearchFiltersTheStoredBrands() {
        downloadThenGoOffline();
        tap(R.id.Brands);
        type(R.id.search_edittext, "zin");
        assertEquals(Collections.singletonList("Zinnat"), rows(R.id.main_res, R.id.subname));
        assertEquals(Collections.singletonList("120 L.E"), rows(R.id.main_res, R.id.price));
        // "mox" found two brands online, but offline it shows the zero state, so offline matching
        // differs from the server's.
        type(R.id.search_edittext, "mox");
        assertTrue(shown(R.id.zerostate));
        type(R.id.search_edittext, "");
        assertTrue(shown(R.id.sub_res));
    }

    @Test
    public void openedBrandsAreRecentAndCanBeReopenedOrDeleted() {
        openBrand("zin", "Zinnat");
        tap(R.id.backbrand);
        type(R.id.search_edittext, "cipro");
        waitFor(() -> rows(R.id.main_res, R.id.subname).contains("Ciprobay"));
        tapRow(R.id.main_res, R.id.subname, "Ciprobay", 0);
        tap(R.id.backbrand);
        // Recent brands list in the order they were opened.
        assertEquals(Arrays.asList("Zinnat", "Ciprobay"), rows(R.id.sub_res, R.id.subname));
        tapRow(R.id.sub_res, R.id.subname, "Zinnat", 0);
        assertTrue(screen() instanceof BrandDetails);
        assertEquals("Zinnat", text(R.id.Bname));
        tap(R.id.backbrand);
        // Tapping the row's delete_brand view removes only that name from the recent list.
        tapRow(R.id.sub_res, R.id.subname, "Zinnat", R.id.delete_brand);
        assertEquals(Collections.singletonList("Ciprobay"), rows(R.id.sub_res, R.id.subname));
    }

    @Test
    public void onlineDetailsLoadTheImageSearchAndTheBackArrowReturnsToBrands() {
        openBrand("amox", "Amoxil");
        assertEquals("Amoxil", text(R.id.Bname));
        assertFalse(shown(R.id.noConnectionState));
        // The WebView's URL carries the brand name as the q parameter of an image search.
        assertTrue(shadowOf((WebView) view(R.id.webView)).getLastLoadedUrl().contains("q=Amoxil&"));
        // After recreation, savedInstanceState is not null, so MainActivity does not put Home back
        // and the restored BrandDetails stays on screen.
        activity = controller.recreate().get();
        idle();
        assertTrue(screen() instanceof BrandDetails);
        assertEquals("Amoxil", text(R.id.Bname));
        tap(R.id.backbrand);
        assertTrue(screen() instanceof SearchBrands);
    }

    @Test
    public void offlineDetailsShowTheOpenedBrandsNameAndTheNoConnectionImage() {
        downloadThenGoOffline();
        tap(R.id.Brands);
        type(R.id.search_edittext, "emo");
        tapRow(R.id.main_res, R.id.subname, "Emox", 0);
        assertEquals("Emox", text(R.id.Bname));
        assertTrue(shown(R.id.noConnectionState));
        tap(R.id.backbrand);
        type(R.id.search_edittext, "zin");
        tapRow(R.id.main_res, R.id.subname, "Zinnat", 0);
        tap(R.id.backbrand);
        // The brand opened offline was stored as recent, so it reopens from that list by name.
        tapRow(R.id.sub_res, R.id.subname, "Emox", 0);
        assertEquals("Emox", text(R.id.Bname));
    }
}
