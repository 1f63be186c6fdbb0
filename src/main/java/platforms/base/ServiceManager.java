/*
 * Declares a service-request interface in which calls name a service and a request by the int
 * constants below and pass values as ServiceParam objects. requestService takes a Callback that
 * receives the service id, request id, a float result and a return code. execServiceRequest takes
 * no callback, and two getters expose the last request's return code and result.
 */
package platforms.base;

public interface ServiceManager {
    interface Callback {
        void resultReceived(int serviceId, int requestId, float result, int returnCode);
    }

    public static class ServiceParam {
        public float floatValue;
        public String strValue;

        /**
         * Reuses the caller's object instead of allocating; strValue is cleared so a recycled
         * param does not keep an earlier string.
         */
        public static ServiceParam intParam (final ServiceParam tempParam, int value) {
            tempParam.strValue = null;
            tempParam.floatValue = value;
            return tempParam;
        }

        /**
         * Only strValue is set; floatValue keeps whatever an earlier use left.
         */
        public static ServiceParam strParam (final ServiceParam tempParam, String value) {
            tempParam.strValue = value;
            return tempParam;
        }
    }

    final int SOCIAL_SERVICE = 0;

    final int UNLOCK_BADGE_REQUEST = 0;
    final int IS_BADGE_UNLOCKED_REQUEST = 1;
    final int IS_BADGE_ENABLED_REQUEST = 2;
    final int EARN_COINS_REQUEST = 6;
    final int SPEND_COINS_REQUEST = 5;
    final int QUERY_COIN_BALANCE_REQUEST = 7;
    final int GET_CLOUD_VAR_REQUEST = 8;
    final int SET_CLOUD_VAR_REQUEST = 9;

    final int SUCCESS_STATUS = 1;
    final int FAILURE_STATUS = 0;
    final int SERVICE_FAILURE_STATUS = 2;

    final int TRUE_RESULT = 1;
    final int FALSE_RESULT = 0;

    final int BADGE_NAME_PARAM = 0;

    final int COINS_AMOUNT_PARAM = 0;
    final int CURRENCY_PARAM = 1;

    final int CLOUD_VAR_KEY_PARAM = 0;
    final int CLOUD_VAR_VALUE_PARAM = 1;

    void execServiceRequest(int serviceId, int requestId, ServiceParam[] requestParams, boolean isLowPriority);
    void requestService(int serviceId, int requestId, ServiceParam[] requestParams, Callback callback, boolean isLowPriority);
    int getLastServiceRequestReturnCode();
    float getLastServiceRequestResult();
}
