/*
 * Exercises small library pieces under Robolectric, each test building its own objects:
 * AbsSavedState's parceling through a local subclass, the lifecycle observer that flips a
 * StateRegistry's savingAllowed flag, StatusException's message, and ActionRunnable, which picks
 * its work from the integer it is built with and the object it holds. The ticker case is the one
 * that needs the main looper: ActionRunnable reposts itself there, so the test advances looper
 * time to see the second tick.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.*;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle.Event;
import api.*;
import app.client.*;
import app.lifecycle.ActiveStateObserver;
import app.state.AbsSavedState;
import app.ui.ActionRunnable;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.b5_2;
import auth.*;
import common.*;
import connection.ProgressCallbacks;
import drag.DragHelper;
import formatting.CountdownFormatter;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import registry.StateRegistry;
import timer.TickerState;

/** Tests for saved states, lifecycle, client and runnable parts. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * Concrete subclass so both AbsSavedState constructors, the one reading a parcel and the one
     * wrapping a super state, can be called directly.
     */
    static class S extends AbsSavedState {
        S(Parcel p, ClassLoader l) { super(p, l); }
        S(Parcelable p) { super(p); }
    }

    /**
     * Goes through writeParcelable, so CREATOR.createFromParcel is what reads it back; rewinding
     * to position 0 is needed or the reader starts past the written data.
     */
    static Parcel write(Parcelable s) {
        Parcel p = Parcel.obtain();
        p.writeParcelable(s, 0);
        p.setDataPosition(0);
        return p;
    }

    /**
     * Unlike write, this uses writeToParcel and the parcel constructor, so it checks the field
     * layout AbsSavedState itself writes and reads.
     */
    static S roundTrip(S s) {
        Parcel p = Parcel.obtain();
        s.writeToParcel(p, 0);
        p.setDataPosition(0);
        return new S(p, S.class.getClassLoader());
    }

    @Test
    public void savedStateParcels() {
        Bundle b = new Bundle();
        b.putString("k", "v");
        assertEquals("v", ((Bundle) roundTrip(new S(b)).mSuperState).getString("k"));
        // Wrapping EMPTY_STATE stores null, yet the round trip below returns EMPTY_STATE, so a
        // null super state is written as null and read back as the sentinel.
        S empty = new S(AbsSavedState.EMPTY_STATE);
        assertNull(empty.mSuperState);
        assertSame(AbsSavedState.EMPTY_STATE, roundTrip(empty).mSuperState);
        assertSame(AbsSavedState.EMPTY_STATE, AbsSavedState.CREATOR.createFromParcel(write(null)));
        // CREATOR accepts only a null payload; a parcel holding any real state, here a Bundle, is
        // rejected.
        assertThrows(IllegalStateException.class, () -> AbsSavedState.CREATOR.createFromParcel(write(b)));
        assertThrows(IllegalArgumentException.class, () -> new S((Parcelable) null));
    }

    @Test
    public void observerSetsSavingOnlyOnStartAndStop() {
        // ON_START enables saving, ON_STOP disables it, and ON_RESUME changes nothing either way,
        // so a resume after stop must leave it false.
        StateRegistry r = new StateRegistry();
        ActiveStateObserver o = new ActiveStateObserver(r);
        o.onStateChanged(null, Event.ON_START);
        assertTrue(r.savingAllowed);
        o.onStateChanged(null, Event.ON_RESUME);
        assertTrue(r.savingAllowed);
        o.onStateChanged(null, Event.ON_STOP);
        assertFalse(r.savingAllowed);
        o.onStateChanged(null, Event.ON_RESUME);
        assertFalse(r.savingAllowed);
    }

    @Test
    public void statusExceptionMessage() {
        // The message is the status code, a colon and the status text; a null text gives an empty
        // tail rather than "null".
        assertEquals("7: boom", new StatusException(new Status(7, "boom")).getMessage());
        assertEquals("8: ", new StatusException(new Status(8, null)).getMessage());
        assertNotNull(MainThreadDispatcher.instance.queue);
    }

    @Test
    public void tickerSetsTextAndRepostsEverySecond() {
        Context c = RuntimeEnvironment.getApplication();
        TextView v = new TextView(c);
        // Days, hours, minutes; the expected text is formatted from the same array before run, so
        // the check does not depend on the formatter's wording.
        int[] t = {1, 2, 3};
        String text = CountdownFormatter.format(c, t);
        new ActionRunnable(0, new TickerState(v, c, t, new Handler(Looper.getMainLooper()))).run();
        assertEquals(text, v.getText().toString());
        // Clearing the text shows whether the repost fires: nothing at 999 ms, the text again at
        // exactly 1000 ms.
        v.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals("", v.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(text, v.getText().toString());
    }

    @Test
    public void otherActionTypes() {
        DragHelper d = new DragHelper();
        d.dragState = 2;
        // Kind 1 resets the drag helper's state to 0 from any value, here 2.
        new ActionRunnable(1, d).run();
        assertEquals(0, d.dragState);

        // One list records both the client's log calls and the connection callback, so the
        // assertion below also fixes their order: kind 2 reports the connection, kind 3 logs the
        // sign-out disconnect with the client's class name as prefix.
        List<String> log = new ArrayList<>();
        ApiClient client = new ApiClient() {
            public void connect(ProgressCallbacks c) {}
            public void disconnect() {}
            public boolean isConnected() { return false; }
            public boolean isConnecting() { return false; }
            public void requestPermissions(AccountAccessor l, Set p) {}
            public Set getScopes() { return null; }
            public Feature[] getFeatures() { return null; }
            public int getState() { return 0; }
            public void setListener(SignOutCallbacks l) {}
            public void log(String m) { log.add(m); }
            public boolean requiresSignIn() { return false; }
            public String getClientName() { return null; }
        };
        ConnectionCallbacks cb = new ConnectionCallbacks() {
            public void onConnected() { log.add("connected"); }
            public void onConnectionSuspended(int cause) {}
        };
        ClientConnection conn = new ClientConnection(client, cb);
        new ActionRunnable(2, conn).run();
        new ActionRunnable(3, new ProgressCallbacks(conn)).run();
        assertEquals(Arrays.asList("connected",
                client.getClass().getName() + " disconnecting because it was signed out."), log);

        ConnectionResult[] got = new ConnectionResult[1];
        // Kind 4 hands the coordinator's callback a ConnectionResult whose code is 4.
        new ActionRunnable(4, new SignInCoordinator(r -> got[0] = r)).run();
        assertEquals(4, got[0].code);
        // Fresh, unset instances passed to this two-argument constructor end in a
        // NullPointerException when run.
        assertThrows(NullPointerException.class, () -> new ActionRunnable(new ApiManager(), new b5_2()).run());
    }
}
