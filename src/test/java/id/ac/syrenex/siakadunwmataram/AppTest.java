/*
 * Base for the Robolectric tests. setUp starts the stub campus server once per JVM, then gives
 * SP_User and Picasso the current test's application. The static helpers then log in, pick drawer
 * items and read lists the way a person would. Each of them waits by idling the main looper in
 * short steps until a condition holds.
 */
package id.ac.syrenex.siakadunwmataram;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import id.ac.syrenex.siakadunwmataram.Utiliti.SP_User;

import java.lang.reflect.Field;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the stub campus server once, and drives the app as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so every test class in the JVM shares the one server process.
     */
    private static Process server;

    @Before
    public void setUp() throws Exception {
        startServer();
        // SP_User keeps the first context it is given; each test has a new application
        Field instance = SP_User.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Recreated at once on the new application, so the app code finds an instance bound to
        // this test's context.
        SP_User.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        // Registers Picasso's provider under the app's authority, so Picasso.get() in the app has
        // a context under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class, "id.ac.syrenex.siakadunwmataram.com.squareup.picasso");
    }

    private static synchronized void startServer() throws Exception {
        if (server != null) {
            return;
        }
        // The port comes from the stub.port system property. If it is unset, Integer.parseInt
        // below fails with a NumberFormatException.
        String port = System.getProperty("stub.port");
        server = new ProcessBuilder("python3", "stubs/campus_server.py", port).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Polls up to 100 times, 100 ms apart, about ten seconds. If nothing ever answers, the
        // loop ends without an error, and the tests fail later at their first request.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("localhost", Integer.parseInt(port))) {
                return;
            } catch (java.io.IOException e) {
                Thread.sleep(100);
            }
        }
    }

    /** Runs the main looper until ok holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier ok) {
        // Each round moves the looper clock 50 ms and sleeps 10 ms of real time. The looper step
        // runs posted callbacks, and the sleep lets network threads make progress.
        for (int i = 0; i < 200 && !ok.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Checked once more after the loop, so a condition that never held fails here, not later.
        assertTrue(ok.getAsBoolean());
    }

    static Intent started(Activity activity, Class<?> expected) {
        // Waits rather than reads at once, because the activity usually starts the next one only
        // from a network callback.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static LoginAct loginAct() {
        // setup runs the activity through create, start and resume, so its views exist when typed
        // into.
        return Robolectric.buildActivity(LoginAct.class).setup().get();
    }

    static Intent submitLogin(LoginAct login, String username, String password) {
        type(login, R.id.txtUsername, username);
        type(login, R.id.txtPassword, password);
        // A real click, so the login request and the start of HomeAct follow from LoginAct's own
        // code.
        login.findViewById(R.id.btLogin).performClick();
        return started(login, HomeAct.class);
    }

    /** Logs in through LoginAct and opens the HomeAct that it starts. */
    static HomeAct login(String username, String password) {
        Intent home = submitLogin(loginAct(), username, password);
        // The started intent is passed on, so HomeAct gets the extras LoginAct put in it.
        return Robolectric.buildActivity(HomeAct.class, home).setup().get();
    }

    /** Picks a drawer item as a tap on it does. */
    static void drawer(HomeAct home, int itemId) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        // performIdentifierAction returns true only if the item exists and was handled, so a
        // missing item fails here.
        assertTrue(nav.getMenu().performIdentifierAction(itemId, 0));
        // Idles the looper so the fragment transaction started by the item is carried out.
        shadowOf(getMainLooper()).idle();
    }

    /** The text of each row of the list on screen, once the server's answer has filled it. */
    static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rcv_list);
        // FragList sets the adapter only after the server answers, so its presence means the rows
        // are in.
        waitFor(() -> list.getAdapter() != null);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Makes and binds a fresh holder per position instead of reading laid-out children, so
            // rows off screen are counted too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(text(holder.itemView));
        }
        return rows;
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // Walks children depth first in order. A view that is neither a TextView nor a ViewGroup
        // adds nothing, e.g. an image with two texts "A" and "B" gives "A|B|".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
