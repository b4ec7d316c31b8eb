/*
 * Robolectric tests of the accounts screen, from the launched app through each login screen to the
 * saved rows. setUp starts each test with an empty database and the accounts tab open. Tests click
 * buttons and follow each started intent into a newly built activity. They then read what was
 * stored through the view model's LiveData, using accounts(count), which flushes queued writes
 * before waiting. The Samba tests take the server address, share, user and password from system
 * properties.
 */
package com.torbezo.camera.accounts;

import static com.torbezo.camera.TestSupport.await;
import static com.torbezo.camera.TestSupport.flushWrites;
import static com.torbezo.camera.TestSupport.settle;
import static com.torbezo.camera.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.StubSignInActivity;
import com.torbezo.camera.MainActivity;
import com.torbezo.camera.LaunchTest;
import com.torbezo.camera.R;
import com.torbezo.camera.TestSupport;
import com.torbezo.camera.accounts.login.LoginDropboxActivity;
import com.torbezo.camera.accounts.login.LoginGoogleDriveActivity;
import com.torbezo.camera.accounts.login.LoginOneDriveActivity;
import com.torbezo.camera.accounts.login.LoginSambaServerActivity;
import com.torbezo.camera.database.entity.Account;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * Reads the same database the login screens write to, so the tests check results without going
     * through the list UI.
     */
    private AccountViewModel model;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        // Every accounts(0) check and every exact count below depends on starting with no stored
        // accounts.
        TestSupport.freshDatabase();
        model = new AccountViewModel(RuntimeEnvironment.getApplication());
        screen = LaunchTest.launch();
        // Switches to the accounts tab; the wait that follows covers the tab's views appearing
        // after the click rather than at once.
        screen.findViewById(R.id.navigation_account).performClick();
        waitFor(() -> screen.findViewById(R.id.fab_container) != null);
        // Draining the queue ensures that open() later reads the intent its own click started, not
        // one left over from launch.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the storage-permission request MainActivity starts with
        }
    }

    /**
     * Flushing first lets inserts queued off the main thread reach the database. The wait then
     * holds until the list has exactly count entries, so a stale or duplicated list never
     * satisfies it.
     */
    private List<Account> accounts(int count) throws Exception {
        flushWrites();
        return await(model.getAllAccounts(), l -> l.size() == count);
    }

    /**
     * Clicks the view, takes the next started intent off the shadow's queue, and checks that it
     * targets the expected class. It then builds and sets up that activity from the same intent,
     * so any extras carry over, and returns it resumed.
     */
    private <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills all four fields and submits, then returns at once; each caller decides whether to wait
     * for the screen to finish or for an error toast.
     */
    private LoginSambaServerActivity sambaLogin(String password) {
        LoginSambaServerActivity login = open(screen, R.id.sambaButton, LoginSambaServerActivity.class);
        type(login, R.id.edtServerName, "Office");
        // The address is written as host:port/share, the same form the saved account's server
        // field is compared against.
        type(login, R.id.edtServerAddress, System.getProperty("smb.host") + ":" + System.getProperty("smb.port") + "/" + System.getProperty("smb.share"));
        type(login, R.id.edtUsername, System.getProperty("smb.user"));
        type(login, R.id.edtPassword, password);
        login.findViewById(R.id.btnSubmit).performClick();
        return login;
    }

    @Test
    public void sambaAccountIsSavedAfterARealLogin() throws Exception {
        LoginSambaServerActivity login = sambaLogin(System.getProperty("smb.password"));
        // The screen closing itself is the signal that the login went through; the saved row is
        // read only after that.
        waitFor(login::isFinishing);
        Account saved = accounts(1).get(0);
        assertEquals(System.getProperty("smb.user"), saved.username);
        assertEquals(System.getProperty("smb.host") + ":" + System.getProperty("smb.port") + "/" + System.getProperty("smb.share"), saved.server);
        assertEquals(Account.ACCOUNT_TYPE_SAMBA, saved.accounttype);
    }

    @Test
    public void sambaLoginWithAWrongPasswordIsRefused() throws Exception {
        LoginSambaServerActivity login = sambaLogin("wrong");
        // String.valueOf turns a missing toast into the text "null", so polling before any toast
        // appears does not throw.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("cannot access your folder."));
        // The screen stays open and the following check waits for an empty table, so a refused
        // login must store nothing.
        assertFalse(login.isFinishing());
        accounts(0);
    }

    @Test
    public void googleDriveLoginSavesTheStandInUser() throws Exception {
        LoginGoogleDriveActivity login = open(screen, R.id.googleDriveButton, LoginGoogleDriveActivity.class);
        login.findViewById(R.id.btnSubmit).performClick();
        // The submit click starts sign-in for a result. The stub sign-in activity is built from
        // that intent, and its result code and data are fed back as the system would deliver them.
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        Activity google = Robolectric.buildActivity(StubSignInActivity.class, signIn.intent).setup().get();
        shadowOf(login).receiveResult(signIn.intent, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());
        Account saved = accounts(1).get(0);
        // Expects "Local User" unless the cloud.stub.user property names another user.
        assertEquals(System.getProperty("cloud.stub.user", "Local User"), saved.username);
        assertEquals(Account.ACCOUNT_TYPE_GOOGLE_DRIVE, saved.accounttype);

        // Emptying the for-result queue means the null check after the next click sees only what
        // that click starts.
        while (shadowOf(login).getNextStartedActivityForResult() != null) {
            // this screen's own start
        }
        login.findViewById(R.id.btnSubmit).performClick(); // the saved account: no second sign-in
        assertNull(shadowOf(login).getNextStartedActivityForResult());
    }

    @Test
    public void dropboxLoginIsSavedOnceWhenTheScreenResumesAgain() throws Exception {
        // Built directly rather than from the accounts screen. The pause and resume stand in for
        // returning from the external sign-in, which is when the account is saved.
        ActivityController<LoginDropboxActivity> login = Robolectric.buildActivity(LoginDropboxActivity.class).setup();
        login.get().findViewById(R.id.btnSubmit).performClick();
        login.pause().resume();
        assertEquals(Account.ACCOUNT_TYPE_DROPBOX, accounts(1).get(0).accounttype);
        // A second return to the screen must not store the account again.
        login.pause().resume();
        settle();
        flushWrites();
        // The always-true predicate takes the list as it is, so a duplicate row would show up as a
        // size of 2.
        assertEquals(1, await(model.getAllAccounts(), l -> true).size());
    }

    @Test
    public void accountsAreListedOpenedAndDeleted() throws Exception {
        // These two opens check only that the buttons start the right login classes; the
        // activities are not used afterwards.
        open(screen, R.id.dropboxButton, LoginDropboxActivity.class);
        open(screen, R.id.oneDriveButton, LoginOneDriveActivity.class);
        model.insert(new Account("nas-user", "secret", "nas/share", "Office", Account.ACCOUNT_TYPE_SAMBA));
        model.insert(new Account("someone@example.com", "", "", "", Account.ACCOUNT_TYPE_DROPBOX));
        // The test treats the first listed account and the first card as the Samba one inserted
        // first.
        int sambaId = accounts(2).get(0).id;
        RecyclerView list = screen.findViewById(R.id.accountListView);
        waitFor(() -> list.getChildCount() == 2);
        View card = list.getChildAt(0);
        assertEquals("Office", ((TextView) card.findViewById(R.id.account_name)).getText().toString());
        // A Samba account's type is shown as "Local Server", and a Dropbox account's as "Dropbox".
        assertEquals("Local Server", ((TextView) card.findViewById(R.id.account_type_name)).getText().toString());
        assertEquals("Dropbox", ((TextView) list.getChildAt(1).findViewById(R.id.account_type_name)).getText().toString());

        card.performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        // The -1 default makes a missing extra fail rather than match an id.
        assertEquals(sambaId, edit.getIntExtra("EXTRA_ACCOUNT_ID", -1));
        LoginSambaServerActivity login = Robolectric.buildActivity(LoginSambaServerActivity.class, edit).setup().get();
        // The edit screen fills its fields after loading the account, so the test waits for the
        // username to appear.
        waitFor(() -> ((EditText) login.findViewById(R.id.edtUsername)).getText().toString().equals("nas-user"));

        // Deleting the first card removes the Samba account, leaving only Dropbox. Deleting the
        // last card must empty the table and show the no-account view.
        card.findViewById(R.id.delete_button).performClick();
        assertEquals(Account.ACCOUNT_TYPE_DROPBOX, accounts(1).get(0).accounttype);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.delete_button).performClick();
        accounts(0);
        waitFor(() -> screen.findViewById(R.id.no_account_info_view).getVisibility() == View.VISIBLE);
    }
}
