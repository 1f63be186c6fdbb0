/*
 * OkHttp callback that reads a request's outcome. onFailure reads the exception message, using
 * empty text when it is null. onResponse reads the success flag and the message, and reads the
 * message twice more when the response failed and a listener is set; every value stays local to
 * its method.
 */
package ad.support.callbacks;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ResponseCallback implements Callback
{
  final Marker listener;

  public ResponseCallback(Marker listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onFailure(Call call, IOException exception)
  {
    String message = exception.getMessage();
    // Values are only evaluated; the arrays are never used
    Object[] args = { message == null ? "" : message };
  }

  @Override
  public final void onResponse(Call call, Response res)
  {
    if (res != null) {
      Object[] successArgs = { res.isSuccessful() };
      Object[] messageArgs = { res.message() };
      if (!res.isSuccessful() && listener != null) {
        res.message();
        res.message();
      }
    }
  }
}
