/*
 * Sends social-service requests through one background worker that runs a single task at a time,
 * where each task calls the account SDK and reports a float result and a status code through a
 * Callback. initializeServices must run before any request, and destroyServices stops the worker
 * for good. execServiceRequest wraps a request with a callback that stores the outcome in two
 * fields, which the getters read back afterwards. A synchronous request runs on the caller's
 * thread under the executor's lock. An asynchronous one is placed in the executor's single slot
 * and reported later from the worker.
 */
package platforms.Android;

import com.norrolio.platform.Platform;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import norrolio.common.PlayscapeSdk;
import norrolio.common.services.account.ApplicationNotFoundException;
import norrolio.common.services.account.IAccountService;

import platforms.base.ServiceManager;

public final class AndroidServiceManager implements ServiceManager{
    /**
     * Null until initializeServices runs, so requestService called before that fails.
     */
    private Java5SimpleAsyncExecutor mExecutor;

    /**
     * Written by the callback in execServiceRequest and read by the getters; they hold either the
     * last reported values or the reset values of 0 and status 2.
     */
    private float mServiceReturnResult;
    private int mServiceReturnStatusCode;

    public void initializeServices(){
        mExecutor = new Java5SimpleAsyncExecutor();
        mExecutor.start();
    }

    public void destroyServices(){
        // Sets the stop flag first, so any later start or execute call throws
        // IllegalStateException.
        mExecutor.stop();
    }

    @Override
    public void requestService(int serviceCode, int requestCode, ServiceParam[] params, Callback callback, boolean sync) {
        switch (serviceCode){
            // social service
            case 0: {
                // Only a null array is rejected; ServiceRunnable later indexes params[0] and
                // params[1] without checking the length.
                if (params == null){
                    throw new RuntimeException("Params cannot be null!");
                }
                // With sync true the request, and so the callback, completes before this returns,
                // except for spend coins, whose result arrives from the SDK's own callback.
                mExecutor.execute(new ServiceRunnable(requestCode, params, callback), sync);
                break;
            }
            default:{
                throw new IllegalArgumentException("Unknown service: " + serviceCode);
            }
        }
    }

    @Override
    public void execServiceRequest(int serviceCode, int requestCode, ServiceParam[] serviceParams, boolean sync) {
        // 2 = status not known yet
        mServiceReturnStatusCode = 2;
        mServiceReturnResult = 0f;
        // Goes through the platform factory's service manager rather than calling this instance
        // directly.
        Platform.getFactory().getServiceManager().requestService(serviceCode, requestCode, serviceParams, new Callback() {
            @Override
            public void resultReceived(int serviceCode, int requestCode, float result, int status) {
                mServiceReturnResult = result;
                mServiceReturnStatusCode = status;
            }
        }, sync);
    }

    @Override
    public int getLastServiceRequestReturnCode() {
        return mServiceReturnStatusCode;
    }

    @Override
    public float getLastServiceRequestResult() {
        return mServiceReturnResult;
    }

    /**
     * One worker thread and one task slot guarded by one lock: execute waits until the slot is
     * empty, so at most one asynchronous task is ever pending.
     */
    public static final class Java5SimpleAsyncExecutor{
        private Runnable mCurrentTask = null;

        private final Lock mCurrentTaskLock = new ReentrantLock();
        private final Condition mTaskFinishedCondition = mCurrentTaskLock.newCondition();
        private final Condition mTaskAvailableCondition = mCurrentTaskLock.newCondition();

        private final AtomicBoolean mStop = new AtomicBoolean(false);

        private Thread mWorker;

