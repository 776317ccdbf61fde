/*
 * Robolectric tests of login, the high-score page and score posting. The Player helper drives them
 * through the activity's own views, against a GraphStore that each test fills with accounts and
 * scores. Player.freshProcess runs before each test, and the help setting is cleared after it,
 * because MainActivity's static fields would otherwise carry values from one test into the next.
 * One test serves a picture for a single user from a local HTTP server, so the table's picture
 * loading is seen both finishing and failing.
 */
package com.belnonix.doubler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.GraphStore;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

    @Before
    public void freshProcess() {
        Player.freshProcess();
        MainActivity.showHelpOnStart = false;
    }

    private static String shownName(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.profile_name)).getText().toString();
    }

    private static void logIn(MainActivity activity) {
        // The same button logs in, and logs out when someone is logged in, as the first test
        // shows.
        Player.tap(activity.findViewById(R.id.login_button));
    }

    @Test
    public void loginShowsTheUserAcrossStartsAndLogoutBringsBackTheGuest() {
        MainActivity activity = Player.start();
        assertEquals("Guest", shownName(activity));
        // No account is registered yet, so the login fails and the guest name stays.
        logIn(activity);
        assertFalse("no account: the login fails", activity.loggedIn);
        assertEquals("Guest", shownName(activity));

        GraphStore.registerAccount("100", "Ann", "Ann Smith");
        logIn(activity);
        assertTrue(activity.loggedIn);
        assertEquals("100", activity.user.getId());
        assertEquals("Ann", shownName(activity));

        // A second start finds the session still open and shows the user without a tap; the next
        // tap logs out.
        MainActivity again = Player.start();
        assertEquals("Ann", shownName(again));
        assertTrue(again.loggedIn);
        logIn(again);
        assertFalse(again.loggedIn);
        assertEquals("Guest", shownName(again));
    }

    /** Serves a 4x4 picture for user 200 on this machine, where picture_url points. */
    private static HttpServer pictureServer() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 image encoded as PNG in memory, so a loaded picture is told from the placeholder
        // by its width of 4.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        final byte[] picture = png.toByteArray();
        // Listens on loopback only, at the port the picture_url resource points to.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8089), 0);
        // Only user 200's path is served. Any other path gets a 404, which makes the loader's
        // stream open throw, so that user keeps the placeholder.
        server.createContext("/200/picture", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, picture.length);
                exchange.getResponseBody().write(picture);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static int pictureWidth(ImageView view) {
        Drawable picture = view.getDrawable();
        return picture instanceof BitmapDrawable ? ((BitmapDrawable) picture).getBitmap().getWidth() : -1;
    }

    @Test
    public void theHighScorePageListsFriendsHighestFirstWithTheirPictures() throws Exception {
        HttpServer server = pictureServer();
        try {
            GraphStore.registerAccount("100", "Ann", "Ann Smith");
            GraphStore.putScore("100", "Ann Smith", 40);
            GraphStore.putScore("200", "Bob Jones", 90);
            GraphStore.putScore("300", "Cy Young", 60);
            MainActivity activity = Player.start();
            ImageView profile = (ImageView) activity.findViewById(R.id.profile_image);
            // Taken before login and later compared with the row that gets no picture.
            int placeholderWidth = pictureWidth(profile);
            logIn(activity);
            // Login alone fills savedUserScore from the user's entry, and topScore and
            // topScoreEntry from the best entry of all.
            assertEquals(40, MainActivity.savedUserScore);
            assertEquals(90, MainActivity.topScore);
            assertEquals("Bob Jones", MainActivity.topScoreEntry.getName());

            Player.tab(activity, 2);
            ListView list = (ListView) activity.findViewById(android.R.id.list);
            String[] names = {"Bob Jones", "Cy Young", "Ann Smith"};
            String[] scores = {"90", "60", "40"};
            View[] rows = new View[3];
            for (int i = 0; i < 3; i++) {
                // No recycled view is passed, so each row is inflated fresh and starts its own
                // picture load.
                rows[i] = list.getAdapter().getView(i, null, list);
                assertEquals(names[i], ((TextView) rows[i].findViewById(R.id.row_name)).getText().toString());
                assertEquals(scores[i], ((TextView) rows[i].findViewById(R.id.row_score)).getText().toString());
            }
            ImageView bob = (ImageView) rows[0].findViewById(R.id.row_picture);
            // Each round sleeps 25 ms and calls Player.idle, stopping once the width is 4 or after
            // 200 rounds, about five seconds.
            for (int wait = 0; wait < 200 && pictureWidth(bob) != 4; wait++) {
                Thread.sleep(25);
                Player.idle();
            }
            assertEquals(4, pictureWidth(bob));
            // A fixed extra wait lets the failed load for the second row finish before its picture
            // is checked.
            Thread.sleep(200);
            Player.idle();
            assertEquals("no picture for Cy: the placeholder stays", placeholderWidth,
                    pictureWidth((ImageView) rows[1].findViewById(R.id.row_picture)));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aWinningScoreAboveTheSavedOneIsPostedAndListed() {
        GraphStore.registerAccount("100", "Ann", "Ann Smith");
        GraphStore.putScore("200", "Bob Jones", 5);
        MainActivity.gameSetting = 3;
        MainActivity activity = Player.start();
        logIn(activity);
        Player.tab(activity, 1);
        // Three drags left, then three up, leave an 8 in the top-left cell and end the round with
        // a score of 8.
        Player.drags(activity, 3, -150, 0);
        Player.drags(activity, 3, 0, -150);
        assertEquals("8...", Player.row(activity, 0));
        assertEquals("8", ((TextView) activity.findViewById(R.id.result_score)).getText().toString());

        // The 8 beats the other entry's 5, so after the post the user heads a two-entry table and
        // holds the top score.
        assertEquals(8, MainActivity.savedUserScore);
        assertEquals(8, MainActivity.topScore);
        assertEquals("Ann Smith", MainActivity.topScoreEntry.getName());
        assertEquals(2, HighScoreTable.adapter.getCount());
        assertEquals("Ann Smith", ((HighScore) HighScoreTable.adapter.getItem(0)).getName());
    }
}
