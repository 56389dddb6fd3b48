package com.solvovel.clinbiotics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovel.clinbiotics.AboutUs.AboutUsFragment;
import com.solvovel.clinbiotics.DataBase.DatabaseOfflineMode;
import com.solvovel.clinbiotics.searchAntibiotic.SearchAntibiotic;
import com.solvovel.clinbiotics.searchDiseases.SearchDiseases;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import clinicapi.ClinicApiStub;

/**
 * Runs the app as its host would: MainActivity launched by Robolectric, online against the clinic
 * API stand-in of stubs/, offline with no active network.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    static {
        // Runs once, when the class loads and before any launch, so the base URL property already
        // names the stub.
        try {
            System.setProperty("clinbiotics.base_url", new ClinicApiStub(Paths.get("stubs/clinic-data.json")).baseUrl());
        } catch (IOException e) {
            // A static initialiser cannot throw a checked exception, so the IOException is
            // wrapped.
            throw new UncheckedIOException(e);
        }
    }

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /** Each test is a fresh start of the app, so the process-wide flags start as they do. */
    @Before
    public void freshProcess() {
        // These static flags outlive a test in the same JVM, so each test resets them to their
        // values at process start.
        SearchDiseases.SEARCH_STATE = true;
        SearchAntibiotic.SEARCH_STATE = true;
        AboutUsFragment.OK = false;
    }

    protected MainActivity launch() {
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Lets the Home transaction from onCreate commit before the test looks at the screen.
        idle();
        return activity;
    }

    protected static void offline() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network info, the device reads as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    protected static void online() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A connected Wi-Fi network, so the app reads as online again.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Downloads everything from the About screen, as a user does before going offline. */
    protected void download() {
        launch();
        tap(R.id.about);
        tap(R.id.btnDownloadPdf);
        DatabaseOfflineMode store = new DatabaseOfflineMode(activity);
        // Rows are stored as replies arrive, so this polls. Home holds 11 = 3 diseases + 4
        // antibiotics + 4 brands.
        waitFor(() -> store.readHome().size() == 11 && store.readDiseases().size() == 3
                && store.readAntibiotics().size() == 4 && store.readBrands().size() == 4);
    }

    /** Downloads everything, then starts the app again with no network. */
    protected void downloadThenGoOffline() {
        download();
        offline();
        // A new launch, so the app starts with the network already gone rather than noticing it
        // mid-screen.
        launch();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, while replies arrive from the stand-in. */
    protected static void waitFor(BooleanSupplier condition) {
        // 250 rounds with 20 ms sleeps gives roughly five seconds of waiting before the test
        // fails.
        for (int i = 0; i < 250; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Idling runs only queued main-looper work. The sleep gives the stub's replies
                // time to be posted.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** The LiveData that a field of the activity's view model holds. */
    protected LiveData<?> liveData(Class<? extends ViewModel> model, String field) throws ReflectiveOperationException {
        Field holder = model.getDeclaredField(field);
        holder.setAccessible(true);
        // Fields are private, hence reflection. This gets the activity-scoped instance; a model
        // scoped to a fragment would be a different object.
        return (LiveData<?>) holder.get(ViewModelProviders.of(activity).get(model));
    }

    protected int observers(Class<? extends ViewModel> model, String field) throws ReflectiveOperationException {
        // LiveData's private map of observers; its size counts every registered observer, active
        // or not.
        Field observers = LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        return ((SafeIterableMap<?, ?>) observers.get(liveData(model, field))).size();
    }

    /**
     * Types into a search box while the network goes and comes back: the box keeps one watcher, and
     * the results have one observer, which ends with the screen's view when the view leave is tapped.
     */
    protected void searchWhileTheNetworkChanges(int box, int leave, Class<? extends ViewModel> model, String results)
            throws ReflectiveOperationException {
        type(box, "a");
        type(box, "am");
        // Two keystrokes, still one observer: every search reuses the same registration.
        assertEquals(1, observers(model, results));
        offline();
        type(box, "c");
        type(box, "ci");
        // Switching to offline search must not add a second TextWatcher to the box.
        assertEquals(1, shadowOf((TextView) view(box)).getWatchers().size());
        online();
        type(box, "a");
        type(box, "am");
        assertEquals(1, shadowOf((TextView) view(box)).getWatchers().size());
        // Coming back online leaves one watcher and one observer, not one per mode change.
        assertEquals(1, observers(model, results));
        tap(leave);
        assertEquals(0, observers(model, results));
    }

    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flFragment);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    protected void tap(int id) {
        view(id).performClick();
        idle();
    }

    protected void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        idle();
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected boolean shown(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    /** The rows a list shows, laid out as on a screen, each as the text of its view textId. */
    protected List<String> rows(int listId, int textId) {
        RecyclerView list = view(listId);
        // RecyclerView binds children only after layout. A 1080 px width and up to 4000 px height
        // bind every row that fits in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children in layout order, so for these vertical lists the texts read top to bottom.
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Taps the row whose view textId reads text, or that row's view tapId. */
    protected void tapRow(int listId, int textId, String text, int tapId) {
        // The first row with that text is used if several match.
        int index = rows(listId, textId).indexOf(text);
        if (index < 0) {
            fail(text + " is not listed");
        }
        // rows() has just laid out this list, so index points at the same child.
        View row = ((RecyclerView) view(listId)).getChildAt(index);
        (tapId == 0 ? row : row.findViewById(tapId)).performClick();
        idle();
    }
}
