/*
 * Checks Api's request bookkeeping and error mapping against the local test server after signing
 * in. Each test sends one request with an Answer callback, then waits on the main looper until the
 * answer arrives. It then inspects the error, the running count seen at answer time, and what was
 * stored.
 */
package doit.com.salesky;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.WorkNature;

import static doit.com.salesky.AppRule.launch;
import static doit.com.salesky.AppRule.signIn;
import static doit.com.salesky.AppRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The rules of Api itself, through requests as the screens send them. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @Rule
    public AppRule app = new AppRule();

    /** What one request answered, and how many of its kind were running when it did. */
    static class Answer implements Api.ApiCallback {
        String response;
        Api.Error error;
        /**
         * -1 means no answer yet; await returns once either callback has set it to zero or more.
         */
        int runningThen = -1;

        @Override
        public void onSuccess(Object src, Api.REQUEST request, String response) {
            this.response = response;
            // The count is read inside the callback, so 0 here shows that the request stopped
            // counting before its callback ran.
            runningThen = Api.getRunningCount(request);
        }

        @Override
        public void onError(Object src, Api.REQUEST request, Api.Error error) {
            this.error = error;
            runningThen = Api.getRunningCount(request);
        }

        void await() throws Exception {
            waitFor(() -> runningThen >= 0);
        }
    }

    @Before
    public void signInFirst() throws Exception {
        signIn(launch(), "amy", "amy123");
    }

    @Test
    public void aRequestCountsUntilItsAnswerWhichIsStoredFirst() throws Exception {
        Answer answer = new Answer();
        Api.getWorkNatures(answer);
        // This check runs right after sending, before the looper has run, so the request is still
        // counted.
        assertEquals(1, Api.getRunningCount(Api.REQUEST.WORK_NATURE_GET));

        answer.await();
        assertNull(answer.error);
        assertEquals(0, answer.runningThen);
        // The parsed answer is already in Realm when the callback runs, so the stored list is not
        // empty.
        assertFalse(WorkNature.getWorkNature().isEmpty());
    }

    @Test
    public void anEmptyResultAnswersNoResults() throws Exception {
        Answer answer = new Answer();
        Api.getCustomerInfoByCompanyName("no company has this name", answer);
        answer.await();

        assertEquals(Api.Error.NO_RESULTS, answer.error);
    }

    @Test
    public void anUnreachableServerAnswersAnErrorAndLeavesTheCount() throws Exception {
        // With the server stopped, the connection fails, and the request must still leave the
        // running count at 0.
        app.server.stop();
        Answer answer = new Answer();
        Api.getUsers(answer);
        answer.await();

        assertEquals(Api.Error.CONNECTION_FAILED, answer.error);
        assertEquals(0, answer.runningThen);
    }
}
