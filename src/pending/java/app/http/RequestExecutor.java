package app.http;

import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.statement.HttpStatement;

import support.Checks;

/**
 * Building a statement does not send anything; every call reaches the failure step below, so
 * callers never get a normal return.
 */
public final class RequestExecutor {
    public static void execute(HttpRequestBuilder requestBuilder, HttpClient client) {
        new HttpStatement(requestBuilder, client);
        // The statement is never executed here; this path always ends in an exception.
        Checks.fail();
        // Not reached when Checks.fail throws; it satisfies the compiler that the method cannot
        // fall through.
        throw null;
    }
}