        public Java5SimpleAsyncExecutor(){
            mWorker = new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
                        // The worker keeps the lock except while inside await, so tasks run under
                        // the lock and execute callers stay blocked while a task is running.
                        mCurrentTaskLock.lock();
                        while (!mStop.get()){
                            // A task placed before the worker first took the lock is already
                            // in the single task slot, and its signal was lost.
                            while (mCurrentTask == null){
                                mTaskAvailableCondition.await();
                            }
                            try{
                                mCurrentTask.run();
                            }catch (Exception e){}
                            mCurrentTask = null;
                            // Wakes one execute caller that is waiting for the slot to empty.
                            mTaskFinishedCondition.signal();
                        }
                    }catch (InterruptedException e){}
                    finally {
                        // The interrupt sent by stop() surfaces as InterruptedException from await
                        // and ends the loop. The lock is released here in every case.
                        mCurrentTaskLock.unlock();
                    }
                }
            });
        }

        public synchronized void start(){
            // A worker can be started only once; calling start after stop or a second time throws.
            if (mStop.get() || mWorker.isAlive()){
                throw new IllegalStateException();
            }

            mWorker.start();
        }

        public synchronized void stop(){
            if (!mWorker.isAlive()){
                throw new IllegalStateException();
            }

            mStop.set(true);
            mWorker.interrupt();
            // The stop flag is checked first in execute, so the null worker is never dereferenced
            // there.
            mWorker = null;
        }

        public void execute(Runnable task, boolean sync){
            // Checked before taking the lock, so a stop that happens between this check and the
            // lock is not seen.
            if (mStop.get() || !mWorker.isAlive()){
                throw new IllegalStateException();
            }

            try{
                mCurrentTaskLock.lock();

                // If the caller is interrupted while it waits here, the exception is swallowed and
                // the task is neither run nor queued.
                while (mCurrentTask != null){
                    mTaskFinishedCondition.await();
                }

                if (sync){
                    // A synchronous task runs on the caller's thread while it holds the lock, so
                    // the worker cannot start anything at the same time.
                    task.run();
                }else{
                    mCurrentTask = task;
                    mTaskAvailableCondition.signal();
                }
            }catch (InterruptedException e){}
            finally {
                mCurrentTaskLock.unlock();
            }
        }
    }

    private static final class ServiceRunnable implements Runnable{

        private int mRequest;
        private ServiceParam[] mParams;
        private Callback mCallback;

        public ServiceRunnable(int requestCode, ServiceParam[] params, Callback callback){
            mRequest = requestCode;

            // Copies the array but not the ServiceParam objects, so replacing entries in the
            // caller's array later does not change this request.
            mParams = new ServiceParam[params.length];

            System.arraycopy(params, 0, mParams, 0, params.length);
            mCallback = callback;
        }

        @Override
        public void run() {
            // By default a request reports result 0 with status 1; only the cloud-variable read
            // can lower the status to 0 without an exception.
            float resultToReturn = 0f;
            // 1 = success, 0 = failure
            int statusCodeToReturn = 1;

            // Cleared only for spend coins, which reports from the SDK callback instead of the end
            // of run.
            boolean callCallback = true;
            try{
            switch (mRequest){
                //BADGE REQUESTS
                // unlock badge
                case 0: {
                    try{
                        // The two badge and cloud-variable cases catch
                        // ApplicationNotFoundException; the rest let SDK exceptions propagate,
                        // which report status 0 and are then swallowed by the worker.
                        PlayscapeSdk.getAccountService().unlockBadge(mParams[0].strValue);
                    }catch (ApplicationNotFoundException e){
                    }
                    break;
                }
                // is badge unlocked
                case 1: {
                    // Starts at 1, so when ApplicationNotFoundException is thrown the badge is
                    // reported as unlocked, with result 1 and status 1.
                    resultToReturn = 1f;
                    try{
                        if (!PlayscapeSdk.getAccountService().isBadgeUnlocked(mParams[0].strValue)){
                            resultToReturn = 0f;
                        }
                    }catch (ApplicationNotFoundException e){
                    } 
                    break;
                }
                // is badge enabled
                case 2: {
                    if (PlayscapeSdk.getAccountService().isBadgeEnabled(mParams[0].strValue)){
                        resultToReturn = 1f;
                    }
                    break;
                }
                //CURRENCY REQUESTS
                // spend coins
                case 5: {
                    // params[0] is the coin amount, truncated by the int cast (12.7 becomes 12),
                    // and params[1] is the currency name. Both outcomes report status 1, with
                    // result 1 for completed and 0 for failed.
                    callCallback = false;

                    PlayscapeSdk.getAccountService().spendCoins(mParams[1].strValue, "DefaultItem",
                            (int)mParams[0].floatValue, new IAccountService.SpendCoinsCallback() {

                                // The request code is copied into the callback so it can report it
                                // whenever the SDK responds.
                                final int request = mRequest;

                                @Override
                                public void onSpendFailed(String currencyName, String itemId, int reason) {
                                    if (mCallback != null){
                                        mCallback.resultReceived(0, request, 0f, 1);
                                    }
                                }

                                @Override
                                public void onSpendCompleted(String currencyName, String itemId) {
                                    if (mCallback != null){
                                        mCallback.resultReceived(0, request, 1f, 1);
                                    }
                                }
                            });

                    break;
                }
                // earn coins
                case 6: {
                    PlayscapeSdk.getAccountService().earnCoins(mParams[1].strValue, (int) mParams[0].floatValue);
                    resultToReturn = 1f;
                    break;
                }
                // query coin balance
                case 7: {
                    resultToReturn = PlayscapeSdk.getAccountService().queryCoinBalance(mParams[1].strValue);
                    break;
                }
                // get cloud variable
                case 8: {
                    // NaN serves as the "no value" marker: if the lookup throws
                    // ApplicationNotFoundException or returns NaN, the result stays 0 and the
                    // status becomes 0.
                    Float value = Float.NaN;
                    try{
                        value = PlayscapeSdk.getAccountService().getCloudVariable(mParams[0].strValue);
                    }catch (ApplicationNotFoundException e){
                    }

                    if (value.isNaN()){
                        statusCodeToReturn = 0;
                    }else{
                        resultToReturn = value.floatValue();
                    }

                    break;
                }
                // set cloud variable
                case 9: {
                    try{
                        // If ApplicationNotFoundException is thrown, the result stays 0 but the
                        // status stays 1.
                        PlayscapeSdk.getAccountService().setCloudVariable(mParams[0].strValue, mParams[1].floatValue);
                        resultToReturn = 1f;
                    }catch (ApplicationNotFoundException e){
                    }
                    break;
                }
                default:{
                    // Caught just below, so an unknown code still reports status 0 before the
                    // exception is rethrown.
                    throw new IllegalArgumentException("Unknown mRequest code: " + mRequest + " for social service.");
                }
            }
            }catch (RuntimeException e){
                // A synchronous request rethrows this to the caller of requestService after
                // reporting status 0.
                if (mCallback != null){
                    mCallback.resultReceived(0, mRequest, 0f, 0);
                }
                throw e;
            }
            // Normal completion reports the values collected above. For the worker's thread this
            // callback is where execServiceRequest's fields get written.
            if (callCallback && mCallback != null){
                mCallback.resultReceived(0, mRequest, resultToReturn, statusCodeToReturn);
            }
        }
    }
}
