/*
 * Drives the antibiotic screens through the UI, online and after an offline download. It covers
 * search results, the zero state, recently opened antibiotics, and the detail sections. Each
 * detail header toggles a body whose text comes from either the server's reply or the stored
 * record. It also checks that leaving the screens drops the LiveData observers.
 */
package com.solvovel.clinbiotics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.solvovel.clinbiotics.DataBase.DatabaseHandler;
import com.solvovel.clinbiotics.antibioticDetails.AntibioticDetailsViewModel;
import com.solvovel.clinbiotics.antibioticDetails.Antibiotic_Details;
import com.solvovel.clinbiotics.searchAntibiotic.SearchAntibiotic;
import com.solvovel.clinbiotics.searchAntibiotic.SearchAntibioticViewModel;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class AntibioticsTest extends AppTestCase {
    /**
     * HEADERS, BODIES and TEXTS are parallel arrays. Index i names a section's header, the layout
     * it shows, and the text view inside it. CIPROFLOXACIN[i] is the expected text for that
     * section, from trade names down to breastfeeding.
     */
    private static final int[] HEADERS = {R.id.TRD, R.id.PHC, R.id.ADDO, R.id.CAU, R.id.PREC, R.id.BREC};
    private static final int[] BODIES = {R.id.Antibioticlinear, R.id.Pharmalinear, R.id.AdultDosinglinear,
            R.id.Precautionslinear, R.id.pregnancycategorylinear, R.id.breastfeedinglinear};
    private static final int[] TEXTS = {R.id.details, R.id.Pharma, R.id.AdultDosingtxt, R.id.Precautionstxt,
            R.id.pregnancycategorytxt, R.id.breastfeedingtxt};
    private static final String[] CIPROFLOXACIN = {"Ciprobay", "Fluoroquinolone", "500 mg every 12 hours",
            "Tendon rupture, QT prolongation", "C", "Avoid while breastfeeding"};

    /** From Home, online: the Antibiotics screen, a search, and the tap on the named result. */
    private void openAntibiotic(String search, String name) {
        launch();
        tap(R.id.Antibiotic);
        type(R.id.Anti_edittext, search);
        // Results arrive from the network after typing, so the looper is idled until the row
        // appears.
        waitFor(() -> rows(R.id.mainAnti_res, R.id.antibioticname).contains(name));
        tapRow(R.id.mainAnti_res, R.id.antibioticname, name, 0);
    }

    @Test
    public void onlineSearchListsMatchesOrTheZeroStateAndClearingShowsTheRecentList() {
        launch();
        tap(R.id.Antibiotic);
        // "XIM" in capitals still finds Cefuroxime, so the online match ignores case.
        type(R.id.Anti_edittext, "XIM");
        waitFor(() -> rows(R.id.mainAnti_res, R.id.antibioticname).contains("Cefuroxime"));
        assertEquals(Collections.singletonList("Cefuroxime"), rows(R.id.mainAnti_res, R.id.antibioticname));
        type(R.id.Anti_edittext, "zzz");
        // zerostate1 is the empty view for online results; the offline test checks zerostate
        // instead.
        waitFor(() -> shown(R.id.zerostate1));
        type(R.id.Anti_edittext, "");
        assertTrue(shown(R.id.Antibiotic_res));
        assertFalse(shown(R.id.zerostate1));
    }

    @Test
    public void searchingWhileTheNetworkChangesKeepsOneWatcherAndOneObserver() throws Exception {
        launch();
        tap(R.id.Antibiotic);
        // The field name is read by reflection, so it must match the view model's field exactly.
        searchWhileTheNetworkChanges(R.id.Anti_edittext, R.id.backButton, SearchAntibioticViewModel.class, "AntiMutableLiveData");
    }

    /** Offline, only the first letter is capitalised and the match is case-sensitive. */
    @Test
    public void offlineSearchCapitalisesTheFirstLetterAndMatchesCase() {
        downloadThenGoOffline();
        tap(R.id.Antibiotic);
        // "c" becomes "C", which both Cefuroxime and Ciprofloxacin contain. "moxi" becomes "Moxi",
        // which no stored name contains, so the zero state shows.
        type(R.id.Anti_edittext, "c");
        assertEquals(Arrays.asList("Cefuroxime", "Ciprofloxacin"), rows(R.id.mainAnti_res, R.id.antibioticname));
        type(R.id.Anti_edittext, "moxi");
        assertTrue(shown(R.id.zerostate));
        type(R.id.Anti_edittext, "");
        assertTrue(shown(R.id.Antibiotic_res));
        assertFalse(shown(R.id.zerostate));
    }

    @Test
    public void openedAntibioticsAreRecentAndCanBeReopenedOrDeleted() throws Exception {
        openAntibiotic("cef", "Cefuroxime");
        tap(R.id.backanti);
        assertTrue(screen() instanceof SearchAntibiotic);
        type(R.id.Anti_edittext, "nitro");
        waitFor(() -> rows(R.id.mainAnti_res, R.id.antibioticname).contains("Nitrofurantoin"));
        tapRow(R.id.mainAnti_res, R.id.antibioticname, "Nitrofurantoin", 0);
        tap(R.id.backanti);
        // Recent antibiotics list in the order they were opened.
        assertEquals(Arrays.asList("Cefuroxime", "Nitrofurantoin"), rows(R.id.Antibiotic_res, R.id.antibioticname));
        tapRow(R.id.Antibiotic_res, R.id.antibioticname, "Cefuroxime", 0);
        assertTrue(screen() instanceof Antibiotic_Details);
        assertEquals("Cefuroxime", text(R.id.AntiDetailName));
        tap(R.id.backanti);
        // After leaving the details, its LiveData has no observer left, so repeated visits do not
        // pile them up.
        assertEquals(0, observers(AntibioticDetailsViewModel.class, "AntibioticDetailsMutableLiveData"));
        tapRow(R.id.Antibiotic_res, R.id.antibioticname, "Cefuroxime", R.id.delete_antibiotic);
        assertEquals(Collections.singletonList("Nitrofurantoin"), rows(R.id.Antibiotic_res, R.id.antibioticname));
    }

    @Test
    public void onlineDetailsOpenAndCloseEachSectionWithTheRecordsText() {
        openAntibiotic("cipro", "Ciprofloxacin");
        assertEquals("Ciprofloxacin", text(R.id.AntiDetailName));
        assertEquals("CIP", text(R.id.smallName));
        // The sections start closed. Each try opens the trade-name section, reads it and closes it
        // again, so the loop below begins with every section closed once the reply has filled
        // them.
        waitFor(() -> {
            tap(R.id.TRD);
            boolean loaded = text(R.id.details).equals("Ciprobay");
            tap(R.id.TRD);
            return loaded;
        });
        for (int i = 0; i < HEADERS.length; i++) {
            tap(HEADERS[i]);
            assertTrue(shown(BODIES[i]));
            assertEquals(CIPROFLOXACIN[i], text(TEXTS[i]));
            tap(HEADERS[i]);
            assertFalse(shown(BODIES[i]));
        }
    }

    /** A recent antibiotic that the clinic no longer has: the reply has no data, and every section opens empty. */
    @Test
    public void anAntibioticTheClinicNoLongerHasOpensEmptySections() throws Exception {
        launch();
        // Written straight into the recent table under id 99, which the clinic's data does not
        // contain.
        new DatabaseHandler(activity).insertRecentAntibiotic("99", "Oldcillin", "OLD", "", "", "", "", "", "");
        tap(R.id.Antibiotic);
        tapRow(R.id.Antibiotic_res, R.id.antibioticname, "Oldcillin", 0);
        LiveData<?> details = liveData(AntibioticDetailsViewModel.class, "AntibioticDetailsMutableLiveData");
        waitFor(() -> details.getValue() == null);
        for (int i = 0; i < HEADERS.length; i++) {
            tap(HEADERS[i]);
            assertTrue(shown(BODIES[i]));
            // Trimmed, since an empty section may still hold whitespace.
            assertEquals("", text(TEXTS[i]).trim());
        }
    }

    @Test
    public void offlineDetailsShowTheStoredRecordAndTheBackArrowReturnsToTheSearch() {
        downloadThenGoOffline();
        tap(R.id.Antibiotic);
        type(R.id.Anti_edittext, "cipro");
        tapRow(R.id.mainAnti_res, R.id.antibioticname, "Ciprofloxacin", 0);
        assertEquals("CIP", text(R.id.smallName));
        // Offline, this test taps the name views in the same order as HEADERS, so BODIES[i] and
        // TEXTS[i] still pair with each one.
        int[] names = {R.id.tradename, R.id.Pharmaname, R.id.AdultDosing, R.id.Precautions, R.id.pregnancycategory, R.id.breastfeeding};
        for (int i = 0; i < names.length; i++) {
            tap(names[i]);
            assertTrue(shown(BODIES[i]));
            assertEquals(CIPROFLOXACIN[i], text(TEXTS[i]));
            tap(names[i]);
            assertFalse(shown(BODIES[i]));
        }
        tap(R.id.backanti);
        assertTrue(screen() instanceof SearchAntibiotic);
    }
}
