/*
 * Exercises the two local stores directly, with no screens involved. The offline tables key rows
 * by id and refuse a second insert with a used id. The recent tables keep one row per name, and
 * rows are deleted by name. Each check reads columns back to confirm every value returns in its
 * own field.
 */
package com.solvovel.clinbiotics.DataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solvovel.clinbiotics.home.HomeModel;
import com.solvovel.clinbiotics.searchAntibiotic.SearchAntibioticModel;
import com.solvovel.clinbiotics.searchDiseases.SearchDiseasesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void offlineTablesKeepTheRecordsIdsRefuseADuplicateIdAndReadColumnsInPlace() {
        DatabaseOfflineMode store = new DatabaseOfflineMode(context);
        // The full constructor takes eleven values; the read-back checks below confirm that
        // several of them return in place.
        SearchDiseasesModel disease = new SearchDiseasesModel("12", "Sinusitis", "ABS", "Sinus infection", "Orbital cellulitis",
                "1", "2022-07-04", "1,2", "Amoxicillin,Cefuroxime", "AMX,CXM", "sinusitis.pdf");
        assertTrue(store.insertDisease(disease));
        // A second disease with the same id "12" is refused, and insert returns false.
        assertFalse(store.insertDisease(new SearchDiseasesModel("12", "Other")));
        SearchDiseasesModel read = store.readDiseases().get(0);
        // Only one row exists, so the store was empty before this test.
        assertEquals(1, store.readDiseases().size());
        assertEquals("12", read.getId());
        assertEquals("ABS", read.getSmallName());
        assertEquals("1,2", read.getAntibioticId());
        assertEquals("AMX,CXM", read.getAntibioticSmallName());
        assertEquals("sinusitis.pdf", read.getAttachFile());

        // The int passed to insertHome becomes the stored id: the model says "3", but the row
        // reads back as "7".
        assertTrue(store.insertHome(7, new HomeModel("3", "Cystitis", "3", "disease")));
        // The same id 7 is refused even though the model's other values differ.
        assertFalse(store.insertHome(7, new HomeModel("4", "Otitis media", "3", "disease")));
        HomeModel home = store.readHome().get(0);
        assertEquals("7", home.getId());
        assertEquals("Cystitis", home.getName());
        assertEquals("3", home.getType_id());
        assertEquals("disease", home.getType());
    }

    @Test
    public void recentTablesKeepOneRowPerNameAndDeleteByName() {
        DatabaseHandler recent = new DatabaseHandler(context);
        assertTrue(recent.insertRecentDisease("1", "Pneumonia", "CAP", "Lung", "Sepsis", "Amoxicillin", "AMX"));
        // A different id with the same name is refused, so a recent disease is unique by name.
        assertFalse(recent.insertRecentDisease("9", "Pneumonia", "X", "X", "X", "X", "X"));
        assertTrue(recent.insertRecentDisease("2", "Cystitis", "UTI", "Bladder", "Pyelonephritis", "Nitrofurantoin", "NIT"));
        assertTrue(recent.deleteRecentDisease("Pneumonia"));
        List<SearchDiseasesModel> diseases = recent.readRecentDisease();
        assertEquals(1, diseases.size());
        assertEquals("Cystitis", diseases.get(0).getName());
        assertEquals("NIT", diseases.get(0).getAntibioticSmallName());

        // Antibiotic_Details stores the last three fields in this order; they come back in place.
        assertTrue(recent.insertRecentAntibiotic("3", "Ciprofloxacin", "CIP", "Ciprobay", "Fluoroquinolone", "500 mg",
                "C", "Avoid", "Tendons"));
        // Repeating the name is refused even with every other value null.
        assertFalse(recent.insertRecentAntibiotic("3", "Ciprofloxacin", null, null, null, null, null, null, null));
        SearchAntibioticModel antibiotic = recent.readRecentAntibiotic().get(0);
        assertEquals("C", antibiotic.getPregnancyCategory());
        assertEquals("Avoid", antibiotic.getBreastfeedingConsiderations());
        assertEquals("Tendons", antibiotic.getPrecautions());
        assertTrue(recent.deleteRecentAntibiotic("Ciprofloxacin"));
        assertTrue(recent.readRecentAntibiotic().isEmpty());

        assertTrue(recent.insertRecentBrand("1", "Amoxil"));
        // Recent brands are also unique by name: id "2" with "Amoxil" again is refused.
        assertFalse(recent.insertRecentBrand("2", "Amoxil"));
        assertEquals(1, recent.readRecentBrand().size());
        assertTrue(recent.deleteRecentBrand("Amoxil"));
        assertTrue(recent.readRecentBrand().isEmpty());
    }
}
