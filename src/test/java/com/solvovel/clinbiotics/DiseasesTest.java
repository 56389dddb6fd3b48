/*
 * Drives the disease screens through the UI. It covers online and offline search, recent diseases,
 * and a blank screen for an unknown id. Each detail section toggles, and a treatment list links to
 * antibiotic details or to an antibiotic's brands. It also checks that leaving the detail and
 * brand screens drops their LiveData observers.
 */
package com.solvovel.clinbiotics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.lifecycle.LiveData;

import com.solvovel.clinbiotics.AntiDeseases.AntiDeseases;
import com.solvovel.clinbiotics.AntiDeseases.AntiDiseasesVeiwModel;
import com.solvovel.clinbiotics.DataBase.DatabaseHandler;
import com.solvovel.clinbiotics.antibioticDetails.Antibiotic_Details;
import com.solvovel.clinbiotics.brandDetails.BrandDetails;
import com.solvovel.clinbiotics.diseaseDetails.DiseaseDetails;
import com.solvovel.clinbiotics.diseaseDetails.DiseaseDetailsViewModel;
import com.solvovel.clinbiotics.searchDiseases.SearchDiseases;
import com.solvovel.clinbiotics.searchDiseases.SearchDiseasesViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class DiseasesTest extends AppTestCase {

    /** From Home, online: the Diseases screen, a search, and the tap on the named result. */
    private void openDisease(String search, String name) {
        launch();
        tap(R.id.Disease);
        type(R.id.SearchDisTxt, search);
        waitFor(() -> rows(R.id.mainDis_res, R.id.diseasesname).contains(name));
        tapRow(R.id.mainDis_res, R.id.diseasesname, name, 0);
        // Details load after the tap, so the test waits until the name shows before going on.
        waitFor(() -> text(R.id.DisName).equals(name));
    }

    @Test
    public void onlineSearchListsMatchesOrTheZeroStateAndClearingShowsTheRecentList() {
        launch();
        tap(R.id.Disease);
        // "IT" finds "Cystitis" and "Otitis media", so the online match ignores case.
        type(R.id.SearchDisTxt, "IT");
        waitFor(() -> rows(R.id.mainDis_res, R.id.diseasesname).size() == 2);
        assertEquals(Arrays.asList("Cystitis", "Otitis media"), rows(R.id.mainDis_res, R.id.diseasesname));
        type(R.id.SearchDisTxt, "zzz");
        waitFor(() -> shown(R.id.zerostate));
        // Only the zero state shows; the results list is hidden.
        assertFalse(shown(R.id.mainDis_res));
        type(R.id.SearchDisTxt, "");
        assertTrue(shown(R.id.diseases_res));
    }

    @Test
    public void searchingWhileTheNetworkChangesKeepsOneWatcherAndOneObserver() throws Exception {
        launch();
        tap(R.id.Disease);
        // The field name is read by reflection, so it must match the view model's field exactly.
        searchWhileTheNetworkChanges(R.id.SearchDisTxt, R.id.backButton, SearchDiseasesViewModel.class, "DisMutableLiveData");
    }

    @Test
    public void offlineSearchFiltersTheStoredDiseases() {
        downloadThenGoOffline();
        tap(R.id.Disease);
        type(R.id.SearchDisTxt, "otitis");
        assertEquals(Collections.singletonList("Otitis media"), rows(R.id.mainDis_res, R.id.diseasesname));
        // "media" is part of "Otitis media" yet matches nothing offline, so offline matching is
        // not a plain case-insensitive substring test.
        type(R.id.SearchDisTxt, "media");
        assertTrue(shown(R.id.zerostate));
        type(R.id.SearchDisTxt, "");
        assertTrue(shown(R.id.diseases_res));
        assertFalse(shown(R.id.zerostate));
    }

    @Test
    public void openedDiseasesAreRecentAndCanBeReopenedOrDeleted() throws Exception {
        openDisease("cyst", "Cystitis");
        tap(R.id.backButton);
        openDisease("pneu", "Pneumonia");
        tap(R.id.backButton);
        // Recent diseases list in the order they were opened.
        assertEquals(Arrays.asList("Cystitis", "Pneumonia"), rows(R.id.diseases_res, R.id.diseasesname));
        tapRow(R.id.diseases_res, R.id.diseasesname, "Cystitis", 0);
        assertTrue(screen() instanceof DiseaseDetails);
        waitFor(() -> text(R.id.DisName).equals("Cystitis"));
        tap(R.id.backButton);
        // Leaving the details leaves its LiveData with no observer.
        assertEquals(0, observers(DiseaseDetailsViewModel.class, "DiseaseDetailsMutableLiveData"));
        tapRow(R.id.diseases_res, R.id.diseasesname, "Cystitis", R.id.delete_disease);
        // Deleting a recent row keeps the search screen in place.
        assertTrue(screen() instanceof SearchDiseases);
        assertEquals(Collections.singletonList("Pneumonia"), rows(R.id.diseases_res, R.id.diseasesname));
    }

    /** A recent disease that the clinic no longer has: the reply has no data, and the screen stays blank. */
    @Test
    public void aDiseaseTheClinicNoLongerHasOpensBlank() throws Exception {
        launch();
        // Written straight into the recent table under id 99, which the clinic's data does not
        // contain.
        new DatabaseHandler(activity).insertRecentDisease("99", "Scurvy", "SCV", "", "", "", "");
        tap(R.id.Disease);
        tapRow(R.id.diseases_res, R.id.diseasesname, "Scurvy", 0);
        // The view model's DiseaseDetails field carries the error string the test waits for.
        LiveData<?> error = liveData(DiseaseDetailsViewModel.class, "DiseaseDetails");
        waitFor(() -> "errr".equals(error.getValue()));
        assertEquals("", text(R.id.DisName));
        // With no details loaded, opening a section gives a toast instead of text.
        tap(R.id.ORV);
        assertEquals("No data in Details", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineDetailsOpenAndCloseEachSectionWithTheAttachedFile() {
        openDisease("pneu", "Pneumonia");
        assertEquals("CAP", text(R.id.DisSmallName));
        tap(R.id.ORV);
        assertEquals("Infection of the lung tissue", text(R.id.Detailstxt));
        tap(R.id.ORV);
        // A second tap on the same header closes its section.
        assertFalse(shown(R.id.Detailslinear));
        tap(R.id.TRT);
        assertEquals(Arrays.asList("Amoxicillin", "Cefuroxime"), rows(R.id.nested_rec, R.id.subins));
        assertTrue(shown(R.id.showFile));
        // The disease has a file, so the WebView's last URL ends with that file's name.
        assertTrue(shadowOf((WebView) view(R.id.webView)).getLastLoadedUrl().endsWith("/pneumonia.pdf"));
        tap(R.id.TRT);
        // Closing the treatment section hides TTT along with the list.
        assertFalse(shown(R.id.TTT));
        tap(R.id.COM);
        assertEquals("Pleural effusion, sepsis", text(R.id.Complicationstxt));
    }

    @Test
    public void aDiseaseWithoutAFileShowsNone() {
        openDisease("cyst", "Cystitis");
        tap(R.id.TRT);
        assertEquals(Arrays.asList("Nitrofurantoin", "Ciprofloxacin"), rows(R.id.nested_rec, R.id.subins));
        // With no attached file, showFile stays hidden.
        assertFalse(shown(R.id.showFile));
    }

    /** Offline, the treatment list pairs the stored comma-separated names with their short names. */
    @Test
    public void offlineDetailsComeFromTheStoredDisease() {
        downloadThenGoOffline();
        tap(R.id.Disease);
        type(R.id.SearchDisTxt, "cyst");
        tapRow(R.id.mainDis_res, R.id.diseasesname, "Cystitis", 0);
        assertEquals("Cystitis", text(R.id.DisName));
        assertEquals("UTI", text(R.id.DisSmallName));
        // Offline, the test taps the name views rather than the headers.
        tap(R.id.Treatmentname);
        assertEquals(Arrays.asList("Nitrofurantoin", "Ciprofloxacin"), rows(R.id.nested_rec, R.id.subins));
        // Short names pair with the names by position: the first with the first, the second with
        // the second.
        assertEquals(Arrays.asList("NIT", "CIP"), rows(R.id.nested_rec, R.id.smltxt));
        tap(R.id.Detailsname);
        assertEquals("Infection of the bladder", text(R.id.Detailstxt));
        tap(R.id.Complicationsname);
        assertEquals("Pyelonephritis", text(R.id.Complicationstxt));
    }

    @Test
    public void aTreatmentRowOpensItsAntibioticOnline() {
        openDisease("pneu", "Pneumonia");
        tap(R.id.TRT);
        tapRow(R.id.nested_rec, R.id.subins, "Cefuroxime", 0);
        assertTrue(screen() instanceof Antibiotic_Details);
        assertEquals("Cefuroxime", text(R.id.AntiDetailName));
        assertEquals("CXM", text(R.id.smallName));
        // Trade names arrive with the reply, so the section is opened, read and closed again until
        // they show.
        waitFor(() -> {
            tap(R.id.TRD);
            boolean loaded = text(R.id.details).equals("Zinnat");
            tap(R.id.TRD);
            return loaded;
        });
    }

    @Test
    public void aTreatmentRowOpensItsStoredAntibioticOffline() {
        downloadThenGoOffline();
        tap(R.id.Disease);
        type(R.id.SearchDisTxt, "pneu");
        tapRow(R.id.mainDis_res, R.id.diseasesname, "Pneumonia", 0);
        tap(R.id.Treatmentname);
        tapRow(R.id.nested_rec, R.id.subins, "Cefuroxime", 0);
        assertTrue(screen() instanceof Antibiotic_Details);
        assertEquals("Cefuroxime", text(R.id.AntiDetailName));
        // Offline, the stored trade name is already in the text view, with no wait.
        assertEquals("Zinnat", text(R.id.details));
    }

    @Test
    public void theBrandsLabelListsTheAntibioticsBrandsForTheDisease() throws Exception {
        openDisease("pneu", "Pneumonia");
        tap(R.id.TRT);
        // The row's brand1 view, not the row itself, opens the list of that antibiotic's brands.
        tapRow(R.id.nested_rec, R.id.subins, "Amoxicillin", R.id.brand1);
        assertTrue(screen() instanceof AntiDeseases);
        waitFor(() -> rows(R.id.antidis_res, R.id.subname).size() == 2);
        assertEquals(Arrays.asList("Amoxil", "Emox"), rows(R.id.antidis_res, R.id.subname));
        assertEquals(Arrays.asList("45 L.E", "30 L.E"), rows(R.id.antidis_res, R.id.price));
        // The row's imgg view opens the brand's details.
        tapRow(R.id.antidis_res, R.id.subname, "Emox", R.id.imgg);
        assertTrue(screen() instanceof BrandDetails);
        assertEquals("Emox", text(R.id.Bname));
        // Leaving the brand list leaves its LiveData with no observer.
        assertEquals(0, observers(AntiDiseasesVeiwModel.class, "AntiDisMutableLiveData"));
    }

    @Test
    public void anAntibioticWithNoBrandsShowsTheZeroState() {
        openDisease("cyst", "Cystitis");
        tap(R.id.TRT);
        // Nitrofurantoin has no brands, so the brand list stays hidden and the zero state shows.
        tapRow(R.id.nested_rec, R.id.subins, "Nitrofurantoin", R.id.brand1);
        waitFor(() -> shown(R.id.zerostate));
        assertFalse(shown(R.id.antidis_res));
    }
}
