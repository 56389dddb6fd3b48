/*
 * Checks the About screen's download: the first tap stores every record, a second finds nothing
 * new, and the counts shown match the stored tables before and after reopening the screen.
 * Offline, the tap reports no connection and stores nothing.
 */
package com.solvovel.clinbiotics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AboutUsTest extends AppTestCase {

    @Test
    public void downloadStoresEverythingOnceAndTheScreenCountsTheStoredRows() {
        download();
        assertEquals("Data Downloaded Successfully", ShadowToast.getTextOfLatestToast());
        assertTheCountsAreTheStoredRows();
        tap(R.id.btnDownloadPdf);
        // Every id is already stored, so the second download adds nothing.
        assertEquals("No New Items", ShadowToast.getTextOfLatestToast());
        tap(R.id.backButton);
        tap(R.id.about);
        assertTheCountsAreTheStoredRows();
    }

    private void assertTheCountsAreTheStoredRows() {
        // 11, 3, 4 and 4 are the same table sizes that download() waits for.
        assertEquals("All Data = 11 items", text(R.id.textViewHomeData));
        assertEquals("Diseases = 3 items", text(R.id.textViewDiseaseData));
        assertEquals("Antibiotics = 4 items", text(R.id.textViewAntibioticData));
        assertEquals("Brands = 4 items", text(R.id.textViewBrandData));
    }

    @Test
    public void offlineTheDownloadSaysThereIsNoConnection() {
        offline();
        launch();
        tap(R.id.about);
        tap(R.id.btnDownloadPdf);
        assertEquals("No Internet Connection To Download", ShadowToast.getTextOfLatestToast());
        // Nothing was stored offline, so the disease count stays at zero.
        assertEquals("Diseases = 0 items", text(R.id.textViewDiseaseData));
    }
}
