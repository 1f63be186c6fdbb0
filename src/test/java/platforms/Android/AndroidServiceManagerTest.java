/*
 * Drives the Android service manager's social service through requestService and checks the
 * answers its callback receives. Each test initializes the services first and destroys them
 * afterwards. The two request helpers pack either an amount and a currency, or a key and a float
 * value, into a two-element ServiceParam array. Answers may arrive on another thread, so the
 * callback appends {requestId, result, returnCode} to a synchronized list. answer(index) polls
 * that list until the entry at that index exists or 10 s pass. Indexes are arrival positions, and
 * the tests expect them to follow request order.
 */
package platforms.Android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norrolio.platform.Platform;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platforms.base.ServiceManager;
import platforms.base.ServiceManager.ServiceParam;

/**
 * Requests to the social service run on the service manager's worker and answer through the
 * callback; the account behind it is the Playscape stand-in the application start opened.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidServiceManagerTest {

	/** {request, result, status} of each answer, in order */
	private final List<float[]> myAnswers = new ArrayList<float[]>();
	/**
	 * Request ids and return codes are stored as floats next to the result; floats hold whole
	 * numbers exactly up to 2^24, so the (int) casts in the tests get them back unchanged.
	 */
	private final ServiceManager.Callback myCallback = new ServiceManager.Callback() {
		@Override
		public void resultReceived(int serviceId, int requestId, float result, int returnCode) {
			synchronized (myAnswers) {
				myAnswers.add(new float[] {requestId, result, returnCode});
			}
		}
	};
	private AndroidServiceManager myServices;

	@Before
	public void startServices() {
		myServices = (AndroidServiceManager) Platform.getFactory().getServiceManager();
		// Paired with destroyServices in stopServices, so each test runs between its own
		// initialize and destroy calls.
		myServices.initializeServices();
	}

	@After
	public void stopServices() {
		myServices.destroyServices();
	}

	@Test
	public void earnedCoinsShowInTheQueriedBalance() throws Exception {
		request(ServiceManager.EARN_COINS_REQUEST, 30, "playscape_coins");
		request(ServiceManager.QUERY_COIN_BALANCE_REQUEST, 0, "playscape_coins");

		float[] earned = answer(0);
		assertEquals(ServiceManager.EARN_COINS_REQUEST, (int) earned[0]);
		assertEquals(ServiceManager.TRUE_RESULT, earned[1], 0f);
		assertEquals(ServiceManager.SUCCESS_STATUS, (int) earned[2]);
		float[] balance = answer(1);
		assertEquals(ServiceManager.QUERY_COIN_BALANCE_REQUEST, (int) balance[0]);
		// Expecting exactly the 30 just earned holds only if the account has no coins when this
		// test starts.
		assertEquals(30f, balance[1], 0f);
		assertEquals(ServiceManager.SUCCESS_STATUS, (int) balance[2]);
	}

	@Test
	public void spendingAndCloudVariablesReportTheirOutcome() throws Exception {
		request(ServiceManager.EARN_COINS_REQUEST, 10, "");
		// more than the balance: answered, with a false result
		request(ServiceManager.SPEND_COINS_REQUEST, 11, "");
		// Spending exactly the balance of 10 is expected to succeed (answer 2 is true), leaving a
		// balance of 0.
		request(ServiceManager.SPEND_COINS_REQUEST, 10, "");
		request(ServiceManager.GET_CLOUD_VAR_REQUEST, "level", 0);
		request(ServiceManager.SET_CLOUD_VAR_REQUEST, "level", 3.5f);
		request(ServiceManager.GET_CLOUD_VAR_REQUEST, "level", 0);

		// Answer indexes follow request order: 0 earn, 1 spend 11, 2 spend 10, 3 first get, 4 set,
		// 5 second get; answer 4 is not checked.
		assertEquals(ServiceManager.FALSE_RESULT, answer(1)[1], 0f);
		assertEquals(ServiceManager.SUCCESS_STATUS, (int) answer(1)[2]);
		assertEquals(ServiceManager.TRUE_RESULT, answer(2)[1], 0f);
		// a variable never set has no value
		assertEquals(ServiceManager.FAILURE_STATUS, (int) answer(3)[2]);
		assertEquals(3.5f, answer(5)[1], 0f);
		assertEquals(ServiceManager.SUCCESS_STATUS, (int) answer(5)[2]);
	}

	@Test
	public void aRequestThatFailsIsAnsweredWithAFailure() throws Exception {
		// No request has code 3
		request(3, 0, "");
		request(ServiceManager.EARN_COINS_REQUEST, 1, "");

		assertEquals(3, (int) answer(0)[0]);
		assertEquals(ServiceManager.FAILURE_STATUS, (int) answer(0)[2]);
		// the worker goes on with the next one
		assertEquals(ServiceManager.SUCCESS_STATUS, (int) answer(1)[2]);
	}

	/**
	 * The cast truncates the amount, so a fractional amount such as 2.7 would be sent as 2.
	 */
	private void request(int request, float amount, String currency) {
		ServiceParam[] params = {ServiceParam.intParam(new ServiceParam(), (int) amount),
				ServiceParam.strParam(new ServiceParam(), currency)};
		myServices.requestService(ServiceManager.SOCIAL_SERVICE, request, params, myCallback, false);
	}

	private void request(int request, String key, float value) {
		// The value goes straight into floatValue of a bare ServiceParam; only the key uses
		// strParam.
		ServiceParam valueParam = new ServiceParam();
		valueParam.floatValue = value;
		ServiceParam[] params = {ServiceParam.strParam(new ServiceParam(), key), valueParam};
		myServices.requestService(ServiceManager.SOCIAL_SERVICE, request, params, myCallback, false);
	}

	/** Waits up to 10 s for the answer with this index. */
	private float[] answer(int index) throws InterruptedException {
		// The list is checked before the deadline, so an answer that is already there is returned
		// even past 10 s.
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			synchronized (myAnswers) {
				if (myAnswers.size() > index) {
					return myAnswers.get(index);
				}
			}
			assertTrue("no answer " + index, System.currentTimeMillis() < deadline);
			// Runs anything queued on Robolectric's main looper, in case answers are delivered
			// there; the 10 ms sleep then gives the worker time before the next poll.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
