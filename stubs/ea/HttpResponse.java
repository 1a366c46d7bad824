// Stands in for the HTTP client's response.
package ea;

public class HttpResponse {
}
