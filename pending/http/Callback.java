/*
 * Receives the outcome of an enqueued Call: either a throwable or the OrderUiState response.
 */
package http;

public interface Callback {
    public void onFailure(Call call, Throwable throwable);

    public void onResponse(Call call, OrderUiState response);
}
