/*
 * Runs the feedback form against a local FormServer, which the form reaches through the
 * "feedback.form.url" system property. Each test opens a fresh form from the launcher, sends a
 * message and reads the outcome from the latest toast. The tests then check what the server
 * received and how the form was left. The property is cleared and the server stopped after each
 * test.
 */
package nordemex.ThinkAndGrowRich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import formserver.FormServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private final FormServer server;
    private Activity form;

    public FeedbackTest() throws Exception {
        // JUnit makes a new instance for each test, so each test gets its own server and its own
        // list of received forms.
        server = new FormServer(0);
    }

    @Before
    public void openTheForm() {
        // Set before the form opens. It is cleared in stopTheServer so that it does not carry over
        // into other test classes.
        System.setProperty("feedback.form.url", server.address() + "/formResponse");
        // Makes async tasks run at once on the calling thread, so the post has finished by the
        // time send() reads the toast.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        form = App.go(App.start(), "Feedback");
    }

    @After
    public void stopTheServer() {
        System.clearProperty("feedback.form.url");
        server.stop();
    }

    private String send(String email, String subject, String message) {
        ((EditText) form.findViewById(R.id.emailEditText)).setText(email);
        ((EditText) form.findViewById(R.id.subjectEditText)).setText(subject);
        ((EditText) form.findViewById(R.id.messageEditText)).setText(message);
        form.findViewById(R.id.sendButton).performClick();
        // Runs the work posted to the main thread, such as the toast and the field updates, before
        // the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The toast text is how each test tells success, a refused input and a failed post apart.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void feedbackIsPostedToTheFormServer() {
        assertEquals("Message successfully sent!", send("reader@example.com", "Hello", "Fine & clear"));
        Map<String, String> received = server.forms.get(0);
        assertEquals("reader@example.com", received.get("entry.153415241"));
        assertEquals("Hello", received.get("entry.469708648"));
        // The message field carries the package name in front of the typed text, and "&" arrives
        // unchanged.
        assertEquals(form.getPackageName() + "Fine & clear", received.get("entry.1212581323"));
        // A successful send empties the message box.
        assertEquals("", ((EditText) form.findViewById(R.id.messageEditText)).getText().toString());
    }

    @Test
    public void emptyFieldsAndBadEmailsAreNotSent() {
        // An empty subject is refused with the mandatory-fields text, and an address without "@"
        // with the email text. Neither send reaches the server.
        assertEquals("All fields are mandatory.", send("reader@example.com", "", "Hi"));
        assertEquals("Please enter a valid email.", send("reader.example.com", "Hello", "Hi"));
        assertTrue(server.forms.isEmpty());
    }

    @Test
    public void aServerThatIsDownGivesTheErrorAndTheButtonBack() {
        // Stopping the server first makes the post fail. The button is then clickable again, so
        // the user can retry.
        server.stop();
        assertEquals("There was some error in sending message. Please try again after some time.",
                send("reader@example.com", "Hello", "Hi"));
        assertTrue(form.findViewById(R.id.sendButton).isClickable());
    }
}
