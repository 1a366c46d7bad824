// Stands in for the HTTP client's call.
package ea;

public class HttpCall {
}
